/*
 * Shows a platform date picker whose title and preset date come from its arguments, and reports
 * the picked date to the listener. Create it with newInstance, because onCreateDialog reads the
 * arguments with requireArguments, which throws when none were set.
 */
package dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date

/**
 * Výber dátumu pre filter kalendára; dátum potvrdený tlačidlom OK dostane OnDateSelectedListener.
 */
class DateSelectDialog : DialogFragment() {
    fun interface OnDateSelectedListener {
        fun onDateSelected(date: Date)
    }

    private var listener: OnDateSelectedListener? = null

    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        (requireArguments().getSerializable("date") as Date?)?.let { calendar.time = it }
        val dialog = DatePickerDialog(requireContext(), theme, { _, y, m, d ->
            calendar.set(y, m, d)
            listener?.onDateSelected(calendar.time)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        dialog.setTitle(requireArguments().getString("title"))
        return dialog
    }

    companion object {
        fun newInstance(title: String, date: Date?) = DateSelectDialog().apply {
            arguments = Bundle().apply { putString("title", title); putSerializable("date", date) }
        }
    }
}
