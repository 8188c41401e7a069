/*
 * A sent-bulletins list slice: the base class behaviour bound to the sentListView view and to the
 * objects injected under the sent names.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvivo.valvotra.R
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.adapter.BulletinAdapter
import javax.inject.Inject
import javax.inject.Named

/**
 * The named qualifiers select which injected action LiveData and adapter this list uses.
 */
class SentBulletinListViewSlice @Inject constructor(
    @Named("sentLiveData") actionLiveData: MutableLiveData<BulletinListViewSlice.Action>,
    layoutManager: LinearLayoutManager,
    @Named("sentAdapter") adapter: BulletinAdapter) :
    BulletinListViewSliceImpl(R.id.sentListView, actionLiveData, layoutManager, adapter)
