/*
 * Backs one chat conversation: it loads a channel, exposes it and other UI signals through Rx
 * subjects, reads messages from a Realm opened for this object's lifetime, and forwards user
 * actions such as send, delete, report, react, read markers and typing to the chat service.
 * channelSubject is the hub: the typing listener, typing bubbles and read markers use its latest
 * channel, and they do nothing or wait until one has been loaded. Realm-managed messages are
 * copied out before they go to the service. Long-lived subscriptions sit in fields so that a
 * repeat call or onCleared can cancel them, and onCleared also unregisters from the event bus and
 * closes the realm.
 */
package com.obvivo.valvotra.chat.v2

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import com.crashlytics.android.Crashlytics
import com.obvivo.valvotra.UserSession
import com.obvivo.valvotra.api.User
import com.obvivo.valvotra.chat.v2.api.Channel
import com.obvivo.valvotra.chat.v2.api.Message
import com.obvivo.valvotra.chat.v2.api.Option
import com.obvivo.valvotra.connection.ObvivoApiInterface
import com.obvivo.valvotra.connection.event.UserChangedEvent
import io.reactivex.MaybeObserver
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults
import io.realm.exceptions.RealmException
import io.realm.rx.CollectionChange
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.HttpException
import retrofit2.Response

const val TYPING_TIMEOUT: Long = 4

