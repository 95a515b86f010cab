/*
 * Displays a mixed list of ObservableModel entries and picks a row layout from each entry's class
 * and fields. setItems copies the given list into the adapter's own list and redraws everything.
 * getItemViewType maps each entry to a type from 1 to 4, onCreateViewHolder inflates the matching
 * layout and holder, and bindItem stores the position in the view tag before handing the entry to
 * the holder. Each row's click listener reads that tag and submits the entry at that position to
 * the EventSink. An entry that maps to no type throws instead of being shown.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.events.EventSink
import app.model.Measurement
import app.model.Reading
import app.person.view.CreditCycleCellHolder
import app.person.view.EducationCreditsCellHolder
import app.person.view.EducationViewHolder
import app.person.view.HeaderCellHolder
import app.education.EducationItem
import model.base.ObservableModel
import sk.alsato.sksapa.R

class EduAdapter(private val listener : EventSink?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter owns this list. setItems clears and refills it instead of keeping the caller's
     * list, so later changes to that list do not reach the adapter.
     */
    private val items : MutableList<ObservableModel> = ArrayList()
    private fun attachClickListener(view : View) {
        view.setOnClickListener { v ->
            val pos = v.tag as Int
            val item = items[pos]
            listener?.submit(item)
        }
    }

    fun bindItem(holder : BaseViewHolder, position : Int) {
        val item = items[position]
        holder.itemView.tag = position
        // onBindViewHolder casts every holder to BaseViewHolder, so each holder class returned
        // from onCreateViewHolder must be one, or binding throws ClassCastException.
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_edu_cell_1, parent, false)
                // Set the listener from the view
                attachClickListener(view)

                return HeaderCellHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_edu_cell_2, parent, false)
                attachClickListener(view)

                return CreditCycleCellHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_edu_cell_3, parent, false)
                attachClickListener(view)

                // Types 3 and 4 also pass the sink to the holder, besides the row click listener.
                return EducationCreditsCellHolder(view, listener)
            }
            4 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_edu_cell_4, parent, false)
                attachClickListener(view)

                return EducationViewHolder(view, listener)
            }
            else -> {
                // Only types 1 to 4 reach this method, because getItemViewType throws on 0 before
                // returning it.
                throw Exception("Undefined type $viewType")
            }
        }
    }

    fun setItems(newItems : List<ObservableModel>?) {
        items.clear()
        // Passing null just empties the adapter.
        if (newItems!=null)
            items.addAll(newItems)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val viewType =
            if (item is EducationItem) {
                when {
                    item.kind == 1L -> {
                        1
                    }
                    item.timestamp == 2L || item.timestamp == 4L || item.timestamp == 5L -> {
                        4 // Education result
                    }
                    else -> {
                        0 // Simple education (course)
                    }
                }
            } else if (item is Measurement) {
                2  // Education credit cycle
            } else if (item is Reading) {
                3 // Education credit
            } else {
                0 // Not recogniaed cell
            }
        // Two cases give 0: an EducationItem matching no kind or timestamp rule, and an
        // unrecognized class. Both abort with an exception instead of drawing a row.
        if (viewType==0) {
            throw Exception("Undefined type $item")
        }
        return  viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BaseViewHolder, position)
    }
}
