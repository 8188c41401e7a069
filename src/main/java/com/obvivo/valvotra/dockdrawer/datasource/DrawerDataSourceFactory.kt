/*
 * Base paging factory that holds state shared by the drawer sources it creates: the next page key,
 * the filters, the loaded items and the most recently created source.
 */
package com.obvivo.valvotra.dockdrawer.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.obvivo.valvotra.dockdrawer.model.Drawer

abstract class DrawerDataSourceFactory: DataSource.Factory<String, Drawer>() {

    var next: String? = null

    open val hasAttachment: Int? = null
    open val canEdit: Boolean? = null
    var search: String? = null

    val cache = ArrayList<Drawer>()

    val liveData = MutableLiveData<DataSource<String, Drawer>>()

    abstract fun cleanUp()

}
