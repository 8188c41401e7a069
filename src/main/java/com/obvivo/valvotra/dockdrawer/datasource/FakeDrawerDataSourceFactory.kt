/*
 * Supplies FakeDrawerDataSource instances backed by 300 generated drawers. This factory also holds
 * the cache and next key that successive sources read and extend. Only the first source it creates
 * is marked initial.
 */
package com.obvivo.valvotra.dockdrawer.datasource

import androidx.paging.DataSource

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.dockdrawer.domain.Mapper
import com.obvivo.valvotra.dockdrawer.model.AttachStatus
import com.obvivo.valvotra.dockdrawer.model.Drawer

import java.util.ArrayList

import javax.inject.Inject

@PerActivity
class FakeDrawerDataSourceFactory @Inject constructor(private val mapper: Mapper) :
    DrawerDataSourceFactory() {

    private var initial = true
    val drawers: List<Drawer>

    init {
        val list = ArrayList<Drawer>(300)

        // Status alternates by index, so 0 is MissingItem and 1 is HasItem.
        for (index in 0 until 300) {
            list.add(
                Drawer(
                    index, "Drawer $index", false, index, "",
                    if (index%2 == 0) AttachStatus.MissingItem else AttachStatus.HasItem
                )
            )
        }

        drawers = list
    }

    override fun create(): DataSource<String, Drawer> {
        val dataSource = FakeDrawerDataSource(mapper, this, initial)

        // Clearing the flag after the first create makes every later source replay the cache
        // instead of starting over.
        initial = false

        liveData.postValue(dataSource)

        return dataSource
    }

    /**
     * There is nothing to dispose, because the fake sources never subscribe to anything.
     */
    override fun cleanUp() {
    }
}
