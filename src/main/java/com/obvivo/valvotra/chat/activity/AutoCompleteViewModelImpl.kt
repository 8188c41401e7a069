package com.obvivo.valvotra.chat.activity

import androidx.lifecycle.ViewModel

import com.obvivo.valvotra.chat.v2.api.WatchWord
import com.obvivo.valvotra.connection.ObvivoApiInterface

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

/**
 * Watch-word suggestions for '#' in the message editor.
 */
class AutoCompleteViewModelImpl @Inject constructor(
    private val obvivoApi: ObvivoApiInterface
) : ViewModel() {

    /**
     * Each search emits the matching words once, on an io thread.
     */
    val watchWords: PublishSubject<List<WatchWord>> = PublishSubject.create()

    private var fetch: Disposable? = null

    /**
     * Loads the watch words and emits those containing query, ignoring case; an empty query
     * matches all. A newer search cancels one still running, and a failed load emits nothing.
     */
    fun fetchWatchWords(query: String) {
        fetch?.dispose()
        fetch = obvivoApi.getWatchWords()
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                val words = response.body()
                if (response.isSuccessful && words != null) {
                    watchWords.onNext(words.filter { it.word.contains(query, true) })
                }
            }, { })
    }

    override fun onCleared() {
        fetch?.dispose()
    }
}
