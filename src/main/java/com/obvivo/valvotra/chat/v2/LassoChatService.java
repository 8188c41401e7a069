/*
 * Sits between the chat server API (chatApi) and the local Realm store (persistenceManager):
 * network results are written into the store, and screens read live store queries through methods
 * such as channels and messages. Sending first stores the message locally with a "pending" or
 * "waiting" status, then posts it and stores the server's reply together with the local id.
 * Attachment messages are uploaded first, and if the server still has to process the file, the
 * message is parked in mapMessagesPending under the attachment uid until onAttachmentSuccess posts
 * it. History is fetched in pages that recurse until enough real messages are collected, and the
 * static helpers read and write the mention markup matched by patternMention. Subscriptions the
 * service starts itself are added to the caller-supplied CompositeDisposable, which stop disposes.
 */
package com.obvivo.valvotra.chat.v2;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.Formatter;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.crashlytics.android.Crashlytics;
import com.obvivo.valvotra.api.Attachment;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.api.teams.GroupChannelUsersListRequestBody;
import com.obvivo.valvotra.attachment.AttachmentHandler;
import com.obvivo.valvotra.chat.Mention;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.chat.v2.api.Message;
import com.obvivo.valvotra.chat.v2.api.MessageSendRequestBody;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.rx.CollectionChange;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;
import retrofit2.Response;

public class LassoChatService
{
    private static final String TAG = "Chat";
    /**
     * Target count of messages without amends that historyInner tries to gather per history
     * request; amend messages come along but are not counted.
     */
    private static final int HISTORY_PAGE_SIZE = 25;

    private final ChatApi chatApi;
    private final ChatPersistenceManager persistenceManager;
    private final AttachmentHandler attachmentHandler;
    /**
     * Maps an attachment uid to the local id of the message waiting on that attachment's
     * processing; filled by sendMessageAfterAttachment (on the main thread, after observeOn) and
     * drained by onAttachmentSuccess.
     */
    private Map<String, Integer> mapMessagesPending = new ArrayMap<>();
    /**
     * Shared with the caller; once stop has disposed it, RxJava disposes anything later added to
     * it straight away, so refreshChannels and onAttachmentSuccess no longer keep their work
     * running.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Each of these two fields holds only the most recent request of its kind, so starting a new
     * one disposes the previous one first.
     */
    private Disposable userDetailSub;
    private Disposable channelDetailSub;

    private static Pattern patternMention = Pattern.compile("\\[@([^\\[]+)]\\(user#([^)]+)\\)", Pattern.MULTILINE);

    public LassoChatService(ChatApi chatApi,
                            ChatPersistenceManager persistenceManager,
                            AttachmentHandler attachmentHandler, CompositeDisposable compositeDisposable) {
        this.chatApi = chatApi;
        this.persistenceManager = persistenceManager;
        this.attachmentHandler = attachmentHandler;
        this.compositeDisposable = compositeDisposable;

        // The full channel refresh starts as soon as the service is built; refreshAllChannels
        // already persists the result, so the success handler has nothing to do, and errors are
        // only logged.
        compositeDisposable.add(refreshAllChannels().subscribe(
                channels ->
                {
                },
                e -> Log.e(TAG, "refreshingChannels", e)));
    }

    public void stop()
    {
        // userDetailSub is not part of the composite, so it has to be disposed on its own.
        if (userDetailSub != null) {
            userDetailSub.dispose();
        }
        compositeDisposable.dispose();
    }

    @NonNull
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public void handleNewMessage(Message message) {
        // The message is stored even when it names no channel; only the channel lookup is skipped
        // in that case.
        persistenceManager.persistMessage(message, null);

        if (message.getChannel() == null) {
            Log.e(TAG, "subjectMessageIncoming: empty channel ID");
            return;
        }

        Channel channel = persistenceManager.getChannel(message.getChannel());
        // An unknown channel triggers a details fetch whose result is stored; any earlier fetch
        // still in flight is cancelled, so back-to-back messages for different unknown channels
        // keep only the last fetch.
        if (channel == null) {
            if (channelDetailSub != null)
                channelDetailSub.dispose();

            channelDetailSub = chatApi.getChatChannelDetails(message.getChannel())
                    .subscribe(
                            persistenceManager.persistChannel(),
                            e -> Log.e(TAG, "incoming: ", e));
        }
    }

