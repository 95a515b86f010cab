/*
 * Loads a code list chosen by codeListType and publishes it as an EducationItemList through
 * codeListData. Some types are built locally from fixed entries, the session contacts or local
 * repository queries, and others are fetched from the server one page at a time. Every load goes
 * through loadByCodeListType: reload and edits to searchText while searchEnabled is set start
 * again at page 1, and loadNextPage moves to the next page and appends. Server calls run on the
 * disk IO executor and are applied on the main thread, and each call carries a fresh UUID so that
 * only the newest response is used. publishItems either replaces the list or appends to it, and it
 * removes the trailing marker item of kind 1 that signals more pages.
 */
package app.viewmodel

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.AuthRepository
import app.api.CodeListRepository as CodeListApi
import app.calendar.CalendarSearchType
import app.codelist.CodeListRepository
import app.codelist.CodeListType
import app.competence.data.UserRepository
import app.dialogs.AppPreferences
import app.education.EducationItem
import app.education.EducationItemList
import app.model.CodeListQuery
import sk.alsato.sksapa.BasicApp
import sk.alsato.sksapa.R
import java.util.UUID

class CodeListViewModel(application: Application) : BaseReadViewModel(application) {
    /**
     * Set this before calling reload. With CodeListTypeNone, loadByCodeListType matches no branch
     * that loads anything, so nothing is published.
     */
    var codeListType: CodeListType = CodeListType.CodeListTypeNone
    val searchEnabled = ObservableBoolean()
    val title = ObservableField<String>()
    val searchQuery = ObservableField<Any>()
    val refreshing = ObservableBoolean()
    val clearVisible = ObservableBoolean()
    /**
     * Set from the last server page and cleared by loadNextPage before it asks for the next page,
     * so repeated scroll callbacks advance the page only once.
     */
    var hasMore: Boolean = false
        private set
    /**
     * One-based server page number. A reset load puts it back to 1.
     */
    private var page = 1
    /**
     * Assigned in requestList before the background task reads it, and compared with the
     * requestCode echoed back in the result.
     */
    private lateinit var lastCodeListRequest: UUID
    private val _codeListData = MutableLiveData<Any>()

    val searchText = ObservableField<String>()
    val emptyVisible = ObservableBoolean()

    val codeListData: LiveData<Any>
        get() = _codeListData

