/*
 * Binds an Issue: the title shows the notes, the value shows the due date as d.M.yyyy, and the
 * code label and value pair appears only when the issue has a non-empty code. Separators follow
 * the loaded and refreshing flags; other types leave the row unchanged.
 */
package app.person.view;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseViewHolder;
import app.model.Issue;
import app.util.DateUtils;
import model.base.ObservableModel;

import sk.alsato.sksapa.R;

/**
 * PURPOSE: Cell showing a title and a date, optionally with a label/value pair below.
 */
public final class TitleValueCellHolder extends BaseViewHolder {
    private final TextView title;
    private final TextView value;
    private final TextView valueTitle;
    private final TextView valueText;
    private final View topSeparator;
    private final View bottomSeparator;

    @Override
    public void bind(ObservableModel item) {
        if (item instanceof Issue) {
            this.title.setText(((Issue)item).getNotes());
            this.value.setText(DateUtils.formatDate(((Issue)item).getDueDate(), "d.M.yyyy", ""));
            // Read once as a CharSequence for the null and length test below.
            CharSequence code = ((Issue)item).getCode();
            // A null or zero-length code hides both code views and a code such as A12 shows both;
            // GONE collapses the pair so rows without a code take less height.
            if (code != null && code.length() != 0) {
                this.valueText.setText(((Issue)item).getCode());
                this.valueTitle.setVisibility(View.VISIBLE);
                this.valueText.setVisibility(View.VISIBLE);
            } else {
                this.valueTitle.setVisibility(View.GONE);
                this.valueText.setVisibility(View.GONE);
            }

            // Top separator is visible only while the item is loaded, bottom only while it is
            // refreshing.
            this.topSeparator.setVisibility(item.isLoaded() ? View.VISIBLE : View.GONE);
            this.bottomSeparator.setVisibility(item.isRefreshing() ? View.VISIBLE : View.GONE);
        }
    }

    public TitleValueCellHolder(View itemView) {
        super(itemView);
        this.title = itemView.findViewById(R.id.reg_cell11_title);
        this.value = itemView.findViewById(R.id.reg_cell11_value);
        this.valueTitle = itemView.findViewById(R.id.reg_cell11_text_title);
        this.valueText = itemView.findViewById(R.id.reg_cell11_text_value);
        this.topSeparator = itemView.findViewById(R.id.reg_cell11_top_separator);
        this.bottomSeparator = itemView.findViewById(R.id.reg_cell11_bottom_separator);
    }
}
