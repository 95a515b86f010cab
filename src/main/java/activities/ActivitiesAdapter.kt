/*
 * Shows found activities as rows of date, title2 and author, and passes user events to an
 * EventSink. A tap submits the row's Item, and binding the last row calls flush so the next page
 * can be fetched. setItems replaces the whole list and rebinds every row.
 */
package activities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.events.EventSink
import app.util.DateUtils
import model.Item
import model.ItemList
import sk.alsato.sksapa.R

/**
 * Zoznam nájdených aktivít (dátum, názov, miesto); na poslednom riadku si pýta ďalšiu stránku.
 */
class ActivitiesAdapter(private val listener: EventSink?) : RecyclerView.Adapter<ActivitiesAdapter.ItemHolder>() {
    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private var items = ItemList()

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view)

    fun setItems(list: ItemList) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_test_item, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position] as Item
        holder.itemView.findViewById<TextView>(R.id.adapter_test_date).text = DateUtils.format(item.createdAt, "d.MM.yyyy", "")
        holder.itemView.findViewById<TextView>(R.id.adapter_test_name).text = item.title2
        holder.itemView.findViewById<TextView>(R.id.adapter_test_web).text = item.author
        holder.itemView.setOnClickListener { listener?.submit(item) }
        // Runs on every bind of the last row, including a rebind after scrolling back, so flush
        // may be called more than once for the same page.
        if (position == itemCount - 1) listener?.flush()
    }
}