    private Single<Response<Attachment>> uploadAttachment(@NonNull Message message,
                                                          @NonNull Context context) {
        // A missing URI becomes an error here, which sendMessageWithAttachment turns into a
        // "failed" message instead of throwing.
        if (message.getAttachmentUri() == null) {
            return Single.error(new IllegalArgumentException("Message doesn't contain a URI"));
        }

        return attachmentHandler.uploadAttachment(context, Uri.parse(message.getAttachmentUri()));
    }

    /**
     * Flow: store the message as "waiting", upload the file, attach the upload result to the
     * stored message, then either post it now or defer it until processing finishes. Every error
     * is turned into the original message marked "failed", so callers get a message back rather
     * than an error and must check its status.
     */
    public Single<Message> sendMessageWithAttachment(@NonNull Message m,
                                                     @NonNull Context context) {
        createWaitingMessagePlaceholder(m);
        return uploadAttachment(m, context)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response ->
                {
                    Attachment a = response.body();
                    if (!response.isSuccessful() || a == null || a.getUid() == null) {
                        Log.e(TAG, "Attachment failed!");
                        return Single.error(new IllegalStateException("Server rejected image"));
                    }

                    // The stored copy is read back after the attachment is added, so that the
                    // message that gets sent carries the attachment.
                    addAttachmentToMessage(m, a);

                    Message updatedMessage = persistenceManager.getMessage(m.getId());
                    if (updatedMessage != null) {
                        // A missing needsProcessing flag counts as true, so the post is deferred
                        // unless the server explicitly reports false.
                        boolean needsProcessing = a.getNeedsProcessing() == null || a.getNeedsProcessing();
                        if (needsProcessing) {
                            // sent later, once the attachment has been processed
                            sendMessageAfterAttachment(a.getUid(), updatedMessage);
                            // The stored message comes back still "waiting"; the actual post
                            // happens later in onAttachmentSuccess.
                            return Single.just(updatedMessage);
                        } else {
                            return sendMessage(updatedMessage);
                        }
                    } else {
                        return Single.error(new IllegalStateException("Message not persisted"));
                    }
                })
                .onErrorReturn(throwable ->
                {
                    // Network I/O failures are expected and are not logged; any other error is
                    // logged. Both paths mark the message "failed".
                    if ( !(throwable instanceof IOException) ) {
                        Log.e(TAG, "sendMessageWithAttachment", throwable);
                    }
                    m.setStatus("failed");
                    return m;
                })
                .doOnSuccess(message ->
                {
                    if (message.getAttachment()!= null) {
                        String size = (!message.getAttachment().getFileType().isEmpty()) ? message.getAttachment().getFileType() : "image/jpeg";
                        if (message.getAttachment().getFileSize() != null) {
                            String readableSize = Formatter.formatFileSize(context, message.getAttachment().getFileSize());
                        }
                    }
                    // Runs for both outcomes, so a failed message is stored with its "failed"
                    // status as well; the placeholder's id is passed along as in sendMessage.
                    persistenceManager.persistMessage(message, m.getId());
                });
    }

    public Single<Message> sendMessage(@NonNull Message m) {
        // A message not yet stored (not Realm-managed) is marked "pending" and saved first so it
        // shows at once. Stored messages, such as the ones sendMessageWithAttachment and
        // onAttachmentSuccess pass in, keep their current status.
        if (!m.isManaged()) {
            m.setStatus("pending");
            persistenceManager.persistUnsentMessage(m);
        }

        Integer channelId = m.getChannel();
        // With no channel the Single fails before any request is made, and a message stored just
        // above stays "pending".
        if (channelId == null) {
            return Single.error(new NullPointerException());
        }

        // The request runs on the io scheduler, while marking the result and writing it to the
        // store happen on the main thread.
        return chatApi.sendMessage(channelId, new MessageSendRequestBody(m))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(posted -> {
                    posted.setRead(true);
                    posted.setStatus("sent");
                    // The server's ts is kept: a message the server stamped later (such as a bot's
                    // reply to this one) must not sort before it.

                    return posted;
                })
                .onErrorReturn(e -> {
                    String messageSize = (m.getBody() != null) ? String.valueOf(m.getBody().length()) : "null";
                    Log.e(TAG, "Message failed to send", e);
                    m.setStatus("failed");
                    return m;
                })
                .doOnSuccess(posted -> {
                    String messageSize = (m.getBody() != null) ? String.valueOf(m.getBody().length()) : "null";
                    // Stores either the server copy or the failed local copy, passing the local id
                    // so the store can relate it to the message saved before sending.
                    persistenceManager.persistMessage(posted, m.getId());
                });
    }

    private void addAttachmentToMessage(@NonNull Message m, @NonNull Attachment a) {
        persistenceManager.addAttachmentToMessage(m, a);
    }

    public Single<Message> deleteMessage(Message message) {
        // The server's version of the deleted message is stored on an io thread.
        return chatApi.deleteMessage(message.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSuccess(persistenceManager::persistMessage);
    }

    public Single<Response<Message>> reportMessage(Message message) {
        return chatApi.reportMessage(message.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSuccess(messageResponse -> {
                    // When the server gives no usable body, the local message passed in is stored
                    // again, so there is still one store write per report.
                    if (messageResponse.isSuccessful() && messageResponse.body() != null) {
                        persistenceManager.persistMessage(messageResponse.body());
                    } else {
                        persistenceManager.persistMessage(message);
                    }
                });
    }

    /**
     * Only one of the three createChannel arguments is set per call type: the other user here, the
     * bulletin id in createBulletinChannel. doOnError shows a notification but does not stop the
     * error from reaching the subscriber.
     */
    public Single<Channel> createDirectMessageChannel(int otherUserId) {
        return chatApi.createChannel(otherUserId, null, null)
                .doOnError(throwable -> {
                    Log.i(TAG, "Failed to create room");
                    EventBus.getDefault().post(
                            new LocalNotificationEvent("Failed to create room", 3));
                })
                .doOnSuccess(persistenceManager.persistChannel());
    }

    public Single<Channel> createGroupChannel(List<User> users) {
        // Unlike the direct and bulletin variants, this request is forced onto the io scheduler.
        return chatApi.createChannel(new GroupChannelUsersListRequestBody(users))
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    Log.i(TAG, "Failed to create room");
                    EventBus.getDefault().post(
                            new LocalNotificationEvent("Failed to create room", 3));
                })
                .doOnSuccess(persistenceManager.persistChannel());
    }


    public Single<Channel> createBulletinChannel(int bulletinId) {
        return chatApi.createChannel(null, bulletinId, null)
                .doOnError(
                        throwable -> {
                            Log.i(TAG, "Failed to create channel");
                            EventBus.getDefault().post(
                                    new LocalNotificationEvent("Failed to create channel", 3));
                        })
                .doOnSuccess(persistenceManager.persistChannel());
    }

    public Single<Channel> renameChannel(Channel channel, String newName) {
        // The renamed channel is returned but not stored here.
        return chatApi.updateChannelName(channel.getId(), newName)
                .subscribeOn(Schedulers.io());
    }

    public Single<Response<List<User>>> removeUserFromChannel(Channel channel, User lu) {
        // Retrofit delivers non-2xx statuses as a Response rather than an error, so the
        // notification appears only for transport failures; callers must check isSuccessful.
        return chatApi.deleteChannelUser(channel.getId(), lu.getId())
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    Log.i(TAG, "Couldn't remove user");
                    EventBus.getDefault().post(
                            new LocalNotificationEvent("Couldn't remove user!", 3));
                });
    }

    public Single<Response<List<User>>> addUsersToChannel(Channel channel, List<User> users) {
        return chatApi.addChannelUsers(channel.getId(), new GroupChannelUsersListRequestBody(users))
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> {
                    Log.i(TAG, "Couldn't add users");
                    EventBus.getDefault().post(
                            new LocalNotificationEvent("Couldn't add users!", 3));
                });
    }

    public Single<Response<Void>> leaveOrDeleteChannel(@NonNull Channel c) {
        // The local channel is deleted only when the server answers with a success status; on a
        // failed status the local copy is kept, and on a transport failure a notification is
        // posted.
        return chatApi.deleteChannel(c.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable ->
                {
                    Log.i(TAG, "Couldn't delete channel");
                    EventBus.getDefault().post(new LocalNotificationEvent("Couldn't delete channel!", 3));
                })
                .doOnSuccess(voidResponse -> {
                    if (voidResponse.isSuccessful()) {
                        leaveChannel(c.getId());
                    }
                });
    }

    Single<Response<Void>> archiveChannel(@NonNull Channel c) {
        // Same flow as leaveOrDeleteChannel, including the notification text and the local
        // removal, only calling the archive endpoint.
        return chatApi.archiveChannel(c.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable ->
                {
                    Log.i(TAG, "Couldn't delete channel");
                    EventBus.getDefault().post(new LocalNotificationEvent("Couldn't delete channel!", 3));
                })
                .doOnSuccess(voidResponse -> {
                    if (voidResponse.isSuccessful()) {
                        leaveChannel(c.getId());
                    }
                });
    }

    public void leaveChannel(Integer channelId) {
        persistenceManager.deleteChannel(channelId);
    }

    public void deleteBulletinChannel(@NonNull Integer bulletinId) {
        persistenceManager.deleteChannelForBulletin(bulletinId);
    }

    public Single<Channel> channelDetail(Integer channelId) {
        return chatApi.getChatChannelDetails(channelId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSuccess(persistenceManager.persistChannel())
                .doOnError(throwable -> {
                    // A 404 means the server no longer has the channel, so the local copy is
                    // removed; the error still reaches the subscriber.
                    if (throwable instanceof HttpException) {
                        Response<?> response = ((HttpException) throwable).response();
                        if (response.code() == 404) {
                            leaveChannel(channelId);
                        }
                    }
                });
    }

    public Single<Channel> getChannel(Integer channelId) {
        // The local copy is used when present; otherwise channelDetail fetches it and stores it.
        Channel c = persistenceManager.getChannel(channelId);
        if (c != null) {
            return Single.just(c);
        } else {
            return channelDetail(channelId);
        }
    }

    public Observable<CollectionChange<RealmResults<Channel>>> channels(@NonNull Realm realm,
                                                                        @Nullable @Channel.ChannelCategory String[] categories) {
        // Realm instances belong to one thread, so the query is set up on the main thread, and
        // realm must be an instance opened there.
        return persistenceManager.channels(realm, categories)
                .subscribeOn(AndroidSchedulers.mainThread());
    }


    @Nullable
    public User getUser(@NonNull Integer userId) {
        return persistenceManager.getUser(userId);
    }

    /**
     * Fetches a user from the server and stores them locally
     */
    public void updateUser(@NonNull Integer userId) {
        if (userDetailSub != null) {
            userDetailSub.dispose();
        }
        // Unsuccessful responses and empty bodies are filtered out, so only real users reach the
        // store; errors are only printed.
        userDetailSub = chatApi.getUser(userId)
                .subscribeOn(Schedulers.io())
                .filter(Response::isSuccessful)
                .map(Response::body)
                .filter(user -> user != null)
                .subscribe(persistenceManager::persistOrUpdateUser,
                        e -> e.printStackTrace());
    }

    /**
     * Fetches user from Lasso and stores them locally
     */
    @NonNull Maybe<User> getUserFromLasso(@NonNull Integer userId) {
        // Like updateUser, but the caller subscribes and receives the user; a non-success response
        // completes without a value.
        return chatApi.getUser(userId)
                .subscribeOn(Schedulers.io())
                .filter(Response::isSuccessful)
                .map(Response::body)
                .doOnSuccess(persistenceManager::persistOrUpdateUser);
    }

    void refreshChannels() {
        // Recent channels are requested relative to the newest stored message, so a store with no
        // messages skips the request.
        Integer messageId = persistenceManager.fetchLatestMessageId();
        if (messageId == null) {
            return;
        }
        compositeDisposable.add(chatApi.getRecentChannels(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(persistenceManager.persistChannels(),
                        e -> Log.e(TAG, "recent channels", e)));
    }

    /**
     * Pages through the whole channel list by following the Link header, then stores everything on
     * the main thread. Errors are logged (timeouts briefly) and still reach the subscriber.
     */
    public Observable<List<Channel>> refreshAllChannels() {
        return chatApi.getAllChannels()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(channelResponse ->
                {
                    List<Channel> items = new ArrayList<>();
                    List<Channel> body = channelResponse.body();
                    if (body != null)
                        items.addAll(body);

                    Headers headers = channelResponse.headers();
                    String linkHeader = headers.get("Link");
                    while (linkHeader != null && linkHeader.length() > 0) {
                        // Splitting on '<' or '>' turns "<next>; rel=\"next\"" into ["", "next",
                        // "; rel=\"next\""], so index 1 is the first bracketed URL, whatever its
                        // rel value.
                        String url = linkHeader.split("(<)|(>)")[1];
                        // A blocking call, which is acceptable because this map runs on the io
                        // scheduler.
                        Response<List<Channel>> again = chatApi.channelsNextPage(url).execute();
                        // A failed page ends paging but keeps the channels gathered so far, so a
                        // partial list is still stored.
                        if (!again.isSuccessful()) {
                            Log.e(TAG, "allChannels: " + again.code());
                            break;
                        }
                        List<Channel> ch = again.body();
                        if (ch != null)
                            items.addAll(ch);
                        linkHeader = again.headers().get("Link");
                    }
                    return items;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(persistenceManager.persistChannels())
                .doOnError(throwable ->
                {
                    if (throwable instanceof SocketTimeoutException) {
                        Log.e(TAG, "Timed-out trying to refresh channels");
                    } else {
                        Log.e(TAG, "Can't refresh all channels!", throwable);
                    }
                });
    }


    public Observable<CollectionChange<RealmResults<Message>>> messages(@NonNull Realm realm,
                                                                        @NonNull Channel channel) {
        return persistenceManager.messages(realm, channel);
    }

    public Single<List<Message>> handleMonument(@NonNull final Message monumentMessage) {
        Integer channelId = monumentMessage.getChannel();
        if (channelId == null) {
            // A message without a channel yields an empty list without touching the network.
            return Single.just(new ArrayList<>());
        }

        Integer previousId = monumentMessage.getPrevious();
        Integer id = monumentMessage.getId();

        // Fetches the gap between the message's previous id and its own id; if id is null, the
        // private history returns a Single that never emits.
        return history(channelId, previousId, id)
                .subscribeOn(Schedulers.io());
    }

    public Single<List<Message>> history(int channelId) {
        Log.i(TAG, "refreshing history...");
        // A null start id makes historyInner start from the oldest stored message, so this loads
        // older history; everything collected is stored in one batch.
        return historyInner(channelId, HISTORY_PAGE_SIZE, null)
                .toList()
                .doOnSuccess(persistenceManager.persistMessages())
                .subscribeOn(Schedulers.io());
    }

    private Observable<Message> historyInner(int channelId, int pageSize, @Nullable Integer messageId) {
        if (messageId == null) {
            messageId = persistenceManager.fetchOldestMessageId(channelId);
        }
        // Recursion ends when there is no id to start from or the page quota is used up.
        if (messageId == null || pageSize <= 0) {
            return Observable.empty();
        }

        return chatApi.getMessages(channelId, null, messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapObservable(Observable::fromIterable)
                .map(message -> {
                    message.setRead(true);
                    return message;
                })
                .collectInto(new ArrayList<Message>(), List::add)
                .flatMapObservable(messages -> {
                    // Messages with amends are edits of other messages, so only the remaining ones
                    // count toward pageSize.
                    int actualMessages = 0;
                    for (Message m : messages) {
                        if (m.getAmends() == null) {
                            actualMessages++;
                        }
                    }


                    // Fetches again from the last message's previous id with the smaller quota.
                    // For example, with pageSize 25 and a page of 20 that holds 5 amends, 15 are
                    // counted and the next call asks for 10. A page of 0 or 1 messages stops the
                    // recursion.
                    if (messages.size() > 1 && actualMessages < pageSize) {
                        // The current page is emitted synchronously before the next request is
                        // subscribed, so earlier pages come first in the collected list.
                        return Observable.merge(
                                Observable.fromIterable(messages),
                                historyInner(channelId, pageSize - actualMessages, messages.get(messages.size() - 1).getPrevious()));
                    }
                    return Observable.fromIterable(messages);
                });
    }

    public Single<List<Message>> getLatestMessages(int channelId) {
        // Starts from the newest stored message; if the channel has none stored, the result is an
        // empty list.
        return historyInner(channelId, HISTORY_PAGE_SIZE, persistenceManager.fetchLatestMessageId(channelId))
                .toList()
                .doOnSuccess(persistenceManager.persistMessages())
                .subscribeOn(Schedulers.io());
    }

    private Single<List<Message>> history(int channelId, Integer previousId, Integer messageId) {
        if (messageId == null) {
            return Single.never();
        }
        return chatApi.getMessages(channelId, previousId, messageId)
                .map(messages -> {
                    for (Message message : messages) {
                        message.setRead(true);
                    }
                    return messages;
                })
                .doOnSuccess(persistenceManager.persistMessages());
    }

    /**
     * Both overloads clear stored messages directly, with no server call.
     */
    void testWipeMemory(int channelId, int preMessageId, int postMessageId) {
        persistenceManager.wipe(channelId, preMessageId, postMessageId);
    }

    void testWipeMemory(int channelId) {
        persistenceManager.wipeChannel(channelId);
    }

    public Observable<Response<Void>> messageRead(@NonNull Message m) {
        // Tells only the server; the local read state is updated through updateChannelMessageRead.
        return chatApi.setMessageRead(m.getId())
                .subscribeOn(Schedulers.io());
    }

    public void updateChannelMessageRead(@NonNull Channel channel,
                                         @NonNull Message message) {
        persistenceManager.setChannelRead(channel, message);
        persistenceManager.markMessageRead(message);
    }

    public Message getLastMessage(@NonNull Channel channel) {
        return persistenceManager.getLastMessage(channel.getId());
    }

    public int getChannelsUnreadCount() {
        // Bulletin channels are left out of the badge count.
        return persistenceManager.getChannelsUnreadCount(Channel.ChannelCategory.EXCLUDE_BULLETINS);
    }

    public Flowable<Channel> bulletinChannel(@NonNull Integer bulletinId) {
        return persistenceManager.channelForBulletin(bulletinId);
    }

    Observable<List<Channel>> channelsMatching(@NonNull Realm realm, String term) {
        return persistenceManager.channelsMatching(realm, term);
    }

    public Single<Response<Void>> typing(@NonNull Channel channel, boolean isTyping) {
        Log.i(TAG, isTyping ? "typing" : "not typing");
        return chatApi.setTyping(channel.getId(), isTyping)
                .subscribeOn(Schedulers.io());
    }

    public void setMessageRead(int channelId, int userId, int messageId) {
        persistenceManager.setMessageRead(userId);
    }

    public Maybe<Message> getMessage(int messageId) {
        Log.d(TAG, "Refreshing message " + messageId);
        // The stored message names its channel, whose newest message up to this id is fetched. An
        // empty result, or a message that is not stored, completes without a value.
        Message stored = persistenceManager.getMessage(messageId);
        if (stored == null || stored.getChannel() == null) {
            return Maybe.empty();
        }
        return chatApi.getMessages(stored.getChannel(), null, messageId)
                .filter(messages -> messages.size() > 0)
                .map(messages -> messages.get(0))
                .doOnSuccess(persistenceManager::persistMessage);
    }

    /**
     * Only the first mention in raw is parsed. The id defaults to -1 and the user to a dummy; a
     * non-numeric id leaves both defaults, and a null chatService keeps the dummy user. getUser
     * may return null for a user that is not stored. If Mention rejects its arguments, the result
     * is null.
     */
    @Nullable
    public static Mention parseAtMention(@NonNull CharSequence raw,
                                         @Nullable LassoChatService chatService) {
        Matcher matcher = patternMention.matcher(raw);

        int userId = -1;
        User user = User.createDummyUser();

        if (matcher.find()) {
            try {
                userId = Integer.valueOf(matcher.group(2));
                if (chatService != null) {
                    user = chatService.getUser(userId);
                }
            } catch (Exception e) {
                Log.e(TAG, "parseAtMention: can't find user for " + raw, e);
            }

            try {
                return new Mention(matcher.group(1), userId, user);
            } catch (IllegalArgumentException e) {
                return null;
            }

        }
        return null;
    }

    public static CharSequence createAtMention(@NonNull User user) {
        // The output is the markup patternMention reads, for example a user with id 7 and full
        // name "Sam" gives "[@Sam](user#7)"; a full name containing '[' would not match the
        // pattern again.
        if (user.getId() == null) {
            throw new IllegalArgumentException("bad user object");
        }
        return "[@" + user.getFullName() + "](user#" + user.getId().toString() + ')';
    }

    public static CharSequence replaceAtMentions(@NonNull CharSequence raw) {
        // Keeps only the name: "[@Sam](user#7) hi" becomes "@Sam hi".
        return patternMention.matcher(raw).replaceAll("@$1");
    }

    @NonNull
    public static CharSequence replaceAtMentionsWithSpannable(@NonNull CharSequence raw,
                                                              @NonNull LassoChatService chatService) {
        Spannable sp = new SpannableStringBuilder();
        Matcher matcher = patternMention.matcher(raw);

        while (matcher.find()) {
            MatchResult mr = matcher.toMatchResult();
            Mention m = parseAtMention(mr.group(), chatService);
        }
        return sp;
    }

    @NonNull
    public static Pattern getPatternMention() {
        return patternMention;
    }

    @NonNull
    public Single<Message> setMessageReaction(int messageId, @NonNull String reaction) {
        // The request runs on io, the store write on the computation scheduler, and the result is
        // delivered on the main thread.
        return chatApi.reactToMessage(messageId, reaction)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(Response::body)
                .doOnSuccess(message -> {
                    persistenceManager.persistMessage(message, null);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @NonNull
    public Single<Message> clearMessageReaction(int messageId, @NonNull String reaction) {
        // Mirrors setMessageReaction for removing a reaction, using the same threads.
        return chatApi.unreactToMessage(messageId, reaction)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(Response::body)
                .doOnSuccess(message -> {
                    persistenceManager.persistMessage(message, null);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void onAttachmentSuccess(@NonNull String uid) {
        // The entry is removed, so each attachment uid triggers at most one send; an unknown uid
        // is logged and ignored.
        Integer messageId = mapMessagesPending.remove(uid);
        if (messageId == null) {
            Log.e(TAG, "onAttachmentSuccess",
                    new IllegalStateException("Attachment successful for un-tracked message: " + uid));
            return;
        }
        // The message is read from the store, so it is already managed and sendMessage keeps its
        // status instead of resetting it to "pending".
        Message m = persistenceManager.getMessage(messageId);
        if (m != null) {
            compositeDisposable.add(sendMessage(m).subscribe(message -> {
            }, Crashlytics::logException));
        } else {
            Log.e(TAG, "onAttachmentSuccess", new IllegalStateException("Can't find message: " + messageId));
        }
    }

    private void sendMessageAfterAttachment(@NonNull String attachmentUid, @NonNull Message message)
    {
        Log.v(TAG, "Attachment " + attachmentUid + ": adding pending message");
        // A second call with the same uid replaces the earlier message id.
        mapMessagesPending.put(attachmentUid, message.getId());
    }

    private void createWaitingMessagePlaceholder(@NonNull Message message)
    {
        // This changes the caller's own message object before it is stored, so the caller also
        // sees it as "waiting".
        message.setStatus("waiting");
        persistenceManager.persistUnsentMessage(message);
    }
}
