/*
 * Loads notifications page by page for the chosen category and remembers which user they were
 * loaded for. refresh records the user id and starts again from page 1. loadMore fetches the next
 * page with the shared filter on the disk I/O executor and appends it on the main thread.
 */
package app.viewmodel

import android.app.Activity
import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.NotificationRepository
import app.data.SearchData
import app.dialogs.AppPreferences
import app.messages.model.MessageList
import sk.alsato.sksapa.BasicApp
import sk.alsato.sksapa.R

/**
 * Received messages page by page, filtered by category.
 */
class MessagesViewModel(application: Application) : BaseReadViewModel(application) {
    private val messagesData = MutableLiveData<MessageList?>()
    private val filter = SearchData()
    private var page = 0
    private var hasMore = false
    private var userId = 0L

    val messages: LiveData<MessageList?> get() = messagesData
    /** Name of the chosen category. */
    val title = ObservableField<String?>().apply { set(application.getString(R.string.Search_CategoryAll)) }

    /**
     * Also true when a different user has logged in since the last refresh, so the previous user's
     * list is not shown.
     */
    fun needsRefresh() = messagesData.value == null || userId != AppPreferences.getUserId

    fun canLoadMore() = hasMore

    fun setCategory(id: Long, name: String?) {
        // Only changes the filter. The list is replaced on the next refresh, and a loadMore before
        // that appends pages of the new category to the old rows.
        filter.categoryId = id
        title.set(name)
    }

    fun refresh(activity: Activity?) {
        page = 0
        userId = AppPreferences.getUserId
        messagesData.value = null
        loadMore(activity)
    }

    fun loadMore(activity: Activity?) {
        hasMore = false
        progressField.set(true)
        if (AppPreferences.authToken == null || !AppPreferences.authToken!!.isValid())
            readAuthToken(activity, { loadPage() }, { null })
        else loadPage()
    }

    private fun loadPage(): Void? {
        val requested = ++page
        BasicApp.instance.appState!!.diskIO.execute {
            val result = NotificationRepository().fetchNotifications(requested, filter)
            BasicApp.instance.appState!!.mainThread.execute {
                progressField.set(false)
                if (result.isError) {
                    listener?.onResult(result, -1)
                } else {
                    // For example, 10 rows with a page size of 10 on page 1 of 2 allow another
                    // page; page 2 of 2 does not.
                    hasMore = result.count == result.resultCountPage && result.totalPages > result.currentPage
                    val list = MessageList()
                    messagesData.value?.let { list.addAll(it) }
                    list.addAll(result.data as MessageList)
                    messagesData.value = list
                    loadingField.set(list.isEmpty())
                }
            }
        }
        return null
    }
}
