/*
 * Base Fragment for screens that call services and handle view clicks. Subclasses override
 * onServiceResult to consume results and executeAction to handle clicks, which onClick routes by
 * view id. resultListener passes a result to onServiceResult unless it is an error and
 * showErrorWithMessage returns true. actionListener only handles errors, switching to the main
 * thread first. onCreate applies the stored language before the superclass's onCreate runs.
 */
package app.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import callback.ResultCallback
import app.dialogs.AppPreferences
import app.dialogs.ErrorDialog
import app.net.ServiceResult
import app.util.LocaleHelper
import sk.alsato.sksapa.BasicApp
import sk.alsato.sksapa.R
import sk.alsato.sksapa.controller.MainActivity

open class SearchFragment : Fragment(), View.OnClickListener {
    var title: String = AppPreferences.getString2(R.string.app_name)
    protected val enabled = false
    var pendingIndex: Int? = null
    protected var query: String = ""

    /**
     * Callback for service results; failed results show an error dialog first
     */
    val resultListener: ResultCallback? = object : ResultCallback {
        override fun onResult(result: ServiceResult, extra: Int?) {
            // An error result for which showErrorWithMessage returns false still reaches
            // onServiceResult, so an override must check isError itself.
            if (!result.isError ||
                !ErrorDialog.helper.showErrorWithMessage(result, activity, query, enabled, false, null, null)
            ) {
                onServiceResult(extra, result)
            }
        }
    }

    /**
     * Called with the result when no error dialog was shown for it
     */
    open fun onServiceResult(extra: Int?, serviceResult: ServiceResult): Boolean {
        return false
    }
    val actionListener: ResultCallback? = object : ResultCallback {
        override fun onResult(result: ServiceResult, extra: Int?) {
            // Whichever thread delivers the result, the error message is shown from the main
            // thread. Successful results are ignored.
            BasicApp.instance.appState?.mainThread?.execute {
            if (result.isError) {
                ErrorDialog.helper.showErrorWithMessage(result, activity, query, enabled, false, null, null)

                    }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LocaleHelper.setLocale(context, AppPreferences.getLanguage())
        super.onCreate(savedInstanceState)
    }

    fun setNavigationVisible(visible : Boolean) {
        // Does nothing while the fragment is not attached. The cast requires the host to be a
        // MainActivity.
        val a = activity ?: return
        (a as MainActivity).setBottomNavVisible(visible)
    }

    // Handles actions in subclasses; the default handles nothing
    open fun executeAction(id: Int, sender: Any? = null, extra: Int? = null): Boolean {
        return false
    }

    override fun onClick(v: View) {
        // The clicked view is the sender, and no extra is passed.
        executeAction(v.id, v, null)
    }
}
