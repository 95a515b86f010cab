/*
 * Shows a MessageList in a RecyclerView as message rows and loading rows, and forwards row clicks
 * and end-of-list binds to an EventSink. Lists enter only through setItems, which inserts the
 * first one whole and diffs each later one against the current list. Each item's getItemType value
 * picks the layout in onCreateViewHolder and the holder cast in onBindViewHolder. Both branch on
 * the same rule: 0 is a message row and any other value is a loading row.
 */
package app.messages.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.LoadingViewHolder
import app.events.EventSink
import app.util.DateUtils
import app.messages.model.MessageItem
import app.messages.model.MessageList
import sk.alsato.sksapa.R

/**
 * [RecyclerView.Adapter] that can display a [MessageItem].
 */
class MessageListAdapter constructor(private var listener: EventSink?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until the first setItems call. getItemCount reads that as zero rows, while the other
     * lookups assume it is already set.
     */
    private var items: MessageList? = null

    inner class MessageViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val subjectView: TextView = v.findViewById(R.id.adapter_message_subject)
        private val messageView: TextView = v.findViewById(R.id.adapter_message_message)
        private val dateView: TextView = v.findViewById(R.id.adapter_message_date)

        fun bind(item: MessageItem) {
            dateView.text = DateUtils.format(item.date, "d.MM.yyyy HH:mm", "")
            subjectView.text = item.subject
            messageView.text = item.message
        }
    }

    fun setItems(list: MessageList) {
        // Nothing is on screen yet, so there is nothing to diff: a first list of 12 messages is
        // announced as 12 insertions starting at position 0.
        if (items == null) {
            items = list
            notifyItemRangeInserted(0, list.size)
        } else {
            val diffCallback = object : DiffUtil.Callback() {
                override fun getOldListSize() = items!!.size
                override fun getNewListSize() = list.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    list[newItemPosition].isSameItem(items!![oldItemPosition])

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    list[newItemPosition].isSameContent(items!![oldItemPosition])
            }
            // calculateDiff runs on the calling thread and reads the old list through the
            // callback, so items may only be swapped afterwards. It must be swapped before
            // dispatch so that RecyclerView sees the new list when it rebinds rows.
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            items = list

            diffResult.dispatchUpdatesTo(this)
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int = items!![position].getItemType()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items!![position]

        if (item.getItemType() == 0) {

            // Records the position at bind time.
            holder.itemView.tag = position

            (holder as MessageViewHolder).bind(item)

        } else {

            // any other item type is the loading item
            holder.itemView.tag = position
            (holder as LoadingViewHolder).bind(item)

        }

        // reaching the last item asks the listener for more
        if (listener != null) {
            // With itemCount 20, binding position 19 calls flush. It runs again each time that
            // last row is bound, such as when it scrolls back into view.
            if (position == itemCount - 1) {
                listener?.flush()
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == 0) {

            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_message_item, parent, false)

            // Set once per created view. The item is looked up from the row's current adapter position at click time.
            view.setOnClickListener {
                onItemClick(view, this, it)
            }

            return MessageViewHolder(view)

        } else {

            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_loading_item, parent, false)

            return LoadingViewHolder(view)

        }

    }

    private fun onItemClick(
        v: View,
        adapter: MessageListAdapter,
        it: View
    ) {
        // Current adapter position of the clicked row.
        val pos = (v.parent as? RecyclerView)?.getChildAdapterPosition(v) ?: RecyclerView.NO_POSITION
        // getChildAdapterPosition gives NO_POSITION for a row that is being removed or is not yet
        // laid out after a data change, and the click is then dropped.
        if (pos == RecyclerView.NO_POSITION) return
        val item = adapter.items!![pos]
        adapter.listener?.submit(item)
    }

}
