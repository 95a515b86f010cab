package app.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * Formulár prihlásenia: meno, heslo a voľba prihlásenia voči uloženému užívateľovi
 */
class LoginViewModel(application: Application) : BaseReadViewModel(application) {
    val username = ObservableField<String>()
    val password = ObservableField<String>()
    val usernameLabel = ObservableField<String>()
    val passwordLabel = ObservableField<String>()
    val rememberChecked = ObservableBoolean()

    /** Prepínač formulára: prihlásiť sa voči uloženému užívateľovi, bez servera */
    fun hasStoredSession() = rememberChecked

    fun initialize() {
        progressField.set(false)
    }

    fun isInputValid() = !username.get().isNullOrEmpty() && !password.get().isNullOrEmpty()
}
