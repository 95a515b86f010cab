package app.viewmodel

import android.app.Application

/**
 * Stav hlavnej aktivity: či už prebehla úvodná kontrola a titulok vybranej položky menu
 */
class MainViewModel(application: Application) : BaseReadViewModel(application) {
    var isInitialized = false
    var menuTitle = 0
}
