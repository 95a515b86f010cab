/*
 * Renders a list of ObservableModel entries of many model classes, each mapped to one of thirteen
 * layout and holder pairs. setItems keeps a reference to the given list and redraws everything.
 * getItemViewType picks the type from the entry's class, and for an EducationItem from its kind.
 * onCreateViewHolder inflates the matching layout and attaches a click listener that submits the
 * entry to the EventSink. bindItem stores the position in the view tag and passes the entry to the
 * holder. An entry of an unlisted class causes an exception.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.events.EventSink
import app.model.Contact
import app.model.EventRecord
import app.model.Invoice2
import app.model.Job2
import app.model.Meeting
import app.model.ReminderRecord
import app.model.Session
import app.model.Span
import app.model.AlarmRecord
import app.model.Visit
import app.model.Contact2
import app.model.Issue
import app.person.view.AddressViewHolder
import app.person.view.ActionItemViewHolder
import app.person.view.ActionTextCellHolder
import app.person.view.CompetenceCellHolder
import app.person.view.ContactCellHolder
import app.person.view.HeaderWithButtonHolder
import app.person.view.PagerCellHolder
import app.person.view.PaymentViewHolder
import app.person.view.PeriodViewHolder
import app.person.view.RegistrationViewHolder
import app.person.view.TitleCellHolder
import app.person.view.TitleDateCellHolder
import app.person.view.TitleValueCellHolder
import model.base.ObservableModel
import app.education.EducationItem
import sk.alsato.sksapa.R

class RegistrationAdapter(private val listener : EventSink?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setItems is first called, and getItemCount reports 0 until then. The caller's
     * list is kept, not copied, so changing it without calling setItems again leaves the adapter
     * out of step with the rows drawn.
     */
    private var items : List<ObservableModel>? = null

    private fun attachClickListener(view : View) {
        view.setOnClickListener { v ->
            val pos = v.tag as Int
            // Looks up the entry in the current list at click time, using the position stored by
            // bindItem.
            val item = items!![pos]

            listener?.submit(item)
        }

    }

    fun bindItem(holder : BaseViewHolder, position : Int) {
        val item = items!![position]
        // The tag must be refreshed on every bind because views are reused across positions; a
        // stale tag would submit the wrong entry.
        holder.itemView.tag = position
        holder.bind(item)
    }

    /**
     * Each branch pairs one layout with one holder class, and its number must match what
     * getItemViewType returns for the intended entries. Types 2, 6, 9 and 13 also pass the sink to
     * the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_reg_cell_1, parent, false)
                // Set the listener from the view
                attachClickListener(view)

                return TitleCellHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_reg_cell_2, parent, false)
                attachClickListener(view)

                return HeaderWithButtonHolder(view, listener)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_reg_cell_3, parent, false)
                attachClickListener(view)

                return PagerCellHolder(view)
            }
            4 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_reg_cell_4, parent, false)
                attachClickListener(view)

                return TitleDateCellHolder(view)
            }
            5 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_reg_cell_5, parent, false)
                attachClickListener(view)

                return PaymentViewHolder(view)
            }
            6 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_reg_cell_6, parent, false)
                // Set the listener from the view
                attachClickListener(view)

                return RegistrationViewHolder(view, listener)
            }
            7 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_reg_cell_7, parent, false)
                attachClickListener(view)
                return AddressViewHolder(view)
            }
            8 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_reg_cell_8, parent, false)
                attachClickListener(view)
                return PeriodViewHolder(view)
            }
            9 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_reg_cell_9, parent, false)
                attachClickListener(view)
                return ActionItemViewHolder(view, listener)
            }
            10 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_reg_cell_10, parent, false)
                attachClickListener(view)
                return CompetenceCellHolder(view)
            }
            11 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_reg_cell_11, parent, false)
                attachClickListener(view)
                return TitleValueCellHolder(view)
            }
            12 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_reg_cell_12, parent, false)
                attachClickListener(view)
                return ContactCellHolder(view)
            }
            13 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_reg_cell_13, parent, false)
                attachClickListener(view)
                return ActionTextCellHolder(view, listener)
            }
            else -> {
                // Reached only for numbers getItemViewType never returns, because it throws on 0
                // first.
                throw Exception("Undefined type $viewType")
            }
        }
    }

    fun setItems(newItems : List<ObservableModel>) {
        // The whole list is redrawn because the old and new lists are not compared.
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // The chain is checked in order and the first match decides. An entry that is an instance
        // of more than one listed class gets the earlier branch's type.
        val item = items!![position]
        val viewType =
            if (item is EducationItem) {
                // For an EducationItem, kind 1 gives type 1 and kind 2 gives type 2. Any other
                // kind value gives type 4, the type Visit also uses, so those items show in a
                // TitleDateCellHolder.
                when {
                    item.kind == 1L -> {
                        1 // Registration header
                    }
                    item.kind == 2L -> {
                        2
                    }
                    else -> {
                        4
                    }
                }
            } else if (item is Job2) {
                3
            } else if (item is Visit) {
                4
            } else if (item is Invoice2) {
                5 // Cena
            } else if (item is Meeting) {
                9 // Akcie
            } else if (item is EventRecord || item is Session) {
                6
            } else if (item is ReminderRecord) {
                7
            } else if (item is AlarmRecord) {
                8
            } else if (item is Contact2) {
                10 // Kompetencie
            } else if (item is Issue) {
                11
            } else if (item is Contact) {
                12
            } else if (item is Span) {
                13
            } else {
                // Any unlisted class gets 0, and the check below turns 0 into an exception.
                0
            }


        if (viewType == 0) {
            throw Exception("Undefined type $item")
        }
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This unchecked cast requires every holder from onCreateViewHolder to be a
        // BaseViewHolder.
        bindItem(holder as BaseViewHolder, position)
    }
}
