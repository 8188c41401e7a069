/*
 * Holds the channel shown on a detail screen and turns actions on it (adding or removing members,
 * renaming, leaving or deleting, toggling notifications) into service calls whose results reach
 * observers through three subjects. setChannel must run first, because every other action reads
 * the lateinit channel, and it also starts the detail fetch. usersListChanged carries success
 * flags for membership changes, channelChanged carries fetched or toggled channel state, and
 * finishedEditing signals a rename or a leave/delete. All subscriptions share one
 * CompositeDisposable that is cleared with the ViewModel.
 */
package com.obvivo.valvotra.chat.activity

import androidx.lifecycle.ViewModel
import com.crashlytics.android.Crashlytics
import com.obvivo.valvotra.api.User
import com.obvivo.valvotra.chat.v2.ChatApi
import com.obvivo.valvotra.chat.v2.LassoChatService
import com.obvivo.valvotra.chat.v2.api.Channel
import com.obvivo.valvotra.chat.v2.api.ChannelNotifyRequestBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class ChannelDetailViewModel @Inject constructor(
    private val chatService: LassoChatService,
    private val chatApi: ChatApi): ViewModel() {

    /**
     * Only the notification toggle replaces this after setChannel; a detail fetch or rename emits
     * a new channel without storing it.
     */
    private lateinit var channel: Channel
    private var subscriptions = CompositeDisposable()

    var usersListChanged = PublishSubject.create<Boolean>()
    var channelChanged = PublishSubject.create<Channel>()
    var finishedEditing = PublishSubject.create<Channel>()

    fun setChannel(channel: Channel) {
        this.channel = channel
        getChannelDetail()
    }

    fun removeUser(user: User) {
        subscriptions.add(chatService.removeUserFromChannel(channel, user)
            .subscribe(Consumer {
                // Emits false for an unsuccessful response; a thrown error emits nothing and is
                // only logged.
                usersListChanged.onNext(it.isSuccessful)
            }, Consumer { Crashlytics.logException(it)}))
    }

    fun addUsers(users: List<User>) {
        subscriptions.add(chatService.addUsersToChannel(channel, users)
            .subscribe(Consumer {
                usersListChanged.onNext(it.isSuccessful)
            }, Consumer { Crashlytics.logException(it)}))
    }

    private fun getChannelDetail() {
        subscriptions.add(chatService.channelDetail(channel.id)
            .subscribe(Consumer { channel -> channelChanged.onNext(channel)},
                Consumer { Crashlytics.logException(it)}))
    }

    fun renameChannel(title: String) {
        // An unchanged title sends no request and emits nothing on finishedEditing.
        if (channel.title != title) {
            subscriptions.add(chatService.renameChannel(channel, title)
                .subscribe(Consumer { channel -> finishedEditing.onNext(channel)},
                    Consumer { Crashlytics.logException(it)}))
        }
    }

    fun leaveOrDeleteChannel() {
        // On success this emits the channel held here, not the value the service returned.
        subscriptions.add(chatService.leaveOrDeleteChannel(channel)
            .subscribe(Consumer { finishedEditing.onNext(channel)},
                Consumer { Crashlytics.logException(it)}))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending requests so their callbacks stop reaching the subjects; the container
        // stays usable.
        subscriptions.clear()
    }

    fun toggleChannelNotifications(shouldNotify: Boolean) {

        // Unlike the service calls above, this one sets its own threads: the request runs on io
        // and the result is handled on the main thread.
        subscriptions.add(chatApi.toggleNotifications(channel.id, ChannelNotifyRequestBody(shouldNotify))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer{
                // A success with an empty body counts as failure. Successful responses replace
                // the stored channel, so re-emitting it restores the last confirmed state.
                if(it.isSuccessful && it.body() != null) {
                    channel = it.body()!!
                    channelChanged.onNext(channel)
                }
                else {
                    // Reset the toggle. There was an error
                    channelChanged.onNext(channel)
                }
            }, Consumer {
                // Reset the toggle. There was an error
                channelChanged.onNext(channel)
                Crashlytics.logException(it)
            }))
    }
}
