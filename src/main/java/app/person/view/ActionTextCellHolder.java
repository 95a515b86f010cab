/*
 * Binds a Span row: the text shows the span's kind, the action button is hidden with INVISIBLE,
 * and the two separators follow the item's loaded and refreshing flags. Other model types leave
 * the row unchanged.
 */
package app.person.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.adapter.BaseViewHolder;
import app.events.EventSink;
import app.model.Span;
import model.base.ObservableModel;

import sk.alsato.sksapa.R;

public final class ActionTextCellHolder extends BaseViewHolder {
    private final EventSink listener;
    private final TextView text;
    private final ImageButton actionButton;
    private final View topSeparator;
    private final View bottomSeparator;

    @Override
    public void bind(ObservableModel item) {
        if (item instanceof Span) {
            this.text.setText(((Span)item).getKind());
            // INVISIBLE rather than GONE keeps the button's space reserved in the layout.
            this.actionButton.setVisibility(View.INVISIBLE);
            // The top separator shows only while isLoaded() is true and the bottom one only while
            // isRefreshing() is true; GONE removes them from the layout otherwise.
            this.topSeparator.setVisibility(item.isLoaded() ? View.VISIBLE : View.GONE);
            this.bottomSeparator.setVisibility(item.isRefreshing() ? View.VISIBLE : View.GONE);
        }
    }

    public ActionTextCellHolder(View itemView, EventSink listener) {
        super(itemView);
        this.listener = listener;
        this.text = (TextView) itemView.findViewById(R.id.reg_cell13_text);
        this.actionButton = (ImageButton) itemView.findViewById(R.id.reg_cell13_action_btn);
        this.topSeparator = itemView.findViewById(R.id.reg_cell13_top_separator);
        this.bottomSeparator = itemView.findViewById(R.id.reg_cell13_bottom_separator);
    }
}