class ConversationViewModel(private val obvivoApiInterface: ObvivoApiInterface,
                            private val userSession: UserSession,
                            val chatService: LassoChatService,
                            realmConfiguration: RealmConfiguration,
                            private val eventBus: EventBus,
                            private val disposable: CompositeDisposable)
    : ViewModel() {

    companion object {
        const val TAG = "conversationViewModel"
    }

    private var channel: Channel? = null
    // boolean indicates whether the user is in onboarding
    private val onboarding: Boolean = !userSession.user.onboard
    /**
     * Latest input type, prompt and options taken from the newest message; replays the last value
     * to late subscribers.
     */
    val inputTypeSubject: BehaviorSubject<Triple<String, String, List<Option>>> = BehaviorSubject.create()
    /**
     * Holds the loaded channel; the typing listener, typing bubbles and read markers all read from
     * it.
     */
    val channelSubject: BehaviorSubject<Channel> = BehaviorSubject.create()
    /**
     * Emits true when the channel detail request fails with a 404.
     */
    val dismissSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val channelDetailSubject: PublishSubject<Channel> = PublishSubject.create()
    val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val finishSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Receives TypingBubble items from handleUserTyping.
     */
    val typingBubbleSubject: Subject<TypingIndicator> = BehaviorSubject.create()
    /**
     * Raw typing on/off events from setIsTyping; the only input of the typing listener.
     */
    private val userTypingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Opened per view model and closed in onCleared; messages managed by it are copied before they
     * are sent to the chat service.
     */
    private val realm: Realm = Realm.getInstance(realmConfiguration)
    private var channelDisposable: Disposable? = null
    private var historyDisposable: Disposable? = null
    /**
     * Holds typing bubble lookups still running, so onCleared can cancel them.
     */
    private var typingBubbleDisposable: CompositeDisposable = CompositeDisposable()
    private var monumentDisposable: Disposable? = null
    private var readMessageDisposable: Disposable? = null

    /**
     * Declared after channelSubject and userTypingSubject because its initialiser reads both;
     * placed above them, it would see null fields.
     */
    private val typingDisposable: Disposable = createTypingListener(userTypingSubject)

    init {
        // Registered so handleUserChanged receives UserChangedEvent; unregistered in onCleared.
        eventBus.register(this)
        if (onboarding) {
            Log.i(TAG, "User is in onboarding chat")
        }
    }

    /**
     * Turns raw typing events into typing calls to the chat service. Three streams are merged:
     * each change of value; a false sent four seconds after the latest true, cancelled by any
     * newer event; and a true every four seconds for a window that held only true events. The
     * debounce keeps the last value of any burst within 300 ms, and withLatestFrom drops values
     * until channelSubject has a channel. Example, with buffer windows counted from 0 s: true at 0
     * s and 2 s, then nothing, sends true at about 0.3 s and 4.3 s, and false at about 6.3 s.
     */
    private fun createTypingListener(typingObservable: Observable<Boolean>): Disposable {
        return typingObservable.distinctUntilChanged()
                .mergeWith(typingObservable.switchMap { event ->
            if (event) {
                // Event was a typing event, so start a timer and emit a false event after four seconds
                Observable.timer(4L, TimeUnit.SECONDS).map { false }
            } else {
                // Event was not a typing event, so we emit nothing
                Observable.empty<Boolean>()
            }
        }).mergeWith(typingObservable.buffer(4L, TimeUnit.SECONDS) //Await four seconds
                .filter { it.isNotEmpty() }
                .filter { !it.contains(false) }
                .map {
                    true
                }
        ).debounce(300, TimeUnit.MILLISECONDS)
                .withLatestFrom(channelSubject, BiFunction<Boolean, Channel, Pair<Boolean, Channel>> { first, second ->
                    Pair(first, second)
                }).flatMapSingle {
                    // A failed typing call becomes an empty success, so the stream, and every
                    // later typing call, keeps running.
                    chatService.typing(it.second, it.first).onErrorReturnItem(Response.success(null))
                }
                .subscribe({
                }, {
                    Log.e(TAG, "error", it)
                })
    }

    /**
     * Wraps the chat service's message changes for a channel. On each non-empty change it pushes
     * the newest message's input type and options to inputTypeSubject, with a fixed prompt,
     * falling back to "default" and an empty list. An empty collection pushes nothing, so the
     * previous input type stays.
     */
    fun getChannelChanges(channel: Channel): Observable<CollectionChange<RealmResults<Message>>> {
        val messageChanges: Observable<CollectionChange<RealmResults<Message>>> = chatService.messages(realm, channel)

        return messageChanges.doOnNext {
            if (it.collection.isEmpty()) {
                return@doOnNext
            }

            // whenever collection changes, emit a new input type, in case its been updated
            val message: Message? = it.collection[it.collection.size - 1]
            val inputType = message?.payload?.inputType ?: "default"
            val options = message?.payload?.options ?: listOf()
            inputTypeSubject.onNext(Triple(inputType, "Select an Option", options))
        }
    }

    /**
     * Replaces any running request, so only the latest result is applied. On success the channel
     * is stored and published. On a 404 the channel stored earlier, if any, is left through the
     * chat service and the screen is told to dismiss. Any other error changes nothing.
     */
    fun loadChannelDetail(channelId: Int) {
        channelDisposable?.dispose()
        channelDisposable = chatService.channelDetail(channelId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    channel = it
                    channelSubject.onNext(it)
                }, {
                    if (it is HttpException && it.response()?.code() == 404) {
                        channel?.let {
                            chatService.leaveChannel(it.id)
                        }

                        dismissSubject.onNext(true)
                    }
                })
    }

    /**
     * Publishes the loaded channel, if any, to channelDetailSubject, and returns false in every
     * case.
     */
    fun clickedChannelDetails(): Boolean {
        channel?.let {
            channelDetailSubject.onNext(it)
        }
        return false
    }

    /**
     * Finds the first channel member who is not the signed-in user; for example, members [me, 7,
     * 9] give user 7. An unsuccessful response, or a channel with no other member, yields no item,
     * so lastOrError fails with NoSuchElementException.
     */
    fun getUserForChannel(channelId: Int): Single<User> {
        return obvivoApiInterface.getChannelUsers(channelId, true)
                .subscribeOn(Schedulers.io())
                .filter { it.isSuccessful }
                .map { it.body() ?: listOf() }
                .flatMapObservable { Observable.fromIterable(it) }
                .filter { it.id != userSession.user.id }
                .take(1)
                .lastOrError()
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun setIsTyping(isTyping: Boolean) {
        userTypingSubject.onNext(isTyping)
    }

    /**
     * Drops an invalid message with a log entry. A Realm-managed message is first copied to a
     * detached object, so the send does not carry a live object tied to this view model's realm.
     */
    fun clickedSendMessage(message: Message, context: Context) {
        if (!message.isValidMessage) {
            Log.e("Chat", "Invalid message $message")
            return
        }

        val messageToSend = if (message.isManaged)
            realm.copyFromRealm(message)
        else
            message

        sendMessageInternal(messageToSend, context)
    }

    /**
     * Publishes another user's typing state as a bubble. The user comes from the chat service's
     * cache or, if it is not there, from a fetch that errors when it finds nobody. The channel is
     * only waited for, using the current or next channelSubject value, and takes no part in the
     * result.
     */
    fun handleUserTyping(userId: Int, isTyping: Boolean) {
        val userSingle = chatService.getUser(userId)?.let {
             Single.just(it)
        } ?: run {
            chatService.getUserFromLasso(userId).toSingle()
        }

        val channelSingle = channelSubject
                .subscribeOn(Schedulers.io())
                .take(1)
                .singleOrError()

        userSingle.zipWith(channelSingle, BiFunction<
                    User, Channel, TypingBubble> {
                        t1: User, _: Channel -> return@BiFunction TypingBubble(t1, isTyping)
                    }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: SingleObserver<TypingBubble> {
                    // Kept in typingBubbleDisposable while the lookup runs, so onCleared can
                    // cancel it; it is removed on either outcome.
                    private var disposable: Disposable? = null

                    override fun onSuccess(t: TypingBubble) {
                        typingBubbleSubject.onNext(t)
                        disposable?.let {
                            typingBubbleDisposable.remove(disposable!!)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                        typingBubbleDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        disposable?.let { typingBubbleDisposable.remove(it) }
                    }
                })
    }

    /**
     * Unfinished drafts are stored per channel id in the user session.
     */
    fun getStoredUnfinishedMessage(channelId: Int): String? {
        return userSession.getUnfinishedMessageForChannel(channelId)
    }

    fun saveUnfinishedMessage(message: String, channelId: Int) {
        userSession.saveUnfinishedMessageForChannel(message, channelId)
    }

    /**
     * Messages with an attachment URI take the attachment path, which needs a context; all others
     * are sent plainly, and a failure is logged.
     */
    private fun sendMessageInternal(message: Message, context: Context) {
        val observable = if (message.attachmentUri != null) {
            chatService.sendMessageWithAttachment(message, context)
        } else {
            chatService.sendMessage(message)
        }

        observable.subscribe(object: MessageObserver(disposable) {
            override fun onError(e: Throwable) {
                Log.e("Chat", "Message failed to send!", e)
            }
        })
    }

    /**
     * Cancels any earlier history request before starting a new one; results and errors get no
     * handling here.
     */
    fun fetchHistory(channelId: Int) {
        historyDisposable?.dispose()
        historyDisposable = chatService.history(channelId).subscribe({

        }, {

        })
    }

    /**
     * Does nothing until a channel has been loaded.
     */
    fun fetchHistory() {
        channel?.let {
            val id = it.id
            fetchHistory(id)
        }
    }

    /**
     * Errors are reported to Crashlytics; a success needs no handling here.
     */
    fun fetchLatest(channelId: Int) {
        chatService.getLatestMessages(channelId)
                .subscribe({

                }, {
                    Crashlytics.logException(it)
                })
    }

    /**
     * Fires finishSubject only for a user who was onboarding when this view model was created and
     * whose session now shows onboarding done; every later event fires it again.
     */
    @Subscribe
    fun handleUserChanged(event: UserChangedEvent) {
        // when the user has finished onboarding, finish
        if (onboarding) {
            val user = userSession.user
            if (user.onboard) {
                // user is now finished, should finish
                finishSubject.onNext(true)
            }
        }
    }

    /**
     * Sends a detached copy of the message, and cancels the previous call if it is still running;
     * errors go to Crashlytics.
     */
    fun handleMonument(message: Message) {
        monumentDisposable?.dispose()

        val monumentSingle = chatService.handleMonument(realm.copyFromRealm(message))
        monumentDisposable = monumentSingle.subscribe ({

        }, {
            Crashlytics.logException(it)
        })
    }

    /**
     * Marks a message read only if its id is above the channel's lastRead: with lastRead 10,
     * message 12 is sent and message 9 is skipped. Because it follows channelSubject, the check
     * runs against the current channel and again for every later channel emission.
     */
    fun updateLastRead(message: Message) {
        readMessageDisposable?.dispose()

        val messageRead = channelSubject.filter {
            message.id > it.lastRead
        }.flatMap { channel ->
                    // The marker moves locally once the server has it: a call that the next one
                    // cancels leaves it where it was, so that the next call sends it again.
                    chatService.messageRead(message).doOnNext {
                        chatService.updateChannelMessageRead(channel, message)
                    }
                }

        readMessageDisposable = messageRead.subscribe({

        }, {
            Crashlytics.logException(it)
        })
    }

    /**
     * Never returns null: an id with no cached user gives a dummy user built from that id.
     */
    fun getUserDetail(userId: Int): User {
        val user = chatService.getUser(userId)

        return if (user != null) {
            user
        } else {
            User.createDummyUser(userId)
        }
    }

    fun updateUser(userId: Int) {
        chatService.updateUser(userId)
    }

    fun clickedDeleteMessage(messageToDelete: Message) {
        // Messages with a negative id are only deleted from Realm; others are deleted through the chat service
        try {
            // A RealmException from the local delete or from the copy ends the call with no other
            // effect; a server-side delete sends a detached copy, tracked in the shared
            // disposable.
            if (messageToDelete.id < 0) {
                realm.executeTransaction {
                    messageToDelete.deleteFromRealm()
                }
            } else {
                chatService.deleteMessage(realm.copyFromRealm(messageToDelete)).subscribe(object: MessageObserver(disposable){

                })
            }
        } catch (e: RealmException) {   }
    }

    /**
     * Resolves to true only for a successful report response. A RealmException while copying the
     * message is thrown before any request and gives false.
     */
    fun clickedReportMessage(messageToDelete: Message): Single<Boolean> {
        return try {
            chatService.reportMessage(realm.copyFromRealm(messageToDelete))
            .map { it.isSuccessful }
        } catch (e: RealmException) {
            Single.just(false)
        }
    }

    /**
     * Reaction changes are tracked in the shared disposable through MessageObserver; their results
     * get no handling here.
     */
    fun setMessageReaction(messageId: Int, reaction: String) {
        chatService.setMessageReaction(messageId, reaction).subscribe(object: MessageObserver(disposable){

        })
    }

    fun clearMessageReaction(messageId: Int, reaction: String) {
        chatService.clearMessageReaction(messageId, reaction).subscribe(object: MessageObserver(disposable){

        })
    }

    /**
     * Fetches the message again through the chat service; the returned message is not used here.
     */
    fun reloadMessage(messageId: Int) {
        chatService.getMessage(messageId).subscribe(object: MessageObserver(disposable){

        })
    }

    /**
     * Cancels every subscription this class keeps in a field, stops event delivery, then closes
     * the realm.
     */
    override fun onCleared() {
        monumentDisposable?.dispose()
        channelDisposable?.dispose()
        historyDisposable?.dispose()
        typingBubbleDisposable.dispose()
        readMessageDisposable?.dispose()
        eventBus.unregister(this)
        realm.close()
        typingDisposable.dispose()
        super.onCleared()
    }

    /**
     * Keeps the composite in step with running calls: the subscription is added on subscribe and
     * removed on success, error or completion, so the composite holds only calls still in flight.
     * One observer serves both Single and Maybe sources.
     */
    abstract inner class MessageObserver(private val compositeDisposable: CompositeDisposable) : SingleObserver<Message>, MaybeObserver<Message> {
        private var disposable: Disposable? = null

        override fun onSubscribe(d: Disposable) {
            disposable = d
            compositeDisposable.add(d)
        }

        override fun onSuccess(t: Message) {
            disposable?.let {
                compositeDisposable.remove(it)
            }
        }

        override fun onError(e: Throwable) {
            disposable?.let {
                compositeDisposable.remove(it)
            }
        }

        override fun onComplete() {
            disposable?.let {
                compositeDisposable.remove(it)
            }
        }
    }

}
