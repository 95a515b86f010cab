/*
 * Binds an EducationItem as a header: the title and header subtitle go into two text views nested
 * in the edu_cell1_header container, and the separators follow the loaded and refreshing flags.
 * Other model types leave the row unchanged.
 */
package app.person.view;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseViewHolder;
import app.education.EducationItem;
import model.base.ObservableModel;

import sk.alsato.sksapa.R;

/**
 * PURPOSE: Cell showing a header title and subtitle with separators.
 */
public final class HeaderCellHolder extends BaseViewHolder {
    private final TextView title;
    private final TextView subtitle;
    private final View topSeparator;
    private final View bottomSeparator;

    @Override
    public void bind(ObservableModel item) {
        if (item instanceof EducationItem) {
            this.title.setText(((EducationItem)item).getTitle());
            this.subtitle.setText(((EducationItem)item).getHeaderSubtitle());
            // Top separator is visible only while the item is loaded, bottom only while it is
            // refreshing.
            this.topSeparator.setVisibility(item.isLoaded() ? View.VISIBLE : View.GONE);
            this.bottomSeparator.setVisibility(item.isRefreshing() ? View.VISIBLE : View.GONE);
        }
    }

    public HeaderCellHolder(View itemView) {
        super(itemView);
        // Finds the header container first and then the title inside it, so the lookup is limited
        // to that nested view; the subtitle below is found the same way.
        this.title = itemView.findViewById(R.id.edu_cell1_header).findViewById(R.id.view_header2_title);
        this.subtitle = itemView.findViewById(R.id.edu_cell1_header).findViewById(R.id.view_header2_subtitle);
        this.topSeparator = itemView.findViewById(R.id.edu_cell1_top_separator);
        this.bottomSeparator = itemView.findViewById(R.id.edu_cell1_bottom_separator);
    }
}
