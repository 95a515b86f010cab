/*
 * Binds an EducationItem as an expandable header with an add button. The page size decides which
 * arrow shows, title and subtitle come from the item, the separators follow the loaded and
 * refreshing flags, and the add button shows only for active items. Tapping add sends the item to
 * the EventSink with event code 2002. The listener is set once at construction and may be null, in
 * which case taps do nothing.
 */
package app.person.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseViewHolder;
import app.events.EventSink;
import app.education.EducationItem;
import model.base.ObservableModel;

import sk.alsato.sksapa.R;

/**
 * PURPOSE: Header cell with expand/collapse arrows and an "add" button, second title+subtitle variant of
 * HeaderCellHolder.
 */
public final class HeaderWithButtonHolder extends BaseViewHolder {
    private EventSink listener;
    private final TextView title;
    private final TextView subtitle;
    private final View topSeparator;
    private final View bottomSeparator;
    private final ImageButton addButton;
    private final ImageView arrowDown;
    private final ImageView arrowUp;

    @Override
    public void bind(ObservableModel item) {
        if (item instanceof EducationItem) {
            // Page size 0 shows the up arrow and any other value shows the down arrow; INVISIBLE
            // keeps the hidden arrow's space reserved.
            this.arrowUp.setVisibility(item.getPageSize() == 0 ? View.VISIBLE : View.INVISIBLE);
            this.arrowDown.setVisibility(item.getPageSize() != 0 ? View.VISIBLE : View.INVISIBLE);
            this.title.setText(((EducationItem)item).getTitle());
            this.subtitle.setText(((EducationItem)item).getHeaderSubtitle());
            this.topSeparator.setVisibility(item.isLoaded() ? View.VISIBLE : View.GONE);
            this.bottomSeparator.setVisibility(item.isRefreshing() ? View.VISIBLE : View.GONE);
            // INVISIBLE keeps the button's space when the item is inactive, so the title area does
            // not move.
            this.addButton.setVisibility(item.isActive() ? View.VISIBLE : View.INVISIBLE);
            HeaderWithButtonHolder holder = this;
            // Set again on every bind so the handler reports the item bound now, not one from an
            // earlier use of this recycled row.
            this.addButton.setOnClickListener((view) -> {
                this.onAddClick(holder, item, view);
            });
        }
    }

    /**
     * Reads the listener when the button is tapped and passes code 2002; the tapped view is not
     * read.
     */
    private static void onAddClick(HeaderWithButtonHolder holder, ObservableModel item, View it) {
        EventSink listener = holder.listener;
        if (listener != null) {
            listener.handle(item, 2002);
        }

    }

    public HeaderWithButtonHolder(View itemView, EventSink listener) {
        super(itemView);
        this.listener = listener;
        // Header views are looked up directly on itemView, not inside a nested container as in
        // HeaderCellHolder.
        this.title = itemView.findViewById(R.id.view_header2_title);
        this.subtitle = itemView.findViewById(R.id.view_header2_subtitle);
        this.topSeparator = itemView.findViewById(R.id.view_reg_cell2_top_separator);
        this.bottomSeparator = itemView.findViewById(R.id.view_reg_cell2_bottom_separator);
        this.addButton = itemView.findViewById(R.id.view_header2_btn_add);
        this.arrowDown = itemView.findViewById(R.id.view_header2_iv_down);
        this.arrowUp = itemView.findViewById(R.id.view_header2_iv_up);
    }
}
