package com.obvivo.valvotra.bulletin.v2.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.obvivo.valvotra.api.Bulletin
import com.obvivo.valvotra.api.User
import com.obvivo.valvotra.connection.ObvivoApiInterface
import com.obvivo.valvotra.connection.event.BulletinsNeedResponseEvent
import com.obvivo.valvotra.di.PerUserSession

import org.greenrobot.eventbus.EventBus

import java.util.Date

import javax.inject.Inject

/**
 * The received bulletins that still need an answer: the swipe deck. Each load posts, as a sticky
 * BulletinsNeedResponseEvent, how many of them are loaded; remove() lowers that count when a card
 * is answered without reloading the deck.
 */
@PerUserSession
class NewBulletinDataSourceFactory @Inject constructor(
    private val api: ObvivoApiInterface,
    private val eventBus: EventBus
) : DataSource.Factory<String, Bulletin>() {

    /**
     * Holds the most recent source so it can be invalidated. postValue is asynchronous, so the
     * value may briefly lag behind create().
     */
    val liveData = MutableLiveData<BulletinDataSource>()

    private var needResponseCount = 0

    /**
     * Local bulletins that the next load puts on top of the deck, once.
     */
    private val testBulletins = mutableListOf<Bulletin>()

    override fun create(): DataSource<String, Bulletin> {
        val source = BulletinDataSource(
            api,
            ObvivoApiInterface.FEED_RECEIVED,
            { it.needsResponse },
            onInitialPage = { page ->
                synchronized(this) {
                    page.addAll(0, testBulletins)
                    testBulletins.clear()
                    needResponseCount = 0
                }
            },
            onPage = { page -> changeCount(page.size) }
        )
        liveData.postValue(source)
        return source
    }

    /**
     * The top card was answered.
     */
    fun remove() {
        changeCount(-1)
    }

    /**
     * Queues a made-up bulletin, needing an answer, for the top of the deck; it shows after the
     * next reload of the list.
     */
    @Synchronized
    fun testAddNewBulletin() {
        val id = -(testBulletins.size + 1)
        testBulletins.add(0, Bulletin(
            id = id,
            title = "Test bulletin",
            body = "This bulletin was added on this device for testing.",
            created = Date(),
            user = User.createDummyUser(),
            needsResponse = true))
    }

    @Synchronized
    private fun changeCount(delta: Int) {
        needResponseCount = maxOf(0, needResponseCount + delta)
        eventBus.postSticky(BulletinsNeedResponseEvent(needResponseCount))
    }
}
