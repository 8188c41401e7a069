/*
 * Drives a SwipeDeck view with a paged bulletin adapter and turns its swipe callbacks into
 * actions. The deck is set up on the lifecycle ON_CREATE event, so containerView must be available
 * by then. New pages go to the adapter, swipes post Swiped actions to the injected LiveData, and
 * an empty deck asks the adapter for more.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.paging.PagedList
import com.daprlabs.cardstack.SwipeDeck
import com.obvivo.valvotra.R
import com.obvivo.valvotra.api.Bulletin
import com.obvivo.valvotra.base.BaseViewSlice
import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.adapter.BulletinSwipeDeckAdapter
import javax.inject.Inject

class SwipeDeckViewSliceImpl @Inject constructor(
    private val actionLiveData: MutableLiveData<SwipeDeckViewSlice.Action>,
    private val adapter: BulletinSwipeDeckAdapter,
) : BaseViewSlice(), SwipeDeckViewSlice, SwipeDeck.SwipeEventCallback {

    override fun showBulletins(bulletins: PagedList<Bulletin>) {
        adapter.submitList(bulletins)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // The deck is looked up by id on every call rather than kept in a field.
        containerView.findViewById<SwipeDeck>(R.id.swipeDeck).setAdapter(adapter)
        containerView.findViewById<SwipeDeck>(R.id.swipeDeck).setLeftImage(R.id.left_image)
        containerView.findViewById<SwipeDeck>(R.id.swipeDeck).setRightImage(R.id.right_image)
        // Registers this object, so the swipe callbacks below come from the deck.
        containerView.findViewById<SwipeDeck>(R.id.swipeDeck).setEventCallback(this)
    }

    // START BULLETIN DECK INTERFACE
    override fun getAction(): MutableLiveData<SwipeDeckViewSlice.Action> {
        return actionLiveData
    }

    override fun cardSwipedLeft(position: Int) {
        // Setting value directly requires the main thread, which is where touch callbacks normally
        // run.
        actionLiveData.value = SwipeDeckViewSlice.Action.Swiped(adapter.getItem(position))
    }

    override fun cardSwipedRight(position: Int) {
        // Emits the same action as a left swipe, so observers cannot tell the direction.
        actionLiveData.value = SwipeDeckViewSlice.Action.Swiped(adapter.getItem(position))
    }

    override fun cardsDepleted() {
        // Paging is triggered from the deck running empty.
        adapter.getMore()
    }

    override fun swipeTopCard() {
        // Programmatic swipe, which also ends in cardSwipedRight and so posts a Swiped action.
        containerView.findViewById<SwipeDeck>(R.id.swipeDeck).swipeTopCardRight(300)
    }

    /**
     * Touch down and up are required by the callback interface but ignored here.
     */
    override fun cardActionDown() { }
    override fun cardActionUp() { }
    // END BULLETIN DECK INTERFACE
}
