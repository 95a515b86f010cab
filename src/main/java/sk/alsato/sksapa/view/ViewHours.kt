/*
 * Builds one multi-line text: the title, then a "day:  hours" line for each index that has hours.
 * For example, title T, days " A" and "B" with hours "8-12" and null give "T\nA:  8-12".
 */
package sk.alsato.sksapa.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * Úradné hodiny: nadpis a pod ním dni s hodinami; deň bez zadaných hodín sa vynechá
 */
class ViewHours(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    fun setHours(title: String, days: Array<String>, hours: Array<String?>) {
        // Indices past the end of hours are skipped, so a shorter hours array drops the trailing
        // days.
        text = (listOf(title) + days.indices.filter { it < hours.size && !hours[it].isNullOrEmpty() }
            .map { days[it].trim() + ":  " + hours[it] }).joinToString("\n")
    }
}
