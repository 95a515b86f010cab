/*
 * Holds the signed-in person's profile and runs three profile deletions for data binding.
 * refresh() picks loadOnline or loadOffline on the diskIO executor by AppPreferences.getAppState.
 * loadOnline makes sure a token exists, then fetchPersonAsync calls ProfileApi. On failure it
 * falls back to loadOffline, which reads the first stored PersonDao row. Both paths pass the
 * person through setPerson, which fills the bound fields and stamps resultField for needsRefresh.
 * The loadByKey, loadByCode and loadByUid methods share one pattern: get a token, run a ProfileApi
 * delete on diskIO, and report the result to listener with code 2003.
 */
package app.viewmodel

import android.app.Activity
import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.ProfileApi
import app.competence.data.PersonDao
import app.dialogs.AppPreferences
import app.dialogs.AppState
import app.model.Job2
import app.net.ServiceResult
import sk.alsato.sksapa.BasicApp

open class PersonViewModel(application: Application) : BaseReadViewModel(application) {
    val personData = MutableLiveData<Job2?>()
    val subtitle = ObservableField<String?>()
    val userId = ObservableField<Long?>()
    val singleItemState = ObservableBoolean()
    private val emptyState = ObservableField<Any?>()
    /** The number picker icon shows only when the person has more than one number. */
    val showIconField = ObservableBoolean()

    val getEmptyState: ObservableField<Any?> get() = emptyState

    init {
        loadingField.set(true)
    }

    /**
     * Reloading is needed when nothing is loaded, when the shown data came from the local store
     * while the app is now online, when the stamp saved by setPerson differs from
     * AppPreferences.getLastUpdated, or when the person's serial no longer matches the stored user
     * id. For example, if getLastUpdated moves from 5 to 6 after a load, old != new and this
     * returns true.
     */
    fun needsRefresh(): Boolean {
        if (personData.value == null) return true
        // loadOffline sets onlineField to true, so this test catches data read from PersonDao
        // while the app is in AppStateOnline.
        if (onlineField.get() == true && AppPreferences.getAppState == AppState.AppStateOnline) return true
        val old = AppPreferences.getLastUpdated
        val new = resultField.get() as Long?
        if (new == null || old != new) return true
        if (personData.value!!.serial != AppPreferences.getUserId) return true
        return false
    }

    fun loadByKey(activity: Activity?,address: Long) {
        progressField.set(true)
        if(AppPreferences.authToken == null || !AppPreferences.authToken!!.isValid())
            readAuthToken(activity,
                { queryByKey(address) },
                { deliverEmpty() }
            )
        else
            queryByKey(address)
    }

    /**
     * Runs deleteAddress on diskIO and reports on mainThread. All three deletions use code 2003,
     * so that code alone does not tell the listener which one finished.
     */
    private fun queryByKey(address: Long): Void? {
        BasicApp.instance.appState!!.diskIO.execute {
            val resultCode = ProfileApi().deleteAddress(address)
            BasicApp.instance.appState!!.mainThread.execute {
                progressField.set(false)
                listener?.onResult(resultCode, 2003)
            }

        }
        return null
    }

    fun loadByCode(activity: Activity?,email: Long) {
        progressField.set(true)
        if(AppPreferences.authToken == null || !AppPreferences.authToken!!.isValid())
            readAuthToken(activity,
                { queryByCode(email) },
                { deliverEmpty() }
            )
        else
            queryByCode(email)
    }

    private fun queryByCode(email: Long): Void? {
        BasicApp.instance.appState!!.diskIO.execute {
            val resultCode = ProfileApi().deleteEmail(email)
            BasicApp.instance.appState!!.mainThread.execute {
                progressField.set(false)
                listener?.onResult(resultCode, 2003)
            }

        }
        return null
    }

    fun loadByUid(activity: Activity?,phone: Long) {
        progressField.set(true)
        if(AppPreferences.authToken == null || !AppPreferences.authToken!!.isValid())
            readAuthToken(activity,
                { queryByUid(phone) },
                { deliverEmpty() }
            )
        else
            queryByUid(phone)
    }

