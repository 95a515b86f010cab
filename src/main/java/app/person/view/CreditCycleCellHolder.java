/*
 * Binds an education-cycle row from a Measurement. It shows a localized credit-count label with
 * the scale cut to an int, a date range, and a state badge whose text and background depend on the
 * rank. Before the type check, every bind sets the expand arrows from getPageSize() and paints the
 * panel with the selected-item color, so these steps run for any model type. Resources are read
 * through the BasicApp instance on each bind.
 */
package app.person.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseViewHolder;
import app.dialogs.AppPreferences;
import app.model.Measurement;
import app.util.DateUtils;
import model.base.ObservableModel;

import sk.alsato.sksapa.BasicApp;
import sk.alsato.sksapa.R;

/**
 * PURPOSE: Education status cell displaying the credit count, cycle date range, and active/closed state.
 */
public final class CreditCycleCellHolder extends BaseViewHolder {
    private final TextView date;
    private final TextView credit;
    private final TextView state;
    private final View topSeparator;
    private final View bottomSeparator;
    private final View panel;
    private final ImageView arrowDown;
    private final ImageView arrowUp;

    @Override
    public void bind(ObservableModel item) {
        // Page size 0 shows the up arrow and hides the down arrow; any other value does the
        // reverse. INVISIBLE keeps each arrow's space so the row does not shift.
        this.arrowUp.setVisibility(item.getPageSize() == 0 ? View.VISIBLE : View.INVISIBLE);
        this.arrowDown.setVisibility(item.getPageSize() != 0 ? View.VISIBLE : View.INVISIBLE);
        View view = this.panel;
        BasicApp.Companion app = BasicApp.Companion;
        // getDrawable on a color resource returns a solid color drawable; this happens on every
        // bind, whatever the item type.
        view.setBackground(app.getInstance().getResources().getDrawable(R.color.adapter_item_selected));
        if (item instanceof Measurement) {
            TextView creditView = this.credit;
            AppPreferences preferences = AppPreferences.INSTANCE;
            StringBuilder builder = new StringBuilder();
            String countLabel = preferences.getString2(R.string.CountCredit);
            // The (int) cast drops any fraction, so a scale of 12.7 shows as the label followed by
            // " 12".
            creditView.setText(builder.append(countLabel).append(" ").append((int)((Measurement)item).getScale()).toString());
            // The reviewed date comes first and the started date second, joined by " - ", both
            // with the pattern d.M.yyyy.
            String range = DateUtils.formatDate(((Measurement)item).getReviewedAt(), "d.M.yyyy", "") + " - " + DateUtils.formatDate(((Measurement)item).getStartedAt(), "d.M.yyyy", "");
            this.date.setText(range);
            // Only rank 1 counts as active, with a green badge; every other rank, including 0 and
            // negative values, shows the closed text on the bkg5 badge.
            if (((Measurement)item).getRank() == 1) {
                this.state.setText(preferences.getString2(R.string.Education_CycleActive));
                view = (View)this.state;
                app = BasicApp.Companion;
                view.setBackground(app.getInstance().getResources().getDrawable(R.drawable.green_state));
            } else {
                this.state.setText(preferences.getString2(R.string.Education_CycleClose));
                view = (View)this.state;
                app = BasicApp.Companion;
                view.setBackground(app.getInstance().getResources().getDrawable(R.drawable.bkg5_state));
            }

            // Separators follow the loaded and refreshing flags, as in the other cells.
            this.topSeparator.setVisibility(item.isLoaded() ? View.VISIBLE : View.GONE);
            this.bottomSeparator.setVisibility(item.isRefreshing() ? View.VISIBLE : View.GONE);
        }
    }

    public CreditCycleCellHolder(View itemView) {
        super(itemView);
        this.date = (TextView) itemView.findViewById(R.id.edu_cell2_lb_date);
        this.credit = (TextView) itemView.findViewById(R.id.edu_cell2_lb_credit);
        this.state = (TextView) itemView.findViewById(R.id.edu_cell2_lb_state);
        this.topSeparator = itemView.findViewById(R.id.edu_cell2_top_separator);
        this.bottomSeparator = itemView.findViewById(R.id.edu_cell2_bottom_separator);
        this.panel = itemView.findViewById(R.id.edu_cell2_panel);
        this.arrowDown = (ImageView) itemView.findViewById(R.id.edu_cell2_iv_down);
        this.arrowUp = (ImageView) itemView.findViewById(R.id.edu_cell2_iv_up);
    }
}
