/*
 * Sets the toolbar title and subtitle of an activity through its support action bar. Every call
 * does nothing when the activity is not an AppCompatActivity or has no support action bar, because
 * both steps use safe casts and safe calls.
 */
package app.helper

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.dialogs.AppPreferences

/**
 * Nadpis a podnadpis v toolbare aktivity: podnadpis ukazuje offline režim alebo prihláseného užívateľa
 */
object ActionBarHelper {
    private fun setSubtitle(text: String?, activity: Activity) {
        (activity as? AppCompatActivity)?.supportActionBar?.subtitle = text
    }

    /** Pri zmene obrazovky zruší podnadpis predošlej */
    fun update(activity: Activity) = setSubtitle(null, activity)

    fun setTitle(title: String?, activity: Activity) {
        (activity as? AppCompatActivity)?.supportActionBar?.title = title
    }

    /**
     * Resolves the string resource in the activity first; setTitleRes below makes the same call.
     */
    fun setTitle(resId: Int, activity: Activity) = setTitle(activity.getString(resId), activity)

    fun setTitleRes(resId: Int, activity: Activity) = setTitle(resId, activity)

    fun showOfflineInfo(text: String?, activity: Activity) = setSubtitle(text, activity)

    fun showLogin(activity: Activity) = setSubtitle(AppPreferences.getCurrentUserName(), activity)
}