    private fun queryByUid(phone: Long): Void? {
        BasicApp.instance.appState!!.diskIO.execute {
            val resultCode = ProfileApi().deletePhone(phone)
            BasicApp.instance.appState!!.mainThread.execute {
                progressField.set(false)
                listener?.onResult(resultCode, 2003)
            }

        }
        return null
    }

    /**
     * Used when no token can be obtained. It reports an error-flagged ServiceResult with the same
     * code 2003 that the deletions use.
     */
    private fun deliverEmpty(): Void? {
        val resultCode = ServiceResult()
        resultCode.isError = true
        listener?.onResult(resultCode, 2003)
        return null
    }

    /**
     * The online or offline choice is made on the diskIO executor from the app state at that
     * moment, after openAuthScreen has been called with the same activity.
     */
    fun refresh(activity: Activity?) {
        openAuthScreen(activity)
        BasicApp.instance.appState?.diskIO?.execute {
            if (AppPreferences.getAppState == AppState.AppStateOnline) loadOnline(activity) else loadOffline(activity,null)
        }
    }

    fun loadOnline(activity: Activity?) {
        loadingField.set(true)
        // onlineField is cleared here and set to true only by loadOffline, so it marks data that
        // came from the local store.
        onlineField.set(false)
        progressField.set(true)
        if(AppPreferences.authToken == null || !AppPreferences.authToken!!.isValid())
            readAuthToken(activity,
                { fetchPersonAsync(activity) },
                { loadOffline(activity,null) }
            )
        else
            fetchPersonAsync(activity)
    }

    /**
     * result carries a failed online response. It goes to readUsrPersonFinish only when no person
     * is stored locally, so the failure is surfaced only when there is no cached fallback.
     */
    fun loadOffline(activity: Activity?, result: ServiceResult?): Void? {
        progressField.set(true)
        BasicApp.instance.appState?.diskIO?.execute {
            val person = PersonDao(null).selectFirst(null)
            BasicApp.instance.appState!!.mainThread.execute {
                progressField.set(false)
                onlineField.set(true)
                setPerson(person)
                if (person == null && result != null) {
                    readUsrPersonFinish(result, activity)
                }
            }
        }
        return null
    }

    fun fetchPersonAsync(activity: Activity?): Void? {
        BasicApp.instance.appState!!.diskIO.execute {
            val resultCode = ProfileApi().fetchPerson()
            // A non-zero state counts as a failure just like isError. In that case the stored
            // person is loaded and the listener also receives the result with code -1.
            if (resultCode.isError || resultCode.state != 0) {
                loadOffline(activity,resultCode)
                BasicApp.instance.appState!!.mainThread.execute { listener?.onResult(resultCode, -1) }
            } else
                BasicApp.instance.appState!!.mainThread.execute {
                    progressField.set(false)
                    // The cast assumes success data is a Job2. Any other type throws
                    // ClassCastException on the main thread.
                    val person = resultCode.data as Job2
                    setPerson(person)
                    readUsrPersonFinish(resultCode, activity)
                }

        }
        return null
    }

    /**
     * The first config entry supplies subtitle and userId. Because apply runs on a null receiver
     * too, a null person or an empty config clears both fields. A config with 3 entries sets
     * singleItemState false and showIconField true, while a null, empty or one-entry config hides
     * the icon. resultField is stamped only for a non-null person, which needsRefresh then
     * compares.
     */
    private fun setPerson(person: Job2?) {
        val config = person?.config
        config?.firstOrNull().apply {
            subtitle.set(this?.note)
            userId.set(this?.id)
        }
        singleItemState.set(config == null || (config.size <= 1))
        showIconField.set(!singleItemState.get())
        personData.value = person
        if (person != null) resultField.set(AppPreferences.getLastUpdated)
        loadingField.set(person == null)
    }
}
