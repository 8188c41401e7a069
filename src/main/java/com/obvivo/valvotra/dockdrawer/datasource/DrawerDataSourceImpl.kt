package com.obvivo.valvotra.dockdrawer.datasource

import androidx.paging.PageKeyedDataSource
import com.obvivo.valvotra.connection.ObvivoApiInterface
import com.obvivo.valvotra.datasource.BaseDataSource
import com.obvivo.valvotra.dockdrawer.domain.Mapper
import com.obvivo.valvotra.dockdrawer.model.Drawer
import io.reactivex.disposables.CompositeDisposable
import java.util.regex.Pattern

/**
 * Paged data source that loads drawers from the API and caches them in the factory.
 */
class DrawerDataSourceImpl(
        private val obvivoApiInterface: ObvivoApiInterface,
        private val factory: DrawerDataSourceFactory,
        private val mapper: Mapper,
        private val compositeDisposable: CompositeDisposable,
        pattern: Pattern,
        private val hasAttachment: Int?,
        private val canEdit: Boolean?,
        private val search: String?): BaseDataSource<Drawer>(pattern) {

    override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<String>, callback: PageKeyedDataSource.LoadInitialCallback<String, Drawer>) {
        // A non-empty cache is replayed with the saved next key and no request, so a new source
        // resumes where the previous one stopped. A new search clears the cache first, so the
        // replay always matches the current filters.
        if (factory.cache.isNotEmpty()) {
            callback.onResult(factory.cache.toList(), null, factory.next)
        } else {
            val d = obvivoApiInterface.getDrawers(hasAttachment, canEdit, search)
                    .subscribe({ response ->
                        if (response.isSuccessful) {
                            // With a null body the callback is never called and nothing is cached.
                            val body = response.body() ?: return@subscribe
                            val data = mapper.mapDrawers(body)
                            val paging = parseHeaders(response.headers())
                            // The cache and next key are updated before delivery, so they always
                            // match what the list has received.
                            factory.cache.addAll(data)
                            factory.next = paging.next
                            callback.onResult(data, null, paging.next)
                        }
                    }, { })
            // Tied to the factory's CompositeDisposable, so cleanUp cancels loads still in flight.
            compositeDisposable.add(d)
        }
    }

    override fun loadAfter(params: PageKeyedDataSource.LoadParams<String>, callback: PageKeyedDataSource.LoadCallback<String, Drawer>) {
        // Only the key from the previous page is sent; hasAttachment, canEdit and search are not
        // passed again.
        val d = obvivoApiInterface.getDrawers(params.key)
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        val body = response.body() ?: return@subscribe
                        val data = mapper.mapDrawers(body)
                        val paging = parseHeaders(response.headers())
                        factory.cache.addAll(data)
                        factory.next = paging.next
                        callback.onResult(data, paging.next)
                    }
                }, { })
        compositeDisposable.add(d)
    }

    /**
     * loadInitial always passes null as the previous key, so there is never an earlier page to
     * load.
     */
    override fun loadBefore(params: PageKeyedDataSource.LoadParams<String>, callback: PageKeyedDataSource.LoadCallback<String, Drawer>) {
        //nothing to do
    }

}
