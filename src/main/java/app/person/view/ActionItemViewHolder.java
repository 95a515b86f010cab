/*
 * Fills a list row from a Meeting: the first text gets four meeting fields joined through
 * DateUtils.formatAddress with a newline separator, the second gets the subject, and the state
 * text is cleared. The separator lines follow the item's loaded and refreshing flags. Each bind
 * gives the Delete and Edit buttons new click handlers that capture the bound item, so a recycled
 * row reports the item it shows now. Each handler passes that item to the EventSink given to the
 * constructor, with its own event code.
 */
package app.person.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.adapter.BaseViewHolder;
import app.events.EventSink;
import app.model.Meeting;
import app.util.DateUtils;
import model.base.ObservableModel;

import sk.alsato.sksapa.R;

/**
 * PURPOSE: Reusable two-line text cell with Delete and Edit action buttons.
 */
public final class ActionItemViewHolder extends BaseViewHolder {
    /**
     * Optional sink for button events; when it is null, taps on Delete or Edit do nothing.
     */
    private EventSink listener;
    private final TextView firstText;
    private final TextView secondText;
    private final TextView stateText;
    private final View topSeparator;
    private final View bottomSeparator;
    private final ImageButton deleteButton;
    private final ImageButton editButton;

    public ActionItemViewHolder(View itemView, EventSink listener) {
        super(itemView);
        this.listener = listener;
        this.firstText = itemView.findViewById(R.id.reg_cell9_lb_text1);
        this.secondText = itemView.findViewById(R.id.reg_cell9_lb_text2);
        this.stateText = itemView.findViewById(R.id.reg_cell9_lb_state);
        this.topSeparator = itemView.findViewById(R.id.reg_cell9_top_separator);
        this.bottomSeparator = itemView.findViewById(R.id.reg_cell9_bottom_separator);
        this.deleteButton = itemView.findViewById(R.id.reg_cell9_btn_delete);
        this.editButton = itemView.findViewById(R.id.reg_cell9_btn_edit);
    }

    @Override
    public void bind(ObservableModel item) {
        // An item of any other type leaves every view as it was, so a reused row keeps what it
        // showed last.
        if (item instanceof Meeting) {
            ActionItemViewHolder holder = this;
            // Location, follow-up, reminder and notes are passed in that order, with "\n" as the
            // separator argument.
            this.firstText.setText(DateUtils.formatAddress(((Meeting)item).getLocation(), ((Meeting)item).getFollowUp(), ((Meeting)item).getReminder(), ((Meeting)item).getNotes(), "\n"));
            this.secondText.setText(((Meeting) item).getSubject());
            // Cleared on every bind so a recycled row never shows state text from an earlier item.
            this.stateText.setText(null);
            this.topSeparator.setVisibility(((Meeting) item).isLoaded() ? View.VISIBLE : View.GONE);
            this.bottomSeparator.setVisibility(((Meeting) item).isRefreshing() ? View.VISIBLE : View.GONE);
            // Listeners are replaced on every bind, not set once in the constructor, because each
            // lambda must capture the item bound now.
            this.deleteButton.setOnClickListener((view) -> {
                this.onDeleteClick(holder, item, view);
            });
            this.editButton.setOnClickListener((view) -> {
                this.onEditClick(holder, item, view);
            });
        }
    }

    /**
     * Reads the listener when the button is tapped and sends the item with event code 2004, which
     * differs from the delete code 2003 so the sink can tell the buttons apart; the view argument
     * is not read.
     */
    private static void onEditClick(ActionItemViewHolder holder, ObservableModel item, View it) {
        EventSink listener = holder.listener;
        if (listener != null) {
            listener.handle(item, 2004);
        }

    }

    /**
     * Same as onEditClick, but sends event code 2003.
     */
    private static void onDeleteClick(ActionItemViewHolder holder, ObservableModel item, View it) {
        EventSink listener = holder.listener;
        if (listener != null) {
            listener.handle(item, 2003);
        }

    }
}
