package com.obvivo.valvotra.bulletin.v2.datasource

import androidx.paging.PageKeyedDataSource

import com.obvivo.valvotra.api.Bulletin
import com.obvivo.valvotra.connection.ObvivoApiInterface

/**
 * Pages one bulletin feed (GET /api/bulletins?version=2&feed=...&cursor=...) from the newest page
 * on, keyed by the cursor the server sends as "next". Only bulletins that pass keep are listed; a
 * page that keeps none is skipped and the following one fetched, so paging never stops at an empty
 * page while the feed goes on. Paging runs these loads off the main thread, so they block. A
 * failed request or an empty body delivers nothing, as in the app's other data sources.
 */
class BulletinDataSource(
    private val api: ObvivoApiInterface,
    private val feed: String,
    private val keep: (Bulletin) -> Boolean,
    private val onInitialPage: (MutableList<Bulletin>) -> Unit = {},
    private val onPage: (List<Bulletin>) -> Unit = {}
) : PageKeyedDataSource<String, Bulletin>() {

    private class Page(val bulletins: MutableList<Bulletin>, val next: String?)

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, Bulletin>) {
        val page = fetch(null) ?: return
        onInitialPage(page.bulletins)
        onPage(page.bulletins)
        // The first page is the newest, so there is nothing before it.
        callback.onResult(page.bulletins, null, page.next)
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, Bulletin>) {
        val page = fetch(params.key) ?: return
        onPage(page.bulletins)
        callback.onResult(page.bulletins, page.next)
    }

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, Bulletin>) {
        // Never asked for: the initial page passes no previous key.
    }

    private fun fetch(firstCursor: String?): Page? {
        var cursor = firstCursor
        try {
            while (true) {
                val response = api.getMessages(feed, cursor).blockingGet()
                if (!response.isSuccessful) return null
                val body = response.body() ?: return null
                val kept = body.objects.filter(keep).toMutableList()
                val next = body.next?.takeIf { it.isNotEmpty() }
                if (kept.isNotEmpty() || next == null || next == cursor) {
                    return Page(kept, next)
                }
                cursor = next
            }
        } catch (e: Exception) {
            return null
        }
    }
}
