/*
 * Binds an AlarmRecord to a list row: its message, a From line with the start date, and a To line
 * only when an end date exists. The constructor looks up the views once. bind hides the To view on
 * each call and then shows it again only when there is an end date. The separators follow the
 * item's isLoaded and isRefreshing flags. Other model types leave the row unchanged.
 */
package app.person.view;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseViewHolder;
import app.dialogs.AppPreferences;
import app.model.AlarmRecord;
import app.util.DateUtils;
import model.base.ObservableModel;

import org.jetbrains.annotations.NotNull;

import sk.alsato.sksapa.R;

public final class PeriodViewHolder extends BaseViewHolder {

    @NotNull
    private final TextView typeView;

    @NotNull
    private final TextView dateFromView;

    @NotNull
    private final TextView dateToView;

    @NotNull
    private final View topSeparator;

    @NotNull
    private final View bottomSeparator;

    public PeriodViewHolder(@NotNull View itemView) {
        super(itemView);

        typeView = itemView.findViewById(R.id.reg_cell8_lb_type);
        dateFromView = itemView.findViewById(R.id.reg_cell8_lb_date_from);
        dateToView = itemView.findViewById(R.id.reg_cell8_lb_date_to);
        topSeparator = itemView.findViewById(R.id.reg_cell8_top_separator);
        bottomSeparator = itemView.findViewById(R.id.reg_cell8_bottom_separator);
    }

    @Override
    public void bind(@NotNull ObservableModel item) {

        if (item instanceof AlarmRecord) {
            // The To view is hidden first because a reused row may still show an earlier record's
            // end date.
            dateToView.setVisibility(View.GONE);

            topSeparator.setVisibility(item.isLoaded() ? View.VISIBLE : View.GONE);
            bottomSeparator.setVisibility(item.isRefreshing() ? View.VISIBLE : View.GONE);

            AlarmRecord r = (AlarmRecord) item;
            typeView.setText(r.getMessage());
            // The From line is written without a null check, unlike the end date. Both use the
            // "d.M.yyyy" pattern with day and month unpadded.
            dateFromView.setText(
                AppPreferences.INSTANCE.getString2(R.string.From)
                + ": "
                + DateUtils.format(r.getStartDate(), "d.M.yyyy", "")
            );

            // Only a non-null end date makes the To line visible again.
            if (r.getEndDate() != null) {
                dateToView.setText(
                    AppPreferences.INSTANCE.getString2(R.string.To)
                    + ": "
                    + DateUtils.format(r.getEndDate(), "d.M.yyyy", "")
                );
                dateToView.setVisibility(View.VISIBLE);
            }
        }
    }
}
