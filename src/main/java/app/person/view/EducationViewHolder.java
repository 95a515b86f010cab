/*
 * Shows an EducationItem as a title and value row with a send button that passes the item to an
 * EventSink with code 2008. The listener is fixed at construction and may be null. bind first sets
 * the button's visibility from whether a listener exists. For an EducationItem it then overrides
 * that visibility by content. The click handler is attached again on each bind so that it always
 * refers to the item currently shown.
 */
package app.person.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.adapter.BaseViewHolder;
import app.dialogs.AppPreferences;
import app.education.EducationItem;
import app.events.EventSink;
import app.util.StringUtils;
import model.base.ObservableModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sk.alsato.sksapa.R;

/**
 * ViewHolder pre položku zoznamu záznamov vzdelávania.
 */
public final class EducationViewHolder extends BaseViewHolder {

    @Nullable
    private EventSink listener;

    @NotNull
    private final TextView textView;

    @NotNull
    private final TextView valueView;

    @NotNull
    private final View topSeparator;

    @NotNull
    private final View bottomSeparator;

    @NotNull
    private final ImageButton sendButton;

    /**
     * Konštruktor.
     * @param itemView View top-level položky zoznamu.
     * @param listener EventSink
     */
    public EducationViewHolder(@NotNull View itemView, @Nullable EventSink listener) {
        super(itemView);

        this.listener = listener;
        textView = itemView.findViewById(R.id.edu_cell4_text);
        valueView = itemView.findViewById(R.id.edu_cell4_value);
        topSeparator = itemView.findViewById(R.id.edu_cell4_top_separator);
        bottomSeparator = itemView.findViewById(R.id.edu_cell4_bottom_separator);
        sendButton = itemView.findViewById(R.id.edu_cell4_send_btn);
    }

    /**
     * Priradenie záznamu položke zoznamu v ViewHolderi.
     * @param item ObservableModel
     */
    @Override
    public void bind(@NotNull ObservableModel item) {
        // This visibility only lasts for models that are not EducationItem, because the branch
        // below overwrites it.
        if (listener == null) {
            sendButton.setVisibility(View.GONE);
        } else {
            sendButton.setVisibility(View.VISIBLE);
        }

        if (item instanceof EducationItem) {
            // The special case needs both conditions: a timestamp of exactly 5 and a title that
            // contains the localized Education_Result4 text. The third argument passed to
            // StringUtils.contains is false.
            if (item.getTimestamp() == 5L &&
                StringUtils.contains(
                    ((EducationItem) item).getTitle(),
                    AppPreferences.INSTANCE.getString2(R.string.Education_Result4),
                    false
                )
            ) {
                textView.setText(((EducationItem) item).getTitle());
                // Clearing the value keeps a reused row from showing an earlier value.
                valueView.setText(null);
                // The button is shown here even when listener is null; a click then does nothing
                // because the handler checks for null.
                sendButton.setVisibility(View.VISIBLE);
            } else {
                textView.setText(((EducationItem) item).getTitle());
                valueView.setText(((EducationItem) item).getValue());
                // Every other EducationItem hides the send button, whatever listener was given.
                sendButton.setVisibility(View.GONE);
            }
        }

        // The separators are set for every model type, not only for EducationItem.
        topSeparator.setVisibility(item.isLoaded() ? View.VISIBLE : View.GONE);
        bottomSeparator.setVisibility(item.isRefreshing() ? View.VISIBLE : View.GONE);

        // Each bind replaces the previous click listener, so the lambda's captured item always
        // matches what this row now displays.
        sendButton.setOnClickListener(view -> {
            if (listener != null) { listener.handle(item, 2008);
            }
        });
    }
}
