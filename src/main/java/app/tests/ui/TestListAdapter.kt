/*
 * Shows a FileEntryList in a RecyclerView as test rows and loading rows, and forwards row clicks
 * and end-of-list binds to an EventSink. Entries enter only through setItems, which inserts the
 * first list whole and diffs each later one against the current list by id and content. Each
 * entry's trackCount serves as its view type: zero creates and binds a TestViewHolder, and any
 * other value a LoadingViewHolder. onCreateViewHolder and onBindViewHolder therefore branch on the
 * same value.
 */
package app.tests.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.LoadingViewHolder
import app.events.EventSink
import app.media.FileEntry
import app.media.FileEntryList
import app.util.DateUtils
import sk.alsato.sksapa.R

/**
 * [RecyclerView.Adapter] that can display a [FileEntry].
 */
class TestListAdapter constructor(private var listener: EventSink?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: FileEntryList? = null

    inner class TestViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val nameView: TextView = v.findViewById(R.id.adapter_test_name)
        private val webView: TextView = v.findViewById(R.id.adapter_test_web)
        private val dateView: TextView = v.findViewById(R.id.adapter_test_date)

        /**
         * The name comes from the entry's source, and the second line from its parent's path,
         * which is left empty when there is no parent. The date shows day, month and year only.
         */
        fun bind(item: FileEntry) {
            dateView.text = DateUtils.format(item.createdDate, "d.MM.yyyy", "")
            nameView.text = item.source
            webView.text = item.parent?.path
        }
    }

    fun setItems(list: FileEntryList) {
        if (items == null) {
            items = list
            notifyItemRangeInserted(0, list.size)
        } else {
            val diffCallback = object : DiffUtil.Callback() {
                // These read items while it still holds the old list, which is why the assignment
                // below comes after calculateDiff. hasSameId decides which rows stay or move, and
                // isSameContent decides whether a kept row is rebound.
                override fun getOldListSize() = items!!.size
                override fun getNewListSize() = list.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    list[newItemPosition].hasSameId(items!![oldItemPosition])

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    list[newItemPosition].isSameContent(items!![oldItemPosition])
            }
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            items = list

            diffResult.dispatchUpdatesTo(this)
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Any nonzero trackCount selects the loading layout. For example, trackCount 0 gives a test
     * row, while 1 or 5 gives a loading row.
     */
    override fun getItemViewType(position: Int): Int = items!![position].trackCount

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items!![position]

        if (item.trackCount == 0) {

            // The position at bind time; the click handler uses the current adapter position.
            holder.itemView.tag = position

            (holder as TestViewHolder).bind(item)

        } else {

            // any other item type is the loading item
            holder.itemView.tag = position
            (holder as LoadingViewHolder).bind(item)

        }

        // reaching the last item asks the listener for more
        if (listener != null) {
            if (position == itemCount - 1) {
                listener?.flush()
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == 0) {

            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_test_item, parent, false)

            // Set once per created view. The item is looked up from the row's adapter position at click time.
            view.setOnClickListener {
                onItemClick(view, this, it)
            }

            return TestViewHolder(view)

        } else {

            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_loading_item, parent, false)

            return LoadingViewHolder(view)

        }

    }

    private fun onItemClick(
        v: View,
        adapter: TestListAdapter,
        it: View) {
        val pos = (v.parent as? RecyclerView)?.getChildAdapterPosition(v) ?: RecyclerView.NO_POSITION
        // A row being removed, or not yet laid out after setItems, reports NO_POSITION. The click
        // is then ignored instead of indexing items.
        if (pos == RecyclerView.NO_POSITION) return
        val item = adapter.items!![pos]
        adapter.listener?.submit(item)
    }

}
