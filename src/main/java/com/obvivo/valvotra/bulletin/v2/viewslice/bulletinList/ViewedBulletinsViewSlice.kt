/*
 * A viewed-bulletins list slice: the base class behaviour bound to the archiveListView view and to
 * the objects injected under the viewed names.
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
class ViewedBulletinsViewSlice @Inject constructor(
    @Named("viewedLiveData") actionLiveData: MutableLiveData<BulletinListViewSlice.Action>,
    layoutManager: LinearLayoutManager,
    @Named("viewedAdapter") adapter: BulletinAdapter) :
    BulletinListViewSliceImpl(R.id.archiveListView, actionLiveData, layoutManager, adapter)
