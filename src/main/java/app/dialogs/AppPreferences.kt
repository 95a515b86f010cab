/*
 * Single holder of app settings, session and state, backed by the private SharedPreferences file
 * sksapa. loadPreferences must run before any other call, since context and prefs are lateinit and
 * throw until they are set. Each getter reads the stored value again, and each setter writes with
 * apply, so a change is visible at once but saved in the background. Some values come from the
 * local database through DAOs instead, and the calendar search lives only in memory.
 */
package app.dialogs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import app.competence.data.ChamberDao
import app.competence.data.PersonDao
import app.competence.data.UserRepository
import app.data.Account
import app.data.SearchData
import app.model.ContactList
import sk.alsato.sksapa.R

/**
 * App settings and state kept in SharedPreferences, and texts of the loaded context. The server
 * address and the OAuth client id and secret are settings; the System properties sksapa.baseUrl,
 * sksapa.clientId and sksapa.clientSecret take precedence over them.
 */
object AppPreferences {
    private lateinit var context: Context
    private lateinit var prefs: SharedPreferences

    var calendarSearch = SearchData()

    fun loadPreferences(context: Context) {
        this.context = context
        prefs = context.getSharedPreferences("sksapa", Context.MODE_PRIVATE)
    }

    /**
     * A System property overrides the stored setting, and an unset key gives an empty string, so
     * getBaseUrl, getVersion and getApiKey never return null.
     */
    private fun setting(key: String): String = System.getProperty("sksapa.$key") ?: prefs.getString(key, null) ?: ""

    /** Server address, ending in "/". */
    fun getBaseUrl(): String = setting("baseUrl")

    /** OAuth client_id. */
    fun getVersion(): String = setting("clientId")

    /** OAuth client_secret. */
    fun getApiKey(): String = setting("clientSecret")

    fun getString(resId: Int): String = context.getString(resId)

    fun getString2(resId: Int): String = context.getString(resId)

    fun getColor2(resId: Int): Int = context.getColor(resId)

    fun getCurrency(): String = "€"

    fun getLanguage(): String = "sk"

    fun getOfflineText(): String = getString(R.string.Offline_Info)

    /** The stored session; an offline login stores one without a token. */
    fun getSession(): Account? {
        // The session flag, not the token, decides whether a session exists, so an Account stored
        // without a token still counts for hasSession.
        if (!prefs.getBoolean("session", false)) return null
        return Account().apply {
            tokenType = prefs.getString("tokenType", null)
            accessToken = prefs.getString("accessToken", null)
            expiresIn = prefs.getLong("expiresIn", 0)
            expiresAt = prefs.getLong("expiresAt", 0)
        }
    }

    fun setSession(account: Account) {
        prefs.edit().putBoolean("session", true).putString("tokenType", account.tokenType)
            .putString("accessToken", account.accessToken).putLong("expiresIn", account.expiresIn)
            .putLong("expiresAt", account.expiresAt).apply()
    }

    /**
     * Built anew on each access, so a change made by setSession or clearSession shows up at once.
     */
    val authToken: Account?
        get() = getSession()

    fun hasSession(): Boolean = getSession() != null

    fun clearSession() {
        // Removes the flag together with the token fields, so getSession returns null afterwards.
        prefs.edit().remove("session").remove("tokenType").remove("accessToken").remove("expiresIn").remove("expiresAt").apply()
    }

    /** Id of the person stored locally (0 when none). */
    @get:JvmName("getUserId")
    val getUserId: Long
        get() = PersonDao(null).selectFirst(null)?.serial ?: 0L

    /** User name of the stored login. */
    fun getCurrentUserName(): String? = UserRepository(null).findFirst(null)?.description

    /** The chambers stored locally. */
    fun getSyncSession(): ContactList? = ChamberDao(null).query(null, null)

    fun getNotificationToken(): String? = prefs.getString("notificationToken", null)

    fun setNotificationToken(token: String?) = prefs.edit().putString("notificationToken", token).apply()

    /** Remembers the token last sent to the server. */
    fun setSendNotificationToken(token: String) = prefs.edit().putString("sentNotificationToken", token).apply()

    /**
     * True when the current token differs from the last one sent, including when only one of them
     * is null.
     */
    fun needsNotificationTokenUpdate(): Boolean = getNotificationToken() != prefs.getString("sentNotificationToken", null)

    fun isAppNotificationEnabled(): Boolean = prefs.getBoolean("appNotification", true)

    fun setAppNotification(enabled: Boolean) = prefs.edit().putBoolean("appNotification", enabled).apply()

    /**
     * Reads only the app's own switch; whether the system allows notifications is what
     * isNotificationAllowed checks.
     */
    fun isNotificationEnabled(): Boolean = isAppNotificationEnabled()

    /** The system lets the app show notifications. */
    fun isNotificationAllowed(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Time of the last update as setLastUpdated stored it, or 0 when it was never set.
     */
    @get:JvmName("getLastUpdated")
    val getLastUpdated: Long
        get() = prefs.getLong("lastUpdated", 0)

    fun setLastUpdated(time: Long) = prefs.edit().putLong("lastUpdated", time).apply()

    /**
     * Stored by constant name, so renaming an AppState constant makes valueOf throw for a value
     * stored under the old name; when nothing is stored, the state is online.
     */
    @get:JvmName("getAppState")
    val getAppState: AppState
        get() = AppState.valueOf(prefs.getString("appState", null) ?: AppState.AppStateOnline.name)

    fun setAppState(state: AppState) = prefs.edit().putString("appState", state.name).apply()

    /**
     * Falls back to LoginStateLogout when nothing is stored, and reads the stored name through
     * valueOf as the app state does.
     */
    fun getLoginState(): LoginState = LoginState.valueOf(prefs.getString("loginState", null) ?: LoginState.LoginStateLogout.name)

    fun setLoginState(state: LoginState) = prefs.edit().putString("loginState", state.name).apply()

    /** "CODE128" or "QR_CODE". */
    fun getCodeType(): String = prefs.getString("codeType", null) ?: "QR_CODE"

    fun setCodeType(type: String) = prefs.edit().putString("codeType", type).apply()
}
