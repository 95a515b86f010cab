/*
 * Hides the soft keyboard for an activity in two ways: it sets the window's soft-input mode to
 * always hidden, and it asks InputMethodManager to hide input for the focused view's window. Any
 * exception, including the one a null activity causes, is logged instead of thrown.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

abstract class KeyboardHelper {
    companion object {
        /**
         * Hide on-screen keyboard
         */
        fun hideKeyboard(act: Activity?) {
            try {
                act!!.window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                )
                val inputManager = act
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Without a focused view there is no window token to pass, so only the soft-input
                // mode change applies.
                if (act.currentFocus != null) {
                    inputManager.hideSoftInputFromWindow(
                        act.currentFocus!!
                            .windowToken, 0
                    )
                }
            } catch (e: Exception) {
                Log.e("KeyboardHelper.hide", e.toString(), e)
            }
        }
    }
}
