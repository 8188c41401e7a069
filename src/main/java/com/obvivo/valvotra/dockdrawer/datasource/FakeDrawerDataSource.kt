/*
 * Serves drawers in pages of 30 from the factory's in-memory list, with no network. The first
 * source copies page zero into the factory cache. Later sources replay the whole cache and resume
 * from factory.next, so pages loaded before a refresh survive it.
 */
package com.obvivo.valvotra.dockdrawer.datasource

import androidx.paging.PageKeyedDataSource

import com.obvivo.valvotra.dockdrawer.domain.Mapper
import com.obvivo.valvotra.dockdrawer.model.Drawer

import java.util.ArrayList

class FakeDrawerDataSource(
    private val mapper: Mapper,
    private val factory: FakeDrawerDataSourceFactory,
    private val initial: Boolean
) : PageKeyedDataSource<String, Drawer>() {

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, Drawer>
    ) {
        val items = if (initial) {
            // subList(0, 30) needs at least 30 drawers, and the factory builds 300.
            val drawers = ArrayList(factory.drawers.subList(0, 30))
            factory.cache.addAll(drawers)
            factory.next = "1"

            drawers
        } else ArrayList(factory.cache)

        callback.onResult(items, null, factory.next)
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, Drawer>) {
        val index = params.key.toInt()
        // For key "3", this gives drawers 90 to 119 and a next key of "4". Key "9" gives 270 to
        // 299 with a null next key, which ends paging at 300 items.
        val nextIndex = index * 30
        val nextUrl = if (index < 9) (index + 1).toString() else null

        val drawers = ArrayList(factory.drawers.subList(nextIndex, nextIndex + 30))
        factory.cache.addAll(drawers)
        factory.next = nextUrl

        callback.onResult(drawers, nextUrl)
    }

    /**
     * Nothing loads before the first page, which matches the null previous key that loadInitial
     * passes.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, Drawer>) {
    }
}
