/*
 * Loads drawer documents page by page from the API for a paged list, with each page keyed by the
 * link URLs read from the response headers. The first load calls getDrawerItems with the sort,
 * search and drawer filter. Later loads follow the next or previous URL from an earlier page
 * through getDrawerItemsUrl. Each subscription goes into the shared CompositeDisposable, so its
 * owner can end all pending requests at once.
 */
package com.obvivo.valvotra.dockdrawer.datasource

import com.obvivo.valvotra.connection.ObvivoApiInterface
import com.obvivo.valvotra.datasource.BaseDataSource
import com.obvivo.valvotra.dockdrawer.domain.Mapper
import com.obvivo.valvotra.dockdrawer.model.Document

import io.reactivex.disposables.CompositeDisposable

import java.util.regex.Pattern

class DrawerItemDataSource(
    private val obvivoApiInterface: ObvivoApiInterface,
    private val mapper: Mapper,
    private val compositeDisposable: CompositeDisposable,
    pattern: Pattern,
    private val sort: String,
    private val search: String?,
    private val drawerId: Int?
) : BaseDataSource<Document>(pattern) {

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, Document>
    ) {
        // An unsuccessful response, a null body or an error returns without calling the callback,
        // so that request delivers no page.
        compositeDisposable.add(
            obvivoApiInterface.getDrawerItems(null, sort, search, drawerId)
                .subscribe({ response ->

                    if (!response.isSuccessful) return@subscribe

                    response.body()?.let { documentLink ->
                        val records = mapper.mapDocuments(documentLink)

                        // The inherited parseHeaders turns the response headers into the previous
                        // and next page keys.
                        val links = parseHeaders(response.headers())

                        // These keys are what loadBefore and loadAfter receive as params.key, and
                        // a null key means there are no more pages in that direction.
                        callback.onResult(records, links.previous, links.next)
                    }
                }) {
                }
        )
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, Document>) {
        compositeDisposable.add(
            obvivoApiInterface.getDrawerItemsUrl(params.key)
                .subscribe({ response ->
                    if (!response.isSuccessful) return@subscribe

                    response.body()?.let { list ->
                        val arrayList = mapper.mapDocuments(list)

                        val links = parseHeaders(response.headers())

                        // Only the next key is passed, so the following loadAfter continues
                        // forward from this page.
                        callback.onResult(arrayList, links.next)
                    }
                }) {}
        )
    }

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, Document>) {
        compositeDisposable.add(
            obvivoApiInterface.getDrawerItemsUrl(params.key)
                .subscribe({ response ->
                    if (!response.isSuccessful) return@subscribe

                    response.body()?.let { list ->
                        val arrayList = mapper.mapDocuments(list)

                        val links = parseHeaders(response.headers())

                        // Only the previous key is passed, so paging continues backward from here.
                        callback.onResult(arrayList, links.previous)
                    }
                }) {}
        )
    }
}
