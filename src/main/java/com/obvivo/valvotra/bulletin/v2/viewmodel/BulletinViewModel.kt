/*
 * Abstract contract for the bulletin screen's view model: paged LiveData lists for sent, viewed
 * and swipeable bulletins, a refresh call per list, acknowledging a bulletin, two permission
 * flags, and a loading, content or error state.
 */
package com.obvivo.valvotra.bulletin.v2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.obvivo.valvotra.api.Bulletin

abstract class BulletinViewModel : ViewModel() {

    abstract fun testAddNewBulletin()

    abstract val sentItemList: LiveData<PagedList<Bulletin>>
    abstract val viewedItemList: LiveData<PagedList<Bulletin>>
    abstract val swipeableItemList: LiveData<PagedList<Bulletin>>

    abstract fun refreshNew()
    abstract fun refreshViewed()
    abstract fun refreshSent()

    abstract fun acknowledgeBulletin(bulletin: Bulletin)

    abstract fun canPostBulletin(): LiveData<Boolean>
    abstract fun bulletinCommentsAvailable(): LiveData<Boolean>

    abstract val state: LiveData<State>

    /**
     * Observers of state receive one of these three singleton objects.
     */
    sealed class State {
        object ShowLoading : State()
        object ShowContent : State()
        object ShowError : State()
    }

}
