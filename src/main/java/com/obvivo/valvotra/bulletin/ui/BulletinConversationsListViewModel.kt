/*
 * Ties the screen's lifecycle to one Realm and one channel subscription. onViewAttached must run
 * first, because the Realm it opens is what onViewResumed subscribes against. Each pause drops the
 * channel stream and each resume starts it again. onViewDetached undoes everything, and onCleared
 * reuses it. Tapped bulletins are fetched on an io thread and handed to the view on the main
 * thread.
 */
package com.obvivo.valvotra.bulletin.ui

import android.util.Log

import androidx.lifecycle.ViewModel

import com.obvivo.valvotra.ValvotraBaseViewInterface
import com.obvivo.valvotra.chat.v2.LassoChatService
import com.obvivo.valvotra.chat.v2.api.Channel
import com.obvivo.valvotra.chat.v2.api.Message
import com.obvivo.valvotra.connection.ObvivoApiInterface

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmConfiguration

import javax.inject.Inject

/**
 * Feeds BulletinConversationsListFragment: the stored bulletin comment channels while the view is
 * resumed, and the bulletin behind a tapped channel. Built by ViewModelProviders, then filled by
 * UserComponent.inject; the Realm is opened when the view attaches and closed when it detaches.
 */
class BulletinConversationsListViewModel : ViewModel(), BulletinConversationsListContract.ViewModel {

    @Inject
    lateinit var realmConfiguration: RealmConfiguration

    @Inject
    lateinit var chatService: LassoChatService

    @Inject
    lateinit var apiInterface: ObvivoApiInterface

    private var view: BulletinConversationsListContract.View? = null
    private var realm: Realm? = null
    /**
     * At most one live channel stream, held only between resume and pause.
     */
    private var channelsSub: Disposable? = null
    /**
     * Bulletin loads in flight. Clearing this on detach disposes them, so a result arriving after
     * detach is dropped rather than delivered to a stale view.
     */
    private val requests = CompositeDisposable()

    override fun onViewAttached(viewCallback: ValvotraBaseViewInterface) {
        // A callback that is not the contract's View throws ClassCastException here.
        view = viewCallback as BulletinConversationsListContract.View
        // Closed again in onViewDetached. The channel results passed to the view come from this
        // instance and stay readable only while it is open.
        realm = Realm.getInstance(realmConfiguration)
    }

    override fun onViewResumed() {
        // Resuming before attach or after detach does nothing.
        val view = view ?: return
        val realm = realm ?: return
        // Disposes any earlier stream, so two resumes without a pause never leave two streams
        // feeding the view.
        channelsSub?.dispose()
        channelsSub = chatService.channels(realm, arrayOf(Channel.ChannelCategory.BULLETIN))
            .subscribe(view.readChannelsConsumer(realm), Consumer { Log.e(TAG, "Can't read bulletin channels", it) })
    }

    override fun onViewPaused() {
        channelsSub?.dispose()
        channelsSub = null
    }

    override fun onViewDetached() {
        // The channel stream is stopped before the Realm it reads from is closed.
        onViewPaused()
        requests.clear()
        realm?.close()
        realm = null
        view = null
    }

    /**
     * The channel's latest message, or an empty one when none is stored.
     */
    override fun lastReadMessage(channel: Channel): Message =
        chatService.getLastMessage(channel) ?: Message()

    override fun clickedChannelForBulletinId(bulletinId: Int) {
        // A tap after detach is ignored.
        val view = view ?: return
        requests.add(apiInterface.getBulletin(bulletinId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view.bulletinConsumer(), Consumer { Log.e(TAG, "Can't load bulletin $bulletinId", it) }))
    }

    override fun onCleared() {
        // Safe to run after an earlier detach, since every step there tolerates a null or
        // already-cleared state.
        onViewDetached()
    }

    companion object {
        private const val TAG = "BulletinConversations"
    }
}
