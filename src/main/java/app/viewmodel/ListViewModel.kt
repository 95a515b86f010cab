/*
 * Loads activity search results page by page and collects them in LiveData. refresh starts again
 * from the first page. loadMore fetches the next page with the current calendar search filter on
 * the disk I/O executor and merges it on the main thread.
 */
package app.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ActivityRepository
import app.dialogs.AppPreferences
import model.ItemList
import sk.alsato.sksapa.BasicApp

/**
 * Activities found by the calendar filter, page by page; each page is added to the list.
 */
class ListViewModel(application: Application) : BaseReadViewModel(application) {
    private val itemsData = MutableLiveData<ItemList?>()
    private var page = 0
    private var hasMore = false

    val items: LiveData<ItemList?> get() = itemsData

    fun canLoadMore() = hasMore

    fun reset() {
        // Clears only the items; page and hasMore keep their values.
        itemsData.value = null
    }

    fun refresh(activity: Activity?) {
        page = 0
        itemsData.value = null
        loadMore(activity)
    }

    fun loadMore(activity: Activity?) {
        // canLoadMore stays false while a page loads, so callers that check it do not start
        // another load.
        hasMore = false
        progressField.set(true)
        if (AppPreferences.authToken == null || !AppPreferences.authToken!!.isValid())
            readAuthToken(activity, { loadPage() }, { null })
        else loadPage()
    }

    private fun loadPage(): Void? {
        // page is raised before the request, so the first request after refresh asks for page 1.
        val requested = ++page
        val filter = AppPreferences.calendarSearch
        BasicApp.instance.appState!!.diskIO.execute {
            val result = ActivityRepository().searchActivities(requested, filter)
            BasicApp.instance.appState!!.mainThread.execute {
                progressField.set(false)
                if (result.isError) {
                    listener?.onResult(result, -1)
                } else {
                    // A next page exists only when this one is full and not the last.
                    hasMore = result.count == result.resultCountPage && result.totalPages > result.currentPage
                    val list = ItemList()
                    itemsData.value?.let { list.addAll(it) }
                    list.addAll(result.data as ItemList)
                    // A new list with the old and new rows is assigned, so observers get a fresh
                    // instance rather than a changed one.
                    itemsData.value = list
                    loadingField.set(list.isEmpty())
                }
            }
        }
        return null
    }
}
