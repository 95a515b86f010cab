package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Riadok "načítavam" na konci stránkovaného zoznamu; nič nezobrazuje, ďalšiu stránku si pýta adaptér.
 */
class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(item: Any?) {}
}
