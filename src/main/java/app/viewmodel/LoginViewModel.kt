/*
 * Holds the login form fields for data binding and checks that both have been filled in.
 */
package app.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * The login form: user name, password and the choice to log in against the stored user
 */
class LoginViewModel(application: Application) : BaseReadViewModel(application) {
    val username = ObservableField<String>()
    val password = ObservableField<String>()
    val usernameLabel = ObservableField<String>()
    val passwordLabel = ObservableField<String>()
    val rememberChecked = ObservableBoolean()

    fun initialize() {
        progressField.set(false)
    }

    /**
     * Whitespace-only input counts as filled, because only null and empty text are rejected.
     */
    fun isInputValid() = !username.get().isNullOrEmpty() && !password.get().isNullOrEmpty()
}
