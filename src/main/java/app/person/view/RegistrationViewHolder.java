/*
 * Shows an EventRecord or a Session in the same row layout, with delete and edit buttons that pass
 * the item to an EventSink with codes 2003 and 2004. The separators and both click handlers are
 * set for any model. The two text lines and the paid flag are filled only for the two supported
 * types. The "P" marker appears when the record's priority or status equals 1. The listener is
 * fixed at construction and may be null, in which case clicks do nothing.
 */
package app.person.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.adapter.BaseViewHolder;
import app.events.EventSink;
import app.model.EventRecord;
import app.model.Session;
import model.base.ObservableModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sk.alsato.sksapa.R;

/**
 * ViewHolder pre položku zoznamu prihlášok.
 */
public final class RegistrationViewHolder extends BaseViewHolder {

    @Nullable
    private EventSink listener;

    @NotNull
    private final TextView text1View;

    @NotNull
    private final TextView text2View;

    @NotNull
    private final TextView stateView;

    @NotNull
    private final ImageButton deleteButton;

    @NotNull
    private final ImageButton editButton;

    @NotNull
    private final View topSeparator;

    @NotNull
    private final View bottomSeparator;

    /**
     * Konštruktor.
     * @param itemView View top-level položky zoznamu.
     * @param listener EventSink
     */
    public RegistrationViewHolder(@NotNull View itemView, @Nullable EventSink listener) {
        super(itemView);

        this.listener = listener;
        text1View = itemView.findViewById(R.id.reg_cell6_lb_text1);
        text2View = itemView.findViewById(R.id.reg_cell6_lb_text2);
        stateView = itemView.findViewById(R.id.reg_cell6_lb_state);
        deleteButton = itemView.findViewById(R.id.reg_cell6_btn_delete);
        editButton = itemView.findViewById(R.id.reg_cell6_btn_edit);
        topSeparator = itemView.findViewById(R.id.reg_cell6_top_separator);
        bottomSeparator = itemView.findViewById(R.id.reg_cell6_bottom_separator);
    }

    /**
     * Priradí záznam položke zoznamu v ViewHolderi.
     * @param item ObservableModel
     */
    @Override
    public void bind(@NotNull ObservableModel item) {
        // The separators are set before the type check, so they follow the flags for every model
        // type.
        topSeparator.setVisibility(item.isLoaded() ? View.VISIBLE : View.GONE);
        bottomSeparator.setVisibility(item.isRefreshing() ? View.VISIBLE : View.GONE);

        // isPaid starts as false, so any other model type hides the marker.
        boolean isPaid = false;

        if (item instanceof EventRecord) {
            final EventRecord ev = (EventRecord) item;
            // For an EventRecord, getTitle8 goes to the first line and getLocation to the second.
            text1View.setText(ev.getTitle8());
            text2View.setText(ev.getLocation());
            isPaid = ev.getPriority() == 1;

        } else if (item instanceof Session) {
            final Session ses = (Session) item;
            // For a Session, getSummary goes to the first line and getTitle7 to the second.
            text1View.setText(ses.getSummary());
            text2View.setText(ses.getTitle7());
            isPaid = ses.getStatus() == 1;
        }

        // The handlers are reattached on each bind so that a reused row reports its current item;
        // they use code 2003 for delete and 2004 for edit.
        deleteButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.handle(item, 2003);
            }
        });

        editButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.handle(item, 2004);
            }
        });

        // The text is cleared as well as hidden, so a reused row never shows a stale "P".
        if (isPaid) {
            stateView.setText("P");
            stateView.setVisibility(View.VISIBLE);
        } else {
            stateView.setText(null);
            stateView.setVisibility(View.GONE);
        }
    }
}
