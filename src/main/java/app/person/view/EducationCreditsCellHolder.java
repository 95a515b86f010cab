/*
 * Binds a Reading into a credits row: a date range, owner and site, three localized credit lines,
 * a state line and an optional Send button. Send visibility is first set from whether a listener
 * exists. For Reading items it is then overwritten by the label check, so for those items only the
 * label decides. A tap passes the item to the listener with event code 2001; if there is no
 * listener the tap is ignored.
 */
package app.person.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.adapter.BaseViewHolder;
import app.dialogs.AppPreferences;
import app.events.EventSink;
import app.model.Reading;
import app.util.DateUtils;
import model.base.ObservableModel;

import sk.alsato.sksapa.R;

/**
 * PURPOSE: Cell displaying education credit details - date range, name, place, credits and state.
 * Includes a "Send" button that notifies the listener.
 */
public final class EducationCreditsCellHolder extends BaseViewHolder {
    /**
     * May be null; the Send button is then hidden for non-Reading items, and taps on it do
     * nothing.
     */
    private EventSink listener;
    private final TextView date;
    private final TextView name;
    private final TextView place;
    private final TextView passiveCredits;
    private final TextView activeCredits;
    private final TextView totalCredits;
    private final TextView state;
    private final View separator1;
    private final View separator2;
    private final ImageButton sendButton;

    @Override
    public void bind(ObservableModel item) {
        // Runs for every item type; for Reading items the label check further down replaces this
        // setting.
        if (this.listener == null) {
            this.sendButton.setVisibility(View.GONE);
        } else {
            this.sendButton.setVisibility(View.VISIBLE);
        }

        if (item instanceof Reading) {
            TextView dateView = this.date;
            StringBuilder builder = new StringBuilder();
            // Builds "start - end": taken 3.4.2021 and reported 5.4.2021 give "3.4.2021 -
            // 5.4.2021"; with no reported date the dash is left out but both spaces are still
            // appended.
            dateView.setText(builder.append(DateUtils.formatDate(((Reading)item).getTakenAt(), "d.M.yyyy", "")).append(' ').append(((Reading)item).getReportedAt() != null ? "-" : "").append(' ').append(DateUtils.formatDate(((Reading)item).getReportedAt(), "d.M.yyyy", "")).toString());
            this.place.setText(((Reading) item).getSite());
            this.name.setText(((Reading) item).getOwner());
            TextView activeView = this.activeCredits;
            AppPreferences preferences = AppPreferences.INSTANCE;
            String activeLabel = preferences.getString2(R.string.Education_ActiveCredits);
            // Active uses getHigh(), passive getLow() and total getMean(); each is cast to int,
            // dropping fractions, so 4.5 shows as 4.
            activeView.setText(activeLabel + ": " + (int) ((Reading) item).getHigh());
            this.passiveCredits.setText(preferences.getString2(R.string.Education_PasiveCredits) + ": " + (int) ((Reading) item).getLow());
            this.totalCredits.setText(preferences.getString2(R.string.Education_TotalCredits) + ": " + (int) ((Reading) item).getMean());
            TextView stateView = this.state;
            StringBuilder stateBuilder = new StringBuilder();
            String stateLabel = preferences.getString2(R.string.Education_State);
            // A null or empty grade is replaced by an empty string, so the line never shows the
            // word null after the label.
            stateView.setText(stateBuilder.append(stateLabel).append(": ").append(((Reading) item).getGrade() == null || ((Reading) item).getGrade().length() == 0 ? "" : ((Reading) item).getGrade()).toString());
            this.separator1.setVisibility(item.isLoaded() ? View.VISIBLE : View.GONE);
            this.separator2.setVisibility(item.isRefreshing() ? View.VISIBLE : View.GONE);
            View button = this.sendButton;
            // Labels must match "Activity" or "AdTest" exactly, including case, for the button to
            // show.
            boolean labelEmpty = ((Reading) item).getLabel() == null || ((Reading) item).getLabel().length() == 0;
            // Sending is only offered for activity and ad-test records
            button.setVisibility(!labelEmpty && ("Activity".equals(((Reading) item).getLabel()) || "AdTest".equals(((Reading) item).getLabel())) ? View.VISIBLE : View.GONE);
            // The handler is set on every bind, even when the button is hidden, so that it
            // captures the item bound now.
            this.sendButton.setOnClickListener(view2 -> {
                onSendClick(EducationCreditsCellHolder.this, item, view2);
            });
        }
    }

    /**
     * Reads the listener when the button is tapped and sends the item with event code 2001; the
     * view argument is not read.
     */
    private static void onSendClick(EducationCreditsCellHolder holder, ObservableModel item, View it) {
        EventSink listener = holder.listener;
        if (listener != null) {
            listener.handle(item, 2001);
        }

    }

    public EducationCreditsCellHolder(View itemView, EventSink listener) {
        super(itemView);
        this.listener = listener;
        this.date = (TextView) itemView.findViewById(R.id.edu_cell3_date);
        this.name = (TextView) itemView.findViewById(R.id.edu_cell3_name);
        this.place = (TextView) itemView.findViewById(R.id.edu_cell3_place);
        this.passiveCredits = (TextView) itemView.findViewById(R.id.edu_cell3_pasive_credits);
        this.activeCredits = (TextView) itemView.findViewById(R.id.edu_cell3_active_credits);
        this.totalCredits = (TextView) itemView.findViewById(R.id.edu_cell3_total_credits);
        this.state = (TextView) itemView.findViewById(R.id.edu_cell3_state);
        this.separator1 = itemView.findViewById(R.id.edu_cell3_separator1);
        this.separator2 = itemView.findViewById(R.id.edu_cell3_separator2);
        this.sendButton = (ImageButton) itemView.findViewById(R.id.edu_cell3_send_btn);
    }
}
