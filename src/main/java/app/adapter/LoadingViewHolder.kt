/*
 * Holder for the trailing loading row of a paged list; bind accepts any item and changes nothing,
 * since the row carries no data.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The "loading" row at the end of a paged list; it shows nothing, the adapter asks for the next page.
 */
class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(item: Any?) {}
}
