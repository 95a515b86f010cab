/*
 * Shows a filterable list of EducationItem entries, matching the query against each item's code
 * and displaying each item's name. setSourceItems stores the full list and reruns filter with the
 * current query. filter builds the visible subset on the disk executor and swaps it into items on
 * the main executor. Until a pass has published, items is null and the list is empty. Rows of view
 * type 0 show a clickable name that submits the item to the EventSink, other types inflate a
 * loading row, and binding the last row calls the sink's flush.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.events.EventSink
import app.util.DateUtils
import app.education.EducationItem
import sk.alsato.sksapa.BasicApp
import sk.alsato.sksapa.R
import java.util.Locale
import android.view.View

class CodeListAdapter(private val listener : EventSink?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows currently shown. Only filter replaces them, on the main thread. While null,
     * getItemCount reports 0, so no row is bound or typed.
     */
    private var items : List<EducationItem>? = null
    /**
     * Unfiltered source from setSourceItems. The background task copies the reference into a local
     * before iterating over it.
     */
    private var allItems : List<EducationItem>? = null

    /**
     * Latest requested query. A pass publishes only if this still equals the query it started
     * with, so a slow older pass cannot overwrite a newer one. Example: filter("ab") then
     * filter("abc"); if the "ab" pass finishes last, filter holds "abc" and the "ab" result is
     * dropped.
     */
    private var filter : String? = null
    fun setSourceItems(list: List<EducationItem>) {
        allItems = list
        // Reapplies the current query so a new source appears already filtered.
        filter(filter)
    }

    // Filters on the disk thread and publishes on the main thread if the query is still current
    fun filter(newFilter : String? = null) {
        filter = newFilter
        BasicApp.instance.appState?.diskIO?.execute {
            var sFilter : String? = newFilter
            if (!sFilter.isNullOrEmpty())
                // The query and each code are normalized: diacritics are removed and they are
                // lowercased before the substring match on code.
                sFilter = DateUtils.removeDiacritics(sFilter).lowercase(Locale.getDefault())
            val allItems = allItems
            // With no source or a null or empty query, the source list is published unchanged; if
            // it is null, nothing is shown.
            val filteredItems = if (allItems != null && !sFilter.isNullOrEmpty()) {
                val list = ArrayList<EducationItem>()
                for (item in allItems) {
                    // indexOf > -1 means the normalized query occurs anywhere in the normalized
                    // code, not only at its start.
                    if (DateUtils.removeDiacritics(item.code!!).lowercase(Locale.getDefault()).indexOf(sFilter)>-1) {
                        list.add(item)
                    }
                }
                list
            }
            else
                allItems

            BasicApp.instance.appState?.mainThread?.execute {
                if (filter == newFilter) {
                    this.items = filteredItems
                    // The whole list is redrawn, because the old and new subsets are not compared.
                    notifyDataSetChanged()
                }

            }
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // The type comes from the item itself: 0 selects a code row in onCreateViewHolder, and any
        // other value selects a loading row.
        return items!![position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items!![position]

        val viewType = getItemViewType(position)

        // The click listener reads this tag to find the item. It must be reset on every bind,
        // because views are recycled across positions.
        holder.itemView.tag = position
        if (viewType==0)
            (holder as CodeViewHolder).bind(item)

        // Notify event sink
        listener?.let {
            // Flush runs each time the final row is bound, including re-binds after scrolling back
            // to it.
            if (position== (itemCount-1)) {
                listener.flush()
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType==0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_codelist_item, parent, false)
            // Set the listener from the view
            view.setOnClickListener { v ->
                val pos = v.tag as Int
                // The lookup uses the current items at click time, with the position from the last
                // bind.
                val item = items!![pos]
                listener?.submit(item)
            }
            return CodeViewHolder(view)
        }
        else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_loading_item, parent, false)
            return LoadingViewHolder(view)

        }
    }

    /**
     * The name view is looked up once per inflated row, so bind only sets the text.
     */
    inner class CodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView : TextView
        init {
            nameView = itemView.findViewById(R.id.adapter_codelist_item_name)
        }

        fun bind(item: EducationItem) {
            nameView.text = item.name

        }



    }




}
