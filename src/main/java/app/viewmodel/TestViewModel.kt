/*
 * Pages through search results from AdTestRepository and appends each page to the questionsData
 * LiveData. restart() re-reads the filter, clears the list, zeroes requestCount and bumps
 * generation, so that responses from an earlier search are dropped. After each full page, when
 * more pages remain, a placeholder entry with trackCount 1 is appended. The next page removes it
 * before adding its own items, so at most one placeholder sits at the end of the list.
 */
package app.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.AdTestRepository
import app.dialogs.AppPreferences
import sk.alsato.sksapa.BasicApp
import app.media.FileEntry
import app.media.FileEntryList

class TestViewModel(application: Application) : BaseReadViewModel(application) {
    private var canAddQuestion = false
    private var questionsData: MutableLiveData<FileEntryList?> = MutableLiveData()
    private var requestCount = 0
    /**
     * Each loadTest captures this value, and a response whose captured value no longer matches
     * after a restart is discarded.
     */
    private var generation = 0
    private var filter = AppPreferences.calendarSearch

    fun getCanAddQuestion() = canAddQuestion
    fun getQuestionsData(): LiveData<FileEntryList?> = questionsData

    init {
        questionsData.value = null
    }

    /**
     * Unlike restart, this keeps requestCount, generation and filter.
     */
    fun reset() {
        questionsData.value = null
    }

    fun restart(activity: Activity?) {
        // filter is first read at construction, so restart picks up any later change to
        // calendarSearch.
        filter = AppPreferences.calendarSearch
        loadingField.set(false)
        progressField.set(true)
        questionsData.value = null
        requestCount = 0
        generation++
        load(activity)
    }

    fun load(activity: Activity?) {
        canAddQuestion = false
        if (AppPreferences.authToken == null || !AppPreferences.authToken!!.isValid()) {
            readAuthToken(null,
                { loadTest() },
                { loadFailedAction() }
            )
        } else loadTest()
    }

    private fun loadTest(): Void? {
        val repo = AdTestRepository()
        // requestCount is increased before the fetch and sent to searchAdTests. After restart
        // zeroes it, the first request sends 1.
        requestCount++
        val requestGeneration = generation
        BasicApp.instance.appState?.diskIO?.execute {
            val result = repo.searchAdTests(requestCount, filter)
            BasicApp.instance.appState?.mainThread?.execute {
                // Drops the response if restart ran while this request was in flight.
                if (requestGeneration != generation) return@execute
                progressField.set(false)
                if (result.isError) {
                    listener?.onResult(result, -1)
                } else {
                    // For example, count 20 with resultCountPage 20, totalPages 3 and currentPage
                    // 1 allows another page. A short page of 12 or the last page does not.
                    canAddQuestion = result.count == result.resultCountPage && result.totalPages > result.currentPage
                    var res = questionsData.value
                    res = if (res == null)
                        result.data as FileEntryList
                    else {
                        val items = FileEntryList(res).apply {
                            // The trailing placeholder from the previous page is removed before
                            // the new items are appended.
                            if (size > 0 && last().trackCount == 1) {
                                remove(last())
                            }
                            addAll(result.data as FileEntryList)
                        }
                        items
                    }
                    if (canAddQuestion) {
                        // placeholder entry marking that another page can be loaded
                        val entry = FileEntry().apply { trackCount = 1; requestCount = this@TestViewModel.requestCount }
                        res.add(entry)
                    }
                    questionsData.value = res
                    // loadingField is true only when the merged list is empty.
                    loadingField.set(questionsData.value?.size == 0)
                }
            }
        }
        return null
    }

    private fun loadFailedAction(): Void? {
        return null
    }
}
