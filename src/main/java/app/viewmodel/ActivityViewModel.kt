/*
 * Loads one activity record by id into observable fields for data binding. load() marks progress,
 * then either calls loadActivity() directly when AppPreferences holds a valid auth token or hands
 * it to readAuthToken as the first of two callbacks. loadActivity() queries ActivityRepository on
 * the diskIO executor and applies the outcome on mainThread. Errors go to listener with code -1,
 * and successes fill activityData and the visibility flags.
 */
package app.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ActivityRepository
import app.dialogs.AppPreferences
import sk.alsato.sksapa.BasicApp
import model.Item

class ActivityViewModel(application: Application,
                        private val activityId: Long): BaseReadViewModel(application) {
    private var activityData = ObservableField<Item?>()
    val contentVisible = ObservableBoolean()

    fun getActivityData() = activityData
    val item: ObservableField<Item?> get() = activityData
    val loading: ObservableBoolean get() = progressField

    init {
        activityData.set(null)
        loadingField.set(true)
    }

    fun load() {
        progressField.set(true)
        if(AppPreferences.authToken == null || !AppPreferences.authToken!!.isValid())
            readAuthToken(null,
                { loadActivity() },
                { loadFailedAction() }
            )
        else
            loadActivity()
    }

    /**
     * The fetch runs off the main thread and every field write happens inside the mainThread
     * block. The Void? return type, always null, lets the lambdas given to readAuthToken return
     * Void?.
     */
    private fun loadActivity(): Void? {
        val service = ActivityRepository()
        BasicApp.instance.appState?.diskIO?.execute {
            val result = service.fetchActivityById(activityId)
            BasicApp.instance.appState?.mainThread?.execute {
                progressField.set(false)
                if(result.isError) {
                    listener?.onResult(result,-1)
                } else {
                    activityData.set(result.data as Item?)
                    // A successful call whose data is null keeps content hidden and leaves
                    // loadingField true instead of reporting an error.
                    contentVisible.set(activityData.get() != null)
                    loadingField.set(activityData.get() == null)
                }
            }
        }
        return null
    }

    private fun loadFailedAction(): Void? {
        return null
    }

    @Suppress("UNCHECKED_CAST")
    class Factory(private val application: Application,
                  private val activityId: Long): ViewModelProvider.NewInstanceFactory() {
        /**
         * Whatever modelClass is requested, this builds an ActivityViewModel with the stored id
         * and casts it unchecked to T.
         */
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            return ActivityViewModel(application,activityId) as T
        }
    }
}
