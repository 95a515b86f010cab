/*
 * Binds only the title of an EducationItem into one text view and sets the top and bottom
 * separators from the item's loaded and refreshing flags; any other model type leaves the row
 * unchanged.
 */
package app.person.view;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseViewHolder;
import app.education.EducationItem;
import model.base.ObservableModel;

import sk.alsato.sksapa.R;

/**
 * PURPOSE: Minimal cell showing only the title of an EducationItem.
 */
public final class TitleCellHolder extends BaseViewHolder {
    private final TextView title;
    private final View topSeparator;
    private final View bottomSeparator;

    @Override
    public void bind(ObservableModel item) {
        if (item instanceof EducationItem) {
            this.title.setText(((EducationItem)item).getTitle());
            // The top separator is visible while isLoaded() is true and the bottom one while
            // isRefreshing() is true; otherwise they are GONE and take no space.
            this.topSeparator.setVisibility(item.isLoaded() ? View.VISIBLE : View.GONE);
            this.bottomSeparator.setVisibility(item.isRefreshing() ? View.VISIBLE : View.GONE);
        }
    }

    public TitleCellHolder(View itemView) {
        super(itemView);
        this.title = itemView.findViewById(R.id.reg_cell1_title);
        this.topSeparator = itemView.findViewById(R.id.reg_cell1_top_separator);
        this.bottomSeparator = itemView.findViewById(R.id.reg_cell1_bottom_separator);
    }
}
