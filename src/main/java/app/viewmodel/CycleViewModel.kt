/*
 * Loads education data for a chosen cycle and sends or downloads certificates. Each action follows
 * the same two-step path. A public request method sets loading and, when there is no logged-in
 * session, calls readAuthToken with the matching load as the continuation and loadOffline as the
 * alternative. The load method makes the ProfileApi call on the disk IO executor and applies the
 * result on the main thread. Cycle results fill selectedCycle and educationData, and certificate
 * results go to the listener with codes 2001 and 2008.
 */
package app.viewmodel

import android.app.Activity
import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ProfileApi
import app.dialogs.AppPreferences
import app.dialogs.ErrorDialog
import app.model.Measurement
import app.model.ReadingList
import app.net.ServiceResult
import sk.alsato.sksapa.BasicApp
import sk.alsato.sksapa.R

class CycleViewModel(application: Application) : PersonViewModel(application) {

    private val cycleLoading = ObservableBoolean()
    /**
     * Set when any request starts and cleared on the main thread once its result arrives, whether
     * it succeeded or failed.
     */
    private val _loading = ObservableBoolean()
    private val _educationData = MutableLiveData<ReadingList>()
    private val _selectedCycle = ObservableField<Measurement>()

    val educationData: LiveData<ReadingList>
        get() = _educationData

    val selectedCycle: ObservableField<Measurement>
        get() = _selectedCycle

    val loading: ObservableBoolean
        get() = _loading

    /** The registration number chosen in the header. */
    val hintField: ObservableField<String?>
        get() = subtitle

    init {
        cycleLoading.set(true)
    }

    /**
     * Without a valid session, loading waits for readAuthToken. Otherwise it starts at once.
     */
    fun requestCycle(activity: Activity?, cycle: Measurement) {
        cycleLoading.set(true)
        _loading.set(true)
        if (AppPreferences.getSession() == null || !AppPreferences.getSession()!!.isLoggedIn()) {
            readAuthToken(activity, { loadCycle(activity, cycle) }, { loadOffline(activity, null) })
        } else {
            loadCycle(activity, cycle)
        }
    }

    fun loadCycle(activity: Activity?, usrCycle: Measurement): Void? {
        BasicApp.instance.appState!!.diskIO.execute(Runnable {
            val educationApi = ProfileApi()
            var result = ServiceResult()
            val data = personData.value
            var hasExams = false
            // Education is fetched only when the loaded person has a primary measurement.
            // Otherwise no API call is made, and the main-thread block checks the default
            // ServiceResult.
            val measurement = data?.measurements?.findPrimary()
            hasExams = measurement != null

            if (hasExams) {
                // Queries by the cycle's stamp, with 0 as the second argument.
                result = educationApi.fetchEducation(usrCycle.stamp, 0)
            }

            BasicApp.instance.appState!!.mainThread.execute(Runnable {
                _loading.set(false)
                // A non-zero state counts as a failure just like isError. The dialog needs a
                // non-null activity, and on failure the selection and data are left unchanged.
                if (result.isError || result.state != 0) {
                    if (activity != null) {
                        ErrorDialog.helper.showError(result, activity, R.string.ReadDataResult_Error2, false, false)
                    }
                } else {
                    // The selected cycle is set before the data is posted, so observers of
                    // educationData already see the matching cycle.
                    _selectedCycle.set(usrCycle)
                    _educationData.value = result.data as ReadingList
                }
            })
        })
        return null
    }

    fun requestByType(activity: Activity?, type: String, id: Long) {
        _loading.set(true)
        if (AppPreferences.getSession() == null || !AppPreferences.getSession()!!.isLoggedIn()) {
            readAuthToken(activity, { loadByType(activity, type, id) }, { loadOffline(activity, null) })
        } else {
            loadByType(activity, type, id)
        }
    }

    /**
     * Sends the certificate identified by typeId and id. The outcome is not interpreted here and
     * goes straight to the listener.
     */
    private fun loadByType(activity: Activity?, typeId: String, id: Long): Void? {
        BasicApp.instance.appState!!.diskIO.execute(Runnable {
            val educationApi = ProfileApi()
            var result = ServiceResult()
            result = educationApi.sendCertificate(typeId, id)

            BasicApp.instance.appState!!.mainThread.execute(Runnable {
                _loading.set(false)
                // Code 2001 marks a sendCertificate result. If no listener is set, the result is
                // dropped.
                listener?.onResult(result, 2001)
            })
        })
        return null
    }

    fun requestByPeriod(activity: Activity?, patientId: Long, typeId: Int, id: Long) {
        _loading.set(true)
        if (AppPreferences.getSession() == null || !AppPreferences.getSession()!!.isLoggedIn()) {
            readAuthToken(activity, { loadByPeriod(activity, patientId, typeId, id) }, { loadOffline(activity, null) })
        } else {
            loadByPeriod(activity, patientId, typeId, id)
        }
    }

    /**
     * Downloads the certificate for the given patient, type and id. As with sending, the outcome
     * is passed through unchanged.
     */
    private fun loadByPeriod(activity: Activity?, patientId: Long, typeId: Int, id: Long): Void? {
        BasicApp.instance.appState!!.diskIO.execute(Runnable {
            val educationApi = ProfileApi()
            var result = ServiceResult()
            result = educationApi.downloadCertificate(patientId, typeId, id)

            BasicApp.instance.appState!!.mainThread.execute(Runnable {
                _loading.set(false)
                // Code 2008 marks a downloadCertificate result. If no listener is set, the result
                // is dropped.
                listener?.onResult(result, 2008)
            })
        })
        return null
    }
}
