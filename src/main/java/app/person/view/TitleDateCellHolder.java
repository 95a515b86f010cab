/*
 * Fills a title and a date text from one of two model types. For a Visit, the title shows the
 * status and the date column shows its date as d.M.yyyy. For an EducationItem, the title comes
 * from the EducationItem getter and the date column from the base ObservableModel getTitle(). Both
 * branches set the separators the same way, and other types leave the row unchanged.
 */
package app.person.view;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseViewHolder;
import app.model.Visit;
import app.util.DateUtils;
import app.education.EducationItem;
import model.base.ObservableModel;

import sk.alsato.sksapa.R;

/**
 * PURPOSE: Generic two-row cell showing a title and a date column. Handles both Visit and EducationItem models.
 */
public final class TitleDateCellHolder extends BaseViewHolder {
    private final TextView title;
    private final TextView date;
    private final View topSeparator;
    private final View bottomSeparator;

    @Override
    public void bind(ObservableModel item) {
        // Visit is tested first, so a model that is both a Visit and an EducationItem is bound as
        // a Visit.
        if (item instanceof Visit) {
            this.title.setText(((Visit)item).getStatus());
            this.date.setText(DateUtils.formatDate(((Visit)item).getDate(), "d.M.yyyy", ""));
            // Separators follow the loaded and refreshing flags, the same as in the EducationItem
            // branch.
            this.topSeparator.setVisibility(item.isLoaded() ? View.VISIBLE : View.GONE);
            this.bottomSeparator.setVisibility(item.isRefreshing() ? View.VISIBLE : View.GONE);
        } else if (item instanceof EducationItem) {
            this.title.setText(((EducationItem)item).getTitle());
            this.date.setText(item.getTitle());
            this.topSeparator.setVisibility(item.isLoaded() ? View.VISIBLE : View.GONE);
            this.bottomSeparator.setVisibility(item.isRefreshing() ? View.VISIBLE : View.GONE);
        }
    }

    public TitleDateCellHolder(View itemView) {
        super(itemView);
        this.title = itemView.findViewById(R.id.reg_cell4_title);
        this.date = itemView.findViewById(R.id.reg_cell4_date);
        this.topSeparator = itemView.findViewById(R.id.reg_cell4_top_separator);
        this.bottomSeparator = itemView.findViewById(R.id.reg_cell4_bottom_separator);
    }
}
