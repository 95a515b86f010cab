/*
 * Shows a list of sync entries in a RecyclerView, one row per entry with its label, date, time,
 * progress spinner and state icon. New lists come in through setItems3: the first list is inserted
 * whole, and later lists are diffed against the current one so only the rows that changed are
 * animated. onBindViewHolder passes each position to bindItem, which hands the entry to its view
 * holder.
 */
package app.sync2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractSyncItemBinding;
import app.dialogs.AppPreferences;
import app.events.EventSink;
import app.sync.SyncManager;
import app.sync.SyncItem;
import app.sync.SyncItemList;
import app.util.DateUtils;

import java.util.Locale;

import sk.alsato.sksapa.R;

public final class SyncItemAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * Stays null until the first setItems3 call; getItemCount reports zero while it is null.
     */
    private SyncItemList items;

    private EventSink callback;

    public SyncItemAdapter(EventSink callback) {
        super();

        this.callback = callback;
    }

    public void bindItem(final SyncItemAdapter.SyncItemViewHolder holder, final int position) {
        SyncItem item = items.get(position);

        // The row's current position is stored as its view tag.
        holder.itemView.setTag(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public SyncItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // The third argument is false because RecyclerView attaches the row view itself.
        AbstractSyncItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.adapter_sync_item, parent, false);

        return new SyncItemViewHolder(binding);
    }

    public final void setItems3(SyncItemList newItems) {
        // On the first call there is nothing to diff against, so all rows are reported as one
        // inserted range starting at index 0.
        if (items == null) {
            items = newItems;
            notifyItemRangeInserted(0, newItems.size());
        } else {
            // The callbacks read the old list from items, so the diff must be computed before
            // items is replaced. For example, an old list of 3 entries and a new list of the same
            // 3 plus 1 unmatched entry produces a single insertion.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return newItems.get(newItemPosition).isSameItem(items.get(oldItemPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    return newItems.get(newItemPosition).isSameContent(items.get(oldItemPosition));
                }

                @Override
                public int getNewListSize() {
                    return newItems.size();
                }

                @Override
                public int getOldListSize() {
                    return items.size();
                }
            });

            items = newItems;
            // Updates are dispatched after the swap, so rows rebound for changed entries read the
            // new list.
            diffResult.dispatchUpdatesTo(this);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SyncItemViewHolder) holder, position);
    }



    //===========================================================================================

    public final class SyncItemViewHolder extends RecyclerView.ViewHolder {
        private final AbstractSyncItemBinding binding;

        public SyncItemViewHolder(AbstractSyncItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(SyncItem item) {
            binding.dateView.setText(item.getLabel());

            // The date and time fields are blanked when the entry has no date, or when its type is
            // idle or phase start.
            if ((item.getDate() == null) ||(item.getType() == SyncManager.Companion.getStateIdle()) || (item.getType() == SyncManager.Companion.getPhaseStart())) {
                binding.nameView.setText("");
                binding.timeView.setText("");
            } else {
                binding.nameView.setText(AppPreferences.INSTANCE.getString2(R.string.Date) + ": " + DateUtils.formatDate(item.getDate(), "dd.MM.yyyy", null, Locale.getDefault()));
                binding.timeView.setText(AppPreferences.INSTANCE.getString2(R.string.Time) + ": " + DateUtils.formatDate(item.getDate(), "HH:mm:ss", null, Locale.getDefault()));
            }
            // INVISIBLE rather than GONE keeps the spinner's space in the layout, so rows do not
            // shift.
            binding.progressBar.setVisibility( (item.getType() == SyncManager.Companion.getPhaseStart()) ? View.VISIBLE : View.INVISIBLE);

            // state icons by drawable resource id
            if (item.getType() == SyncManager.Companion.getItemSuccess()) {
                binding.stateIcon.setImageResource(2131165393);
            } else if (item.getType() == SyncManager.Companion.getItemSkipped()) {
                binding.stateIcon.setImageResource(2131165421);
            } else if (item.getType() == SyncManager.Companion.getItemFailed()) {
                binding.stateIcon.setImageResource(2131165392);
            } else {
                binding.stateIcon.setImageBitmap(null);
            }
        }
    }
}
