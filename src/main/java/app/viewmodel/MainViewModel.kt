/*
 * Both fields are plain properties that start at false and 0, so changing them notifies no
 * observer.
 */
package app.viewmodel

import android.app.Application

/**
 * State of the main activity: whether the initial check has run, and the title of the chosen menu item
 */
class MainViewModel(application: Application) : BaseReadViewModel(application) {
    var isInitialized = false
    var menuTitle = 0
}