    init {
        searchEnabled.set(false)
        clearVisible.set(false)
        // While search is enabled, each change to searchText reloads from page 1. clearVisible
        // then follows whether the text is non-empty, and the null check runs before the non-null
        // cast.
        searchText.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, propertyId: Int) {
                if (searchEnabled.get() == true) {
                    loadByCodeListType(true)
                    clearVisible.set(searchText.get() != null && (searchText.get() as CharSequence?)!!.length > 0)
                }
            }
        })
    }

    /**
     * Two fixed entries built from the calendar search type ids and labels. They always replace
     * the list.
     */
    private fun loadCalendarTypes() {
        val data = EducationItemList()
        data.add(EducationItem(CalendarSearchType.SearchCalendarTypeActivity.id, CalendarSearchType.SearchCalendarTypeActivity.label))
        data.add(EducationItem(CalendarSearchType.SearchCalendarTypeAdTest.id, CalendarSearchType.SearchCalendarTypeAdTest.label))
        publishItems(data, true)
    }

    private fun loadChambers() {
        val data = EducationItemList()
        // Each stored session contact becomes one item, with its id and its firstName as the name.
        // An empty session publishes an empty list, which shows the empty view.
        if (AppPreferences.getSyncSession()!!.size > 0) {
            for (contact in AppPreferences.getSyncSession()!!) {
                val item = EducationItem()
                item.id = contact.id
                item.name = contact.firstName
                data.add(item)
            }
        }
        publishItems(data, true)
    }

    /**
     * Two fixed entries with ids 1 and 2 and localized labels. They always replace the list.
     */
    private fun loadCodeTypes() {
        val data = EducationItemList()
        data.add(EducationItem(1, AppPreferences.getString(R.string.CodeType128)))
        data.add(EducationItem(2, AppPreferences.getString(R.string.CodeTypeQR)))
        publishItems(data, true)
    }

    private fun loadByCodeListType(reset: Boolean) {
        emptyVisible.set(false)
        if (reset) {
            page = 1
        }

        // Language, Number, CodeType and CalendarType load locally. Chamber loads from the
        // session. Spec, City, AddressType, Country, EmailType, PhoneType and MessageCategory go
        // to requestList. Any other type publishes nothing.
        if (codeListType == CodeListType.CodeListTypeLanguage) {
            loadLanguages(reset)
        } else if (codeListType == CodeListType.CodeListTypeNumber) {
            loadNumbers()
        } else if (codeListType == CodeListType.CodeListTypeCodeType) {
            loadCodeTypes()
        } else if (codeListType == CodeListType.CodeListTypeCalendarType) {
            loadCalendarTypes()
        } else if (codeListType != CodeListType.CodeListTypeSpec && codeListType != CodeListType.CodeListTypeCity
                && codeListType != CodeListType.CodeListTypeAddressType && codeListType != CodeListType.CodeListTypeCity
                && codeListType != CodeListType.CodeListTypeCountry && codeListType != CodeListType.CodeListTypeEmailType
                && codeListType != CodeListType.CodeListTypePhoneType
                && codeListType != CodeListType.CodeListTypeMessageCategory) {
            if (codeListType == CodeListType.CodeListTypeChamber) {
                loadChambers()
            }
        } else {
            // these types are requested from the server
            requestList(reset)
        }
    }

    /**
     * Runs a custom SQL query that maps usr_number rows to code_id and name, keyed by the number
     * column. The result always replaces the list, so this type is never paged.
     */
    private fun loadNumbers() {
        val cl = CodeListRepository(CodeListType.CodeListTypeNumber, null)
        val query = CodeListQuery()
        query.setCustomQuery("SELECT a.id AS code_id, a.number AS name FROM usr_number a")
        query.setKeyColumn("number")
        val data = cl.queryItems(query, null)
        publishItems(data, true)
    }

    private fun requestList(reset: Boolean) {
        // A new id for each request, stored before the background task starts, so that an older
        // response in flight fails the check below.
        lastCodeListRequest = UUID.randomUUID()
        // The full progress indicator shows only when nothing is listed yet. Otherwise the lighter
        // refreshing flag is used.
        if (_codeListData.value == null || (_codeListData.value as EducationItemList).size == 0) {
            progressField.set(true)
        } else {
            refreshing.set(true)
        }

        BasicApp.instance.appState?.diskIO?.execute(Runnable {
            // log in again with the stored user when there is no valid session
            if (AppPreferences.getSession() == null || !AppPreferences.getSession()!!.isLoggedIn()) {
                val authApi = AuthRepository()
                // If no user is stored, the login is skipped and the fetch below still runs.
                val user = UserRepository(null).findFirst(null)
                if (user != null) {
                    readAuthTokenFinish(authApi.login(user.description, user.name), false, null)
                }
            }

            // Sends the type, the current page, the search text and the request id. The result
            // carries the id back as requestCode.
            val result = CodeListApi().fetchCodeList(codeListType, page, searchText.get() as String?, lastCodeListRequest)
            if (result.requestCode != lastCodeListRequest) {
                // user sent another request without waiting
                return@Runnable
            }

            BasicApp.instance.appState?.mainThread?.execute(Runnable {
                // Both indicators are cleared on success and on error.
                progressField.set(false)
                refreshing.set(false)

                if (result.isError) {
                    // Errors go to the listener with code -1, and the published list stays as it
                    // was.
                    listener!!.onResult(result, -1)
                } else {
                    // For example, with resultCountPage 20, count 20, currentPage 1 and totalPages
                    // 3, hasMore is true. A count of 7, or a currentPage of 3, makes it false.
                    hasMore = result.count == result.resultCountPage && result.totalPages > result.currentPage

                    val data = EducationItemList()
                    data.addAll(result.data as EducationItemList)

                    // if more pages follow, add a LOADING marker item
                    if (hasMore) {
                        // A marker of kind 1, which publishItems strips before it appends the next
                        // page.
                        val item = EducationItem()
                        item.name = "LOADING"
                        item.kind = 1
                        data.add(item)
                    }

                    // Only the server-backed types are published here. This matches the set that
                    // loadByCodeListType sends to requestList.
                    if (codeListType == CodeListType.CodeListTypeCity || codeListType == CodeListType.CodeListTypeSpec
                            || codeListType == CodeListType.CodeListTypeAddressType || codeListType == CodeListType.CodeListTypeCity
                            || codeListType == CodeListType.CodeListTypeCountry || codeListType == CodeListType.CodeListTypeEmailType
                            || codeListType == CodeListType.CodeListTypePhoneType
                            || codeListType == CodeListType.CodeListTypeMessageCategory) {
                        publishItems(data, reset)
                    }
                }
            })
        })
    }

    private fun publishItems(data: EducationItemList, reset: Boolean) {
        // if paging, add to the existing list
        if (!reset && _codeListData.value != null) {
            // drop the trailing LOADING marker
            val list = _codeListData.value as EducationItemList
            // The marker is removed only when the last element has kind 1, so a list without one
            // is appended to as it is.
            if (list.last().kind == 1L) {
                list.removeAt(list.size - 1)
            }

            list.addAll(data)
            // Assigning the same list instance again still notifies observers, because setValue
            // always dispatches.
            _codeListData.value = list

            emptyVisible.set(list.size == 0)
        } else {
            // first page or reset
            if (searchQuery.get() != null && !(searchQuery.get() as CharSequence?)!!.isEmpty()) {
                val item = EducationItem()
                item.id = 0
                item.name = searchQuery.get() as String
                data.add(0, item)
            }

            _codeListData.value = data

            emptyVisible.set(data.size == 0)
        }
    }

    /**
     * Does nothing unless the last page reported more. The append keeps the current list and drops
     * its trailing marker.
     */
    fun loadNextPage() {
        if (hasMore) {
            hasMore = false
            page++
            loadByCodeListType(false)
        }
    }

    /**
     * Returns early for CodeListTypeNone. Otherwise it reads every item of the type in the
     * repository's defaultOrder, with no filter.
     */
    fun loadLanguages(reset: Boolean) {
        if (codeListType == CodeListType.CodeListTypeNone) {
            return
        }

        val data = CodeListRepository(codeListType, null).run { queryItems(null, defaultOrder) }
        publishItems(data, reset)
    }

    /**
     * Restarts the current type from page 1 and replaces the list.
     */
    fun reload() {
        loadByCodeListType(true)
    }
}
