/*
 * Gives the bulletin screen three paged lists (sent, viewed and new), flags for posting rights and
 * unread comments, and refresh and acknowledge actions. The constructor seeds the posting flag and
 * subscribes to the event bus, and onCleared unsubscribes. Push events arrive through the bus and
 * become refresh calls. Each refresh calls invalidate on the current value of the matching
 * factory's liveData.
 */
package com.obvivo.valvotra.bulletin.v2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.obvivo.valvotra.UserSession
import com.obvivo.valvotra.api.Bulletin
import com.obvivo.valvotra.bulletin.v2.datasource.NewBulletinDataSourceFactory
import com.obvivo.valvotra.bulletin.v2.datasource.SentBulletinDataSourceFactory
import com.obvivo.valvotra.bulletin.v2.datasource.ViewedBulletinDataSourceFactory
import com.obvivo.valvotra.bulletin.v2.domain.AckBulletinUseCase
import com.obvivo.valvotra.connection.event.BulletinPushEvent
import com.obvivo.valvotra.connection.event.UnreadBulletinChannelCountChangedEvent
import com.obvivo.valvotra.connection.event.UpdateBulletinPushEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BulletinViewModelImpl(
    userSession: UserSession,
    override val state: MediatorLiveData<BulletinViewModel.State>,
    private val sentList: LiveData<PagedList<Bulletin>>,
    private val viewedList: LiveData<PagedList<Bulletin>>,
    private val newList: LiveData<PagedList<Bulletin>>,
    private val sentFactory: SentBulletinDataSourceFactory,
    private val newFactory: NewBulletinDataSourceFactory,
    private val viewedFactory: ViewedBulletinDataSourceFactory,
    private val canPostLiveData: MutableLiveData<Boolean>,
    private val ackBulletinUseCase: AckBulletinUseCase,
    private val eventBus: EventBus,
    private val bulletinCommentsLiveData: MutableLiveData<Boolean>) : BulletinViewModel()
{
    init
    {
        // Set once at construction from the session user; nothing in this class updates it again.
        canPostLiveData.value = userSession.user.canPost()
        // Registering makes the bus call the @Subscribe methods below. It also delivers any sticky
        // comment-count event at once, so the comments flag is set without waiting for a new post.
        eventBus.register(this)
    }

    override fun onCleared()
    {
        // Unregistering stops the bus from holding and calling into a view model that has been
        // cleared.
        eventBus.unregister(this)
    }

    override fun bulletinCommentsAvailable() = bulletinCommentsLiveData

    override val sentItemList get() = sentList
    override val viewedItemList get() = viewedList
    override val swipeableItemList get() = newList

    override fun refreshSent()
    {
        // The ?. call makes this a no-op while the factory's liveData still holds null.
        sentFactory.liveData.value?.invalidate()
    }

    override fun refreshNew()
    {
        newFactory.liveData.value?.invalidate()
    }

    override fun refreshViewed()
    {
        viewedFactory.liveData.value?.invalidate()
    }

    override fun canPostBulletin() = canPostLiveData

    override fun acknowledgeBulletin(bulletin: Bulletin)
    {
        ackBulletinUseCase.execute(bulletin)
        newFactory.remove()
    }

    @Subscribe
    fun handleNewBulletins(event: BulletinPushEvent)
    {
        refreshNew()
    }

    @Subscribe
    fun handleUpdateBulletin(event: UpdateBulletinPushEvent)
    {
        // This handler refreshes all three lists whatever the event contains.
        refreshNew()
        refreshViewed()
        refreshSent()
    }

    @Subscribe(sticky = true)
    fun handleNewBulletinComments(event: UnreadBulletinChannelCountChangedEvent)
    {
        // True when at least one channel is reported and false for an empty list; for example, two
        // channels give true.
        bulletinCommentsLiveData.value = !event.channels.isEmpty()
    }

    override fun testAddNewBulletin()
    {
        newFactory.testAddNewBulletin()
        // The post goes back through the bus to this registered instance, so handleNewBulletins
        // runs refreshNew by the same path a real push takes.
        eventBus.post(BulletinPushEvent())
    }
}
