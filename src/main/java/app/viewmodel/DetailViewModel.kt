/*
 * Fetches one ad test and exposes it to data binding. load shows progress and checks that a valid
 * auth token exists. loadTest then fetches on the disk I/O executor and hands the result back on
 * the main thread.
 */
package app.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.AdTestRepository
import app.dialogs.AppPreferences
import app.media.FileEntry
import sk.alsato.sksapa.BasicApp

/**
 * Loads one ad test by its id (the test detail).
 */
class DetailViewModel(application: Application, private val testId: Long) : BaseReadViewModel(application) {
    val item = ObservableField<FileEntry?>()
    val contentVisible = ObservableBoolean()

    fun load() {
        progressField.set(true)
        if (AppPreferences.authToken == null || !AppPreferences.authToken!!.isValid())
            // Without a valid token, loadTest is passed to readAuthToken as a lambda instead of
            // being called here.
            readAuthToken(null, { loadTest() }, { null })
        else loadTest()
    }

    private fun loadTest(): Void? {
        BasicApp.instance.appState!!.diskIO.execute {
            val result = AdTestRepository().fetchAdTestById(testId)
            BasicApp.instance.appState!!.mainThread.execute {
                progressField.set(false)
                // Progress ends for both outcomes. An error goes to the listener with code -1;
                // otherwise contentVisible is true only for a non-null test.
                if (result.isError) {
                    listener?.onResult(result, -1)
                } else {
                    item.set(result.data as FileEntry?)
                    contentVisible.set(item.get() != null)
                }
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    class Factory(private val application: Application, private val testId: Long) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Needed because the view model takes testId in its constructor, and the default factory
         * cannot supply it.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = DetailViewModel(application, testId) as T
    }
}
