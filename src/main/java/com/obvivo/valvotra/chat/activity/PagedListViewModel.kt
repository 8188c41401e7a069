/*
 * Keeps a sliding window of at most five pages of a list loaded from a paged API, and reports
 * every page added or dropped as a Change on pageChanges so an adapter can mirror the window.
 * Requests run on the io scheduler with no observeOn, so handleNext and handlePrevious, and
 * pageChanges emissions, happen on that background thread. Each response is wrapped in a
 * ResponsePage, whose Link header gives the next and previous cursors, and adding a page at one
 * end can evict the page at the other end. Call firstPage or search first, since nextPage and
 * previousPage do nothing until a request has run and finished.
 */
package com.obvivo.valvotra.chat.activity

import androidx.lifecycle.ViewModel
import com.crashlytics.android.Crashlytics
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import retrofit2.Response
import java.util.ArrayList
import java.util.regex.Pattern

open class PagedListViewModel<T>(
    var apiInterface: PagedApiInterface<T>
) : ViewModel() {

    /**
     * Holds only the latest request; because a finished Single subscription reports isDisposed,
     * its state gates nextPage and previousPage.
     */
    protected var subscription: Disposable? = null
    val pageChanges: PublishSubject<Change<List<T>>> = PublishSubject.create()

    /**
     * Ordered from the earliest loaded page at index 0 to the latest at the end.
     */
    private val pages = ArrayList<ResponsePage<List<T>>>()
    private val maxPages = 5

    /**
     * Cursor for nextPage, taken from the newest page's Link header or from the URL of a page
     * evicted by handlePrevious.
     */
    private var next: String? = null
    /**
     * Stays null after the first page, because handleNext sets it only on eviction; previousPage
     * therefore does nothing until a page has been dropped from the front.
     */
    private var previous: String? = null

    open fun isEmpty() = pages.isEmpty()

    sealed class Change<out T>(
        open val page: T,
        open val position: Position
    ) {
        data class AddChange<out T>(
            override val page: T,
            override val position: Position
        ) : Change<T>(page, position)

        data class RemoveChange<out T>(
            override val page: T,
            override val position: Position
        ) : Change<T>(page, position)
    }

    enum class Position {
        BEGINNING,
        END
    }

    /**
     * Unlike search, this neither disposes the running request nor clears pages or cursors.
     */
    open fun firstPage(id: Int?) {
        subscription = apiInterface.firstPage(id)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response -> handleNext(response) },
                { throwable -> Crashlytics.logException(throwable) }
            )
    }

    fun firstPage() {
        subscription = apiInterface.firstPage()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response -> handleNext(response) },
                { throwable -> Crashlytics.logException(throwable) }
            )
    }

    /**
     * Disposing first keeps a response for the old query from reaching handleNext. The pages and
     * cursors are cleared so paging restarts from the new first page.
     */
    fun search(search: String?) {
        subscription?.dispose()
        pages.clear()
        next = null
        previous = null
        if (apiInterface is SearchableApiInterface) {
            (apiInterface as SearchableApiInterface).search(search)
        }
        firstPage()
    }

    // Loads only once the previous request has finished.
    fun nextPage() {
        // Does nothing while subscription is null, so no page loads before firstPage or search has
        // been called.
        if (subscription?.isDisposed == true) {
            next?.let {
                subscription = apiInterface.nextPage(it)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { response -> handleNext(response) },
                        { throwable -> Crashlytics.logException(throwable)}
                    )
            }
        }
    }

    // Loads only once the previous request has finished.
    fun previousPage() {
        if (subscription?.isDisposed == true) {
            previous?.let {
                subscription = apiInterface.previousPage(it)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { response -> handlePrevious(response) },
                        { throwable -> Crashlytics.logException(throwable)}
                    )
            }
        }
    }

    protected open fun handleNext(response: Response<List<T>>) {
        if (response.isSuccessful) {
            // With five pages held, a sixth evicts page 0 and emits its RemoveChange before the
            // new page's AddChange. The evicted page's URL becomes previous, so previousPage
            // reloads it.
            if (pages.size >= maxPages) {
                val page = pages.removeAt(0)
                previous = page.url
                page.contents?.let { contents ->
                    pageChanges.onNext(Change.RemoveChange(contents, Position.BEGINNING))
                }
            }
            val page = ResponsePage(response)
            next = page.next
            pages.add(page)
            // A page with a null body still counts toward maxPages but emits no change.
            page.contents?.let { contents ->
                pageChanges.onNext(Change.AddChange(contents, Position.END))
            }
        }
    }

    private fun handlePrevious(response: Response<List<T>>) {
        if (response.isSuccessful) {
            if (pages.size >= maxPages) {
                // Mirror of handleNext: the last page is evicted, and its URL becomes next so that
                // nextPage loads it again.
                val page = pages.removeAt(pages.size - 1)
                next = page.url
                page.contents?.let { contents ->
                    pageChanges.onNext(Change.RemoveChange(contents, Position.END))
                }
            }
            val page = ResponsePage(response)
            previous = page.previous
            pages.add(0, page)
            page.contents?.let { contents ->
                pageChanges.onNext(Change.AddChange(contents, Position.BEGINNING))
            }
        }
    }

    class ResponsePage<T>(
        response: Response<T>
    ) {
        /**
         * Captures the first URL between angle brackets in one Link entry.
         */
        val pattern: Pattern = Pattern.compile("<(.*?)>")
        var contents: T? = null
        var next: String? = null
        var previous: String? = null
        var url: String? = null

        init {
            contents = response.body()
            parseHeaders(response)
        }

        // Reads the next, current and previous page URLs from the Link header.
        private fun parseHeaders(response: Response<T>) {
            val header = response.headers()["Link"]
            // A missing header leaves all three URLs null. For an entry such as <p3>; rel="next",
            // next becomes p3.
            header?.split(",")?.let { it ->
                next = null
                for (s in it) {
                    when {
                        s.contains("next") -> next = parseLink(s)
                        s.contains("current") -> url = parseLink(s)
                        s.contains("previous") -> previous = parseLink(s)
                    }
                }
            }
        }

        private fun parseLink(link: String): String? {
            val matcher = pattern.matcher(link)
            if (matcher.find()) {
                return matcher.group(1)
            }
            return null
        }
    }

    companion object {
        /**
         * Removes a page from an adapter's list as one run starting at the page's first item, and
         * gives the run's start. Where the page is not such a run, as when one of its items equals
         * an item of another page or its first item is gone, its items are removed one by one and
         * -1 is given, so the adapter must treat the whole list as changed.
         */
        @JvmStatic
        fun <E> removePage(list: MutableList<E>, page: List<E>): Int {
            val index = list.indexOf(page[0])
            if (index < 0 || index + page.size > list.size) {
                page.forEach { list.remove(it) }
                return -1
            }
            // For list [a, b, c, d, e] and page [c, d], index is 2, and 2 + 2 ≤ 5, so items 2 and
            // 3 are cleared, leaving [a, b, e], and 2 is returned.
            list.subList(index, index + page.size).clear()
            return index
        }
    }

    interface PagedApiInterface<T> {
        fun firstPage(id: Int?): Single<Response<List<T>>>

        fun firstPage(): Single<Response<List<T>>>

        fun nextPage(nextUrl: String): Single<Response<List<T>>>

        fun previousPage(previousUrl: String): Single<Response<List<T>>>
    }

    /**
     * search calls this before firstPage(), so an implementation can apply the query to the
     * following first-page request.
     */
    interface SearchableApiInterface {
        fun search(search: String?)
    }

    interface PagedAdapter<T> {
        fun pageChanged(change: Change<@JvmSuppressWildcards T>)

        fun clearPages()
    }

}
