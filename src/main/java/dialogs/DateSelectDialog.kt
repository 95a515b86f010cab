package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date

/**
 * Výber dátumu pre filter kalendára; vybraný dátum dostane OnDateSelectedListener a dialóg sa zavrie.
 */
class DateSelectDialog : DialogFragment() {
    fun interface OnDateSelectedListener {
        fun onDateSelected(date: Date)
    }

    private var listener: OnDateSelectedListener? = null

    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.setTitle(requireArguments().getString("title"))
        val calendar = Calendar.getInstance()
        (requireArguments().getSerializable("date") as Date?)?.let { calendar.time = it }
        val picker = DatePicker(requireContext())
        picker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)) { _, y, m, d ->
            calendar.set(y, m, d)
            listener?.onDateSelected(calendar.time)
            dismiss()
        }
        return picker
    }

    companion object {
        fun newInstance(title: String, date: Date?) = DateSelectDialog().apply {
            arguments = Bundle().apply { putString("title", title); putSerializable("date", date) }
        }
    }
}
