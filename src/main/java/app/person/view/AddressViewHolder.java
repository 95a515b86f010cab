/*
 * Binds a ReminderRecord to a list row, showing its place, a multi-line text, optional start and
 * end dates and a state marker. The constructor looks up the child views once. bind runs on every
 * use of the row, so it hides both date views first and then shows only those dates the record
 * has. The top and bottom separators follow the item's isLoaded and isRefreshing flags. A model
 * that is not a ReminderRecord leaves the row as it was.
 */
package app.person.view;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseViewHolder;
import app.dialogs.AppPreferences;
import app.model.ReminderRecord;
import app.util.DateUtils;
import model.base.ObservableModel;

import org.jetbrains.annotations.NotNull;

import sk.alsato.sksapa.R;

public final class AddressViewHolder extends BaseViewHolder {

    @NotNull
    private final TextView placeView;

    @NotNull
    private final TextView addressView;

    @NotNull
    private final TextView dateFromView;

    @NotNull
    private final TextView dateToView;

    @NotNull
    private final TextView stateView;

    @NotNull
    private final View topSeparator;

    @NotNull
    private final View bottomSeparator;

    public AddressViewHolder(@NotNull View itemView) {
        super(itemView);

        placeView = itemView.findViewById(R.id.reg_cell7_lb_place);
        addressView = itemView.findViewById(R.id.reg_cell7_lb_address);
        dateFromView = itemView.findViewById(R.id.reg_cell7_lb_date_from);
        dateToView = itemView.findViewById(R.id.reg_cell7_lb_date_to);
        stateView = itemView.findViewById(R.id.reg_cell7_lb_state);
        topSeparator = itemView.findViewById(R.id.reg_cell7_top_separator);
        bottomSeparator = itemView.findViewById(R.id.reg_cell7_bottom_separator);
    }

    @Override
    public void bind(@NotNull ObservableModel item) {

        // Only a ReminderRecord is handled here; any other model type leaves every view with what
        // an earlier bind put there.
        if (item instanceof ReminderRecord) {
            // The date views are hidden first so that a reused row does not keep an earlier
            // record's dates; each one reappears below only when its date is non-null.
            dateFromView.setVisibility(View.GONE);
            dateToView.setVisibility(View.GONE);

            topSeparator.setVisibility(item.isLoaded() ? View.VISIBLE : View.GONE);
            bottomSeparator.setVisibility(item.isRefreshing() ? View.VISIBLE : View.GONE);

            final ReminderRecord r = (ReminderRecord) item;
            placeView.setText(r.getPlace());

            // The sender, icon and body are passed to DateUtils.join together with a null fourth
            // value and "\n" as the last argument, and the result fills one multi-line view.
            addressView.setText(DateUtils.join(r.getSender(), r.getIcon(), r.getBody(), null, "\n"));

            if (r.getStartDate() != null) {
                // The "d.M.yyyy" pattern gives the day and month without leading zeros and a
                // four-digit year, after the localized From label.
                dateFromView.setText(
                    AppPreferences.INSTANCE.getString2(R.string.From)
                    + ": "
                    + DateUtils.format(r.getStartDate(), "d.M.yyyy", "")
                );
                dateFromView.setVisibility(View.VISIBLE);
            }

            if (r.getEndDate() != null) {
                dateToView.setText(
                    AppPreferences.INSTANCE.getString2(R.string.To)
                    + ": "
                    + DateUtils.format(r.getEndDate(), "d.M.yyyy", "")
                );
                dateToView.setVisibility(View.VISIBLE);
            }

            // The "P" marker appears only when the snooze value is exactly 1; any other value,
            // including 0, clears and hides it, so a reused row never keeps an old marker.
            if (r.getSnoozeMinutes() == 1) {
                stateView.setText("P");
                stateView.setVisibility(View.VISIBLE);
            } else {
                stateView.setText(null);
                stateView.setVisibility(View.GONE);
            }
        }
    }
}
