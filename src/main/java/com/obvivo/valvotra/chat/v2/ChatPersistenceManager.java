/*
 * Stores chat users, channels and messages in a Realm database and serves them back either as
 * detached copies or as live Rx streams. Most operations open their own Realm from the injected
 * configuration inside try-with-resources and write through synchronous or asynchronous
 * transactions. The live channel and message streams instead use a Realm that the caller owns.
 * Incoming channel and message data is merged field by field into existing records rather than
 * replacing them. After message writes, the manager rebuilds user-0 "monument" messages that mark
 * gaps between non-consecutive message ids, and records each channel's latest real message id;
 * unsent messages get negative ids, which the id-range queries exclude.
 */
package com.obvivo.valvotra.chat.v2;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvivo.valvotra.api.Attachment;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.chat.v2.api.Message;
import com.obvivo.valvotra.chat.v2.api.Payload;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.observables.ConnectableObservable;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.rx.CollectionChange;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public final class ChatPersistenceManager {
    private static final String TAG = "chat.persistence";
    /**
     * Configuration used to open a fresh Realm for each operation; it is set once, by the injected
     * constructor.
     */
    private RealmConfiguration realmConfiguration;

    @Inject
    public ChatPersistenceManager(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
    }

    /**
     * Returns a detached copy, or null when the user is missing or any exception occurs, so
     * callers cannot tell the two cases apart.
     */
    @Nullable
    User getUser(int userId) {
        try (Realm realm = Realm.getInstance(realmConfiguration)) {
            User user = realm.where(User.class).equalTo("id", userId).findFirst();

            // The managed object becomes invalid once the Realm closes at the end of the try
            // block, so it is copied out first.
            if (user != null)
                return realm.copyFromRealm(user);
        } catch (Exception ignored) {
        }

        return null;
    }

    /**
     * Merges into an existing user, where only non-null fields that differ overwrite, so a partial
     * user object cannot erase stored names, title or avatar; unknown users are inserted
     * asynchronously, so the method returns before the insert lands, and all exceptions are
     * swallowed.
     */
    void persistOrUpdateUser(@NonNull User user) {
        try (Realm realm = Realm.getInstance(realmConfiguration)) {
            User existing = realm.where(User.class).equalTo("id", user.getId()).findFirst();
            if (existing != null) {
                // Synchronous, because `existing` is a managed object of this thread's Realm and
                // must be changed before that Realm closes.
                realm.executeTransaction(tr -> {
                if (user.getFirstName() != null && !user.getFirstName().equals(existing.getFirstName())) {
                    existing.setFirstName(user.getFirstName());
                }

                if (user.getLastName() != null && !user.getLastName().equals(existing.getLastName())) {
                    existing.setLastName(user.getLastName());
                }

                if (user.getJobTitle() != null && !user.getJobTitle().equals(existing.getJobTitle())) {
                    existing.setJobTitle(user.getJobTitle());
                }

                if (user.getSmallAvatarFullUrl() != null && !user.getSmallAvatarFullUrl().equals(existing.getSmallAvatarFullUrl())) {
                    existing.setSmallAvatarFullUrl(user.getSmallAvatarFullUrl());
                }
                });

            } else {
                // Copies the whole unmanaged user, including any null fields, since there is no
                // stored record to merge with.
                realm.executeTransactionAsync(tr -> {
                    tr.copyToRealm(user);
                });
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * The caller owns `realm` and must keep it open while subscribed. With categories ["a","b"]
     * the query becomes (category == a OR category == b).
     */
    Observable<CollectionChange<RealmResults<Channel>>> channels(@NonNull Realm realm, @Nullable @Channel.ChannelCategory String[] channelCategories) {
        RealmQuery<Channel> query = realm.where(Channel.class).beginGroup();
        if (channelCategories != null && channelCategories.length > 0) {
            for (int i = 0; i < channelCategories.length; i++) {
                // `or()` is added only between terms, so the first equality in the group has no
                // operator before it.
                if (i > 0)
                    query.or();
                query.equalTo("category", channelCategories[i]);
            }
        }
        query.endGroup();

        // Sorts newest first by latest real message id (kept current by handleLatestRealMessage)
        // and emits a changeset on every change to the results.
        return query.sort("latestRealMessageId", Sort.DESCENDING).findAll().asChangesetObservable();
    }

    /**
     * Emits one live result list on the caller's Realm and never completes: non-bulletin channels
     * whose title contains `match`, ignoring case, sorted by title.
     */
    Observable<List<Channel>> channelsMatching(@NonNull Realm realm, String match) {
        return Observable.create(em -> em.onNext(realm.where(Channel.class)
                .notEqualTo("category", "bulletin")
                .contains("title", match, Case.INSENSITIVE)
                .sort("title", Sort.ASCENDING)
                .findAll()));
    }

    /**
     * Opens its own Realm and closes it on every path: right away when no channel has this
     * bulletin id (empty stream), after copying when the Realm cannot auto-refresh, or when the
     * live stream ends.
     */
    Flowable<Channel> channelForBulletin(@NonNull Integer bulletinId) {
        Realm realm = Realm.getInstance(realmConfiguration);
        Channel channel = realm.where(Channel.class)
                .equalTo("bulletinId", bulletinId)
                .findFirst();
        if (channel == null) {
            realm.close();
            return Flowable.empty();
        }
        // Only an auto-refreshing Realm can deliver later updates, so only then is the managed
        // object streamed and the Realm kept open until doFinally; otherwise a one-shot snapshot
        // is returned.
        if (realm.isAutoRefresh()) {
            // Drops emissions where the object is not loaded yet, so subscribers only see channels
            // with data.
            return channel.<Channel>asFlowable().filter(ch -> ch.isLoaded()).doFinally(realm::close);
        } else {
            Channel copy = realm.copyFromRealm(channel);
            realm.close();
            return Flowable.just(copy);
        }
    }

    /**
     * Deletes asynchronously; the lookup runs against the transaction's own Realm `tr`, and a
     * missing channel is a no-op.
     */
    void deleteChannelForBulletin(@NonNull Integer bulletinId) {
        try (Realm realm = Realm.getInstance(realmConfiguration)) {
            realm.executeTransactionAsync(tr -> {
                Channel channel = tr.where(Channel.class)
                        .equalTo("bulletinId", bulletinId)
                        .findFirst();
                if (channel != null) {
                    channel.deleteFromRealm();
                }
            });
        }
    }


    /**
     * Deletes every stored channel that is absent from the given list, in one asynchronous
     * transaction; membership uses the list's contains, so it depends on Channel's equals.
     */
    private Consumer<List<Channel>> pruneChannels() {
        return list -> {
            try (Realm realm = Realm.getInstance(realmConfiguration)) {
                realm.executeTransactionAsync(tr -> {
                    RealmResults<Channel> localSet = tr.where(Channel.class).findAll();
                    for (Channel ch : localSet) {
                        if (!list.contains(ch)) {
                            ch.deleteFromRealm();
                        }
                    }
                });
            }
        };
    }

    /**
     * Returns the API channel's recent messages that are new locally. If the channel itself is not
     * stored yet, the API list is returned as is. Example: recent ids [10, 11, 12], where 10 and
     * 11 are stored with real users and 12 is missing, gives [12].
     */
    private List<Message> getNewMessagesFromChannel(@NonNull Realm realm, @NonNull Channel apiCh) {
        Channel localChannel = realm.where(Channel.class).equalTo("id", apiCh.getId()).findFirst();
        List<Message> recentMessages = new ArrayList<>();

        if (localChannel == null) {
            return apiCh.getRecentMessages();
        }

        for (Message newMessage : apiCh.getRecentMessages()) {
            // A stored copy with user id 0 is a monument or system placeholder, so the real
            // message from the API may replace it.
            Message dup = realm.where(Message.class).equalTo("id", newMessage.getId()).findFirst();
            // only add newMessage if not found in local or previously marked system
            if (dup == null || (dup.getUserId() != null && dup.getUserId() == 0))
                recentMessages.add(newMessage);
        }

        return recentMessages;
    }

    /**
     * Rx consumer that merges a whole list in one asynchronous transaction. persistOrUpdateChannel
     * catches its own errors, so one bad channel does not stop the rest.
     */
    public Consumer<List<Channel>> persistChannels() {
        return list -> {
            try (Realm realm = Realm.getInstance(realmConfiguration)) {
                realm.executeTransactionAsync(tr -> {
                    for (Channel ch : list) {
                        persistOrUpdateChannel(tr, ch);
                    }
                });
            }
        };
    }

    /**
     * Single-channel form of persistChannels, with an extra catch inside the transaction that logs
     * failures.
     */
    public Consumer<Channel> persistChannel() {
        return ch -> {
            try (Realm realm = Realm.getInstance(realmConfiguration)) {
                realm.executeTransactionAsync(tr -> {
                    try {
                        persistOrUpdateChannel(tr, ch);
                    } catch (Exception e) {
                        Log.e(TAG, "persistChannels", e);
                    }
                });
            }
        };
    }

    /**
     * Asynchronous delete by id; a missing channel or any failure inside the transaction is
     * silently ignored.
     */
    public void deleteChannel(int channelId) {
        try (Realm realm = Realm.getInstance(realmConfiguration)) {
            realm.executeTransactionAsync(tr -> {
                try {
                    Channel channel = tr.where(Channel.class).equalTo("id", channelId).findFirst();
                    if (channel != null) {
                        channel.deleteFromRealm();
                    }
                } catch (Exception e) {
                    // no-op
                }
            });
        }
    }

    /**
     * Must run inside a transaction on `realm`. Unknown channels are copied wholesale; for stored
     * ones each field is merged under its own rule, and any exception is logged, which skips the
     * fields after the failing one.
     */
    private void persistOrUpdateChannel(Realm realm, Channel channel) {
        try {
            Channel local = realm.where(Channel.class).equalTo("id", channel.getId()).findFirst();

            if (local != null) {
                List<Message> recentMessages = getNewMessagesFromChannel(realm, channel);
                // The stored recent list is replaced only when something new arrived, so a refresh
                // that brings only known messages keeps the current list.
                if (!recentMessages.isEmpty())
                    local.setRecentMessages(recentMessages);
                // Calls equals on the incoming latest message id, so that value must be non-null
                // or this merge fails at this point.
                if (!channel.getLatestMessageId().equals(local.getLatestMessageId()))
                    local.setLatestMessageId(channel.getLatestMessageId());
                // Last-read only moves forward: incoming 40 against a stored 45 keeps 45, while
                // incoming 50 sets 50.
                if (channel.getLastRead().compareTo(local.getLastRead()) > 0) {
                    local.setLastRead(channel.getLastRead());
                }
                if (!Objects.equals(channel.getTitle(), local.getTitle())) {
                    local.setTitle(channel.getTitle());
                }
                if (!channel.getAvatarUrls().equals(local.getAvatarUrls())) {
                    local.setAvatarUrls(channel.getAvatarUrls());
                }
                // A null team id from the API never clears the stored one.
                if (channel.getTeamId() != null && !channel.getTeamId().equals(local.getTeamId())) {
                    local.setTeamId(channel.getTeamId());
                }
                // Unlike the team id, the bulletin id is mirrored exactly, so a null from the API
                // clears it.
                if (!Objects.equals(channel.getBulletinId(), local.getBulletinId())) {
                    local.setBulletinId(channel.getBulletinId());
                }
                // Takes the incoming description when none is stored (even if the incoming one is
                // null too) or when a non-null incoming one differs.
                if (local.getDescription() == null || (channel.getDescription() != null && !channel.getDescription().equals(local.getDescription()))) {
                    local.setDescription(channel.getDescription());
                }
            } else {
                realm.copyToRealmOrUpdate(channel);
            }
        } catch (Exception e) {
            Log.e(TAG, "persistOrUpdateChannel: ", e);
        }
    }

    /**
     * An unmanaged caller object is flagged at once so the caller sees the change right away; a
     * managed one can only change inside a transaction, so only the stored record is updated,
     * asynchronously.
     */
    void markMessageRead(@NonNull Message message) {
        if (!message.isManaged()) {
            message.setRead(true);
        }

        // Only the primitive id is captured for the asynchronous transaction, which looks the
        // message up in its own Realm.
        int messageId = message.getId();

        try (Realm realm = Realm.getInstance(realmConfiguration)) {
            realm.executeTransactionAsync(tr -> {
                Message m = tr.where(Message.class).equalTo("id", messageId).findFirst();
                if (m != null) {
                    m.setRead(true);
                }
            });
        }
    }

    /**
     * Moves the channel's last-read marker up to this message, both on the caller's object and,
     * asynchronously, on the stored channel.
     */
    void setChannelRead(@NonNull Channel channel, @NonNull Message message) {
        // do nothing if already read
        if (channel.getLastRead() >= message.getId())
            return;

        // The caller's object is updated first so in-memory state reflects the read at once,
        // before the asynchronous write finishes.
        channel.setLastRead(message.getId());
        int messageId = message.getId();
        int channelId = channel.getId();

        try (Realm realm = Realm.getInstance(realmConfiguration)) {
            realm.executeTransactionAsync(tr -> {
                Channel c = tr.where(Channel.class).equalTo("id", channelId).findFirst();

                // Re-checked inside the transaction so a higher value written meanwhile is never
                // lowered: stored 60 with message 55 stays 60.
                if (c != null && c.getLastRead() < messageId) {
                    c.setLastRead(messageId);
                }
            });
        }
    }

    /**
     * Sets the participant-read flag, which is separate from the `read` flag used by
     * markMessageRead and counted by unreadMessages.
     */
    void setMessageRead(int messageId) {
        try (Realm realm = Realm.getInstance(realmConfiguration)) {
            realm.executeTransactionAsync(tr -> {
                Message message = tr.where(Message.class).equalTo("id", messageId).findFirst();
                if (message != null) {
                    message.setParticipantRead(true);
                }
            });
        }
    }

    /**
     * Live changesets for one channel on the caller's Realm, oldest timestamp first: non-amending
     * messages that have a non-empty body, an attachment, an attachment URI, or status "waiting".
     */
    public Observable<CollectionChange<RealmResults<Message>>> messages(@NonNull Realm realm, @NonNull Channel channel) {
        return realm.where(Message.class)
                .equalTo("channel", channel.getId())
                .isNull("amends")
                .beginGroup()
                .beginGroup()
                .isNotEmpty("body")
                .and()
                .isNotNull("body")
                .endGroup()
                .or()
                .isNotNull("attachment")
                .or()
                .isNotNull("attachmentUri")
                .or()
                .equalTo("status", "waiting")
                .endGroup()
                .sort("ts", Sort.ASCENDING)
                .findAll()
                .asChangesetObservable();
    }

    /**
     * Passes the message's own id as oldId, so a stored record with the same non-zero id is
     * deleted and then written again from this message.
     */
    public void persistMessage(Message message) {
        persistMessage(message, message.getId());
    }

    /**
     * Failed messages are stored synchronously as unsent instead; everything else is written in an
     * asynchronous transaction that also refreshes the owning channel.
     */
    public void persistMessage(Message message, Integer oldId) {
        if ("failed".equals(message.getStatus())) {
            persistUnsentMessage(message);
            return;
        }

        try (Realm realm = Realm.getInstance(realmConfiguration)) {
            // A managed message is detached so the asynchronous transaction can use it from its
            // own thread.
            final Message m = message.isManaged() ? realm.copyFromRealm(message) : message;

            realm.executeTransactionAsync(tr -> {
                // Removes the record under oldId before storing, so a message whose id changed is
                // not kept twice; null and 0 skip the delete.
                if (oldId != null && oldId != 0) {
                    Message m1 = tr.where(Message.class).equalTo("id", oldId).findFirst();
                    if (m1 != null) {
                        m1.deleteFromRealm();
                    }
                }

                // The channel is looked up before persisting so the finally block can update it
                // even if persisting throws.
                Channel channel = tr.where(Channel.class).equalTo("id", m.getChannel()).findFirst();

                try {
                    persistOrUpdateMessage(tr, m);
                } catch (Exception e) {
                    Log.e(TAG, "persistMessage", e);
                } finally {
                    // Runs even when persisting failed. Only non-amending messages advance the
                    // channel, since an amendment edits an older message rather than adding a new
                    // one.
                    if (channel != null && m.getAmends() == null) {
                        channel.setLatestMessageId(m.getId());
                        // Recent messages are rebuilt only for messages with a body or attachment:
                        // the channel's recent list as filtered by getNewMessagesFromChannel, plus
                        // this message if it is not already included.
                        if (m.getBody() != null || m.getAttachment() != null) {
                            List<Message> chMessages = getNewMessagesFromChannel(tr, channel);
                            if (!chMessages.contains(m)) {
                                chMessages.add(m);
                            }
                            channel.setRecentMessages(chMessages);
                        }
                        // Gap markers and the latest real message id are recomputed after each
                        // non-amending message, because the new id may open or close a gap.
                        handleMonuments(tr, channel.getId());
                        handleLatestRealMessage(tr, channel.getId());
                    }
                }

            });
        }
    }

    /**
     * Rx consumer for a batch. One catch wraps the whole loop, so an exception skips the remaining
     * messages, but monuments and the latest real message are still refreshed for the channel of
     * the first message only.
     */
    Consumer<List<Message>> persistMessages() {
        return list -> {
            if (list == null || list.isEmpty()) return;
            try (Realm realm = Realm.getInstance(realmConfiguration)) {
                realm.executeTransactionAsync(tr -> {
                    try {
                        for (Message message : list) {
                            persistOrUpdateMessage(tr, message);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "persistMessages", e);
                    }

                    if (!list.isEmpty()) {
                        Message m = list.get(0);
                        if (m != null) {
                            Integer channelId = m.getChannel();
                            if (channelId != null) {
                                handleMonuments(tr, channelId);
                                handleLatestRealMessage(tr, channelId);
                            }
                        }
                    }
                });
            }
        };
    }

    // stores the id of the channel's newest non-system, non-amending message with content
    private void handleLatestRealMessage(Realm realm, Integer channelId) {
        // Precondition: callers must already be inside a transaction, because the method writes to
        // the channel without opening one.
        if (!realm.isInTransaction()) {
            throw new IllegalStateException("Must be in realm transaction");
        }

        Channel channel = realm.where(Channel.class).equalTo("id", channelId).findFirst();

        if (channel != null) {
            // Candidates exclude unsent messages (negative ids), monuments (user 0) and
            // amendments, and need a body, an attachment or media; the last by ascending id is the
            // highest id, or null when none qualify.
            Message message = realm.where(Message.class)
                    .equalTo("channel", channelId)
                    .greaterThanOrEqualTo("id", 0)
                    .notEqualTo("user", 0)
                    .isNull("amends")
                    .beginGroup()
                    .beginGroup()
                    .isNotNull("body")
                    .and()
                    .isNotEmpty("body")
                    .endGroup()
                    .or()
                    .isNotNull("attachment")
                    .or()
                    .isNotEmpty("media")
                    .endGroup()
                    .sort("id", Sort.ASCENDING) // IMPORTANT for `.last()` to work properly.
                    .findAll()
                    .last(null);
            // Writes only when the value actually changes, which avoids a redundant write on the
            // channel.
            if (message != null && !Objects.equals(channel.getLatestRealMessageId(), message.getId())) {
                channel.setLatestRealMessageId(message.getId());
            }
        }
    }

    /**
     * Saves a new message to realm and updates the amended message if it has one.
     *
     * @param realm   the realm
     * @param message the message to store in realm
     */
    private void persistOrUpdateMessage(Realm realm, Message message) {
        // An amending message copies its payload, attachment, body and media onto the amended
        // message; the amendment itself is then stored as its own record below.
        if (message.getAmends() != null) {
            Message amends = realm.where(Message.class).equalTo("id", message.getAmends()).findFirst();
            if (amends != null) {
                if (message.getPayload() != null) {
                    persistPayload(realm, amends, message.getPayload());
                }
                if (message.getAttachment() != null) {
                    try {
                        Attachment attachmentManaged = realm.copyToRealmOrUpdate(message.getAttachment());
                        if (attachmentManaged != null)
                            amends.setAttachment(attachmentManaged);
                    } catch (Exception e) {
                        // ignored
                    }
                } else {
                    // An amendment without an attachment clears the original's attachment.
                    amends.setAttachment(null);
                }
                amends.setBody(message.getBody());
                amends.addMedia(message.getMedia());
            }
        }

        try {
            // copyToRealm throws RealmPrimaryKeyConstraintException when the id is already stored,
            // which switches to merging into the existing record.
            realm.copyToRealm(message);
        } catch (RealmPrimaryKeyConstraintException e) {
            Message existing = realm.where(Message.class).equalTo("id", message.getId()).findFirst();
            if (existing != null) {
                // The body is overwritten whenever it differs, even with null.
                if (existing.getBody() == null || !existing.getBody().equals(message.getBody()))
                    existing.setBody(message.getBody());
                if (existing.getPrevious() == null || !existing.getPrevious().equals(message.getPrevious()))
                    existing.setPrevious(message.getPrevious());
                // The user id is only replaced when one is already stored; this also lets a real
                // message overwrite a user-0 monument that has the same id.
                if (existing.getUserId() != null && !existing.getUserId().equals(message.getUserId()))
                    existing.setUserId(message.getUserId());
                if (existing.getSender() != null && message.getSender() != null && !existing.getSender().equals(message.getSender()))
                    existing.setSender(message.getSender());
                if (existing.getTs() != null && !existing.getTs().equals(message.getTs()))
                    existing.setTs(message.getTs());
                if (message.getLinkPreview() != null && !message.getLinkPreview().equals(existing.getLinkPreview()))
                    existing.setLinkPreview(message.getLinkPreview());
                if (!message.getMedia().isEmpty()) {
                    existing.addMedia(message.getMedia());
                }
                if (message.getAmends() != null && !message.getAmends().equals(existing.getAmends()))
                    existing.setAmends(message.getAmends());
                if (message.getTs() != null && !message.getTs().equals(existing.getTs()))
                    existing.setTs(message.getTs());
                // A differing attachment goes through updateAttachment, which applies its
                // timestamp and status rules.
                if (message.getAttachment() != null && !Objects.equals(message.getAttachment(), existing.getAttachment()))
                    updateAttachment(realm, message, existing);
                if (message.getPayload() != null)
                    persistPayload(realm, existing, message.getPayload());
            }
        }
    }

    /**
     * Updates the attachment of an existing {@link Message}
     *
     * @param realm    realm
     * @param message  the new message to aggregate
     * @param existing existing {@link Message} to update
     */
    private void updateAttachment(@NonNull Realm realm, @NonNull Message message, @NonNull Message existing) {
        Attachment fromLocal = existing.getAttachment();
        Attachment fromFcm = message.getAttachment();
        double timeModifiedLocal = existing.getTimeModified();
        double timeModifiedFCM = message.getTimeModified();
        // Stale updates are dropped: incoming timeModified 100.0 against a stored 120.0 returns
        // here, while equal values continue.
        if (timeModifiedFCM < timeModifiedLocal) {
            Log.d(TAG, "Received old FCM: " + timeModifiedFCM + ", " + timeModifiedLocal);
            return;
        }

        // success -> pending is invalid
        if (fromLocal != null && Objects.equals(fromLocal.getStatus().toLowerCase(), "success")) {
            Log.d(TAG, "Received pending after success: " + fromLocal.getId());
        } else {
            // Reached only when the stored attachment is absent or not yet "success"; status is
            // lower-cased, so "SUCCESS" also blocks the overwrite.
            if (fromFcm != null) {
                Attachment attachmentManaged = realm.copyToRealmOrUpdate(fromFcm);
                if (attachmentManaged != null)
                    existing.setAttachment(attachmentManaged);
            }
        }
    }

    /**
     * Must run in a transaction. The new payload is copied in first, then the old one is deleted,
     * so the message never points at a deleted payload and old payload rows are not left behind.
     */
    private void persistPayload(@NonNull Realm realm, @NonNull Message message, @NonNull Payload payload) {
        Payload payloadManaged = realm.copyToRealm(payload);
        if (message.getPayload() != null)
            message.getPayload().deleteFromRealm();

        message.setPayload(payloadManaged);
    }

    /**
     * Synchronous, so the returned message already carries the id it was stored under. The return
     * value is the caller's object when it was unmanaged, or a detached copy otherwise.
     */
    @NonNull
    Message persistUnsentMessage(Message message) {
        try (Realm realm = Realm.getInstance(realmConfiguration)) {
            final Message m = message.isManaged() ? realm.copyFromRealm(message) : message;

            realm.executeTransaction(tr -> {
                // Id 0 means not yet assigned: the new id is one below the lowest negative id
                // stored, so existing -1 and -3 give -4, and none gives -1. Negative ids keep
                // unsent messages apart from server ids.
                if (m.getId() == 0) {
                    RealmResults<Message> sortedMessages = tr.where(Message.class).lessThan("id", 0).sort("id", Sort.ASCENDING).findAll();
                    if (sortedMessages.isEmpty() || sortedMessages.first() == null) {
                        m.setId(-1);
                    } else {
                        Message lowest = sortedMessages.first();
                        if (lowest != null) {
                            m.setId(lowest.getId() - 1);
                        }
                    }
                }

                tr.copyToRealmOrUpdate(m);
            });

            return m;
        }
    }

    /**
     * Stores the attachment, sets a detached copy on the caller's message, upserts the message and
     * returns that same caller object; the lambda uses `realm`, the same instance as `tr`.
     */
    @NonNull
    Message addAttachmentToMessage(@NonNull Message message, @NonNull Attachment attachment) {
        try (Realm realm = Realm.getInstance(realmConfiguration)) {
            realm.executeTransaction(tr -> {
                Attachment attachmentManaged = realm.copyToRealmOrUpdate(attachment);
                message.setAttachment(realm.copyFromRealm(attachmentManaged));
                realm.copyToRealmOrUpdate(message);
            });
        }

        return message;
    }

    /**
     * Requires an open transaction. Rebuilds gap markers for the whole channel from its
     * non-negative ids in ascending order and upserts them; an inconsistent message chain is
     * logged and nothing is written.
     */
    private static void handleMonuments(@NonNull Realm realm, int channelId) {
        if (!realm.isInTransaction()) {
            throw new IllegalStateException("Must be in realm transaction");
        }

        RealmResults<Message> sortedMessages = realm.where(Message.class).equalTo("channel", channelId)
                .greaterThanOrEqualTo("id", 0)
                .sort("id", Sort.ASCENDING)
                .findAll();

        List<Message> monuments = null;
        try {
            // With zero or one message the range is empty (0 to -1 or 0 to 0), so an empty list is
            // upserted.
            monuments = createMonumentsForRange(sortedMessages, 0, sortedMessages.size() - 1, channelId);
            realm.copyToRealmOrUpdate(monuments);
        } catch (Exception e) {
            Log.e(TAG, "monuments", e);
        }
    }

    /**
     * Walks adjacent pairs from `end` down to `begin`+1. When a later message's previous id is not
     * the id stored just before it, there is a gap, and a user-0 marker is created with the
     * missing previous id, linked back to the stored one and timed 0.001 before the later message
     * so it sorts just ahead of it.
     */
    public static List<Message> createMonumentsForRange(@NonNull List<Message> messages, int begin, int end, int channelId) {
        List<Message> monuments = new ArrayList<>();
        for (int ptr = end; ptr > begin; ptr--) {
            int latestOffset = ptr;
            int previousOffset = ptr - 1;

            Message latest = messages.get(latestOffset);
            Message previous = messages.get(previousOffset);

            // ensure they have user ids
            if (latest == null || previous == null || latest.getTs() == null ||
                    latest.getUserId() == null || previous.getUserId() == null ||
                    latest.getUserId() == 0 || previous.getUserId() == 0) continue;

            // Example: stored ids [5, 9] where 9's previous is 7 give a marker with id 7 and
            // previous 5. If 9's previous were 3, which is lower than the stored 5, the chain is
            // inconsistent and the method throws.
            if (previous.getId() > 0 && latest.getId() > 0 && !previous.getId().equals(latest.getPrevious())) {
                // check if in some deep state
                if (latest.getPrevious() != null && previous.getId() > latest.getPrevious()) {
                    throw new IllegalStateException("bad message state: latest = ("
                            + previous.getId() + ", " + previous.getPrevious() + ") , previous = ( " + latest.getId()
                            + ", " + latest.getPrevious() + ")");
                }

                Integer to = latest.getPrevious();

                Message m = new Message()
                        .withBody("Monument from " + previous.getId()
                                + " to " + to)
                        .withId(latest.getPrevious())
                        .withPrevious(previous.getId())
                        .withUser(0).withTs(latest.getTs() - 0.001d)
                        .withChannel(channelId);

                monuments.add(m);
            }
        }

        return monuments;
    }

    /**
     * Lowest non-negative id in the channel, so unsent messages are excluded but monuments count;
     * null when there is none.
     */
    @Nullable
    Integer fetchOldestMessageId(int channelId) {

        try (Realm r = Realm.getInstance(realmConfiguration)) {
            RealmResults<Message> messages = r.where(Message.class)
                    .equalTo("channel", channelId)
                    .greaterThanOrEqualTo("id", 0)
                    .sort("id")
                    .findAll();

            if (!messages.isEmpty()) {
                Message m = messages.first();
                return m != null ? m.getId() : null;
            }
        }

        return null;
    }

    /**
     * Highest non-negative id in the channel, found by sorting descending and taking the first;
     * monuments are included because no user filter applies.
     */
    @Nullable
    public Integer fetchLatestMessageId(int channelId) {
        try (Realm r = Realm.getInstance(realmConfiguration)) {
            RealmResults<Message> messages = r.where(Message.class)
                    .equalTo("channel", channelId)
                    .greaterThanOrEqualTo("id", 0)
                    .sort("id", Sort.DESCENDING)
                    .findAll();

            if (!messages.isEmpty()) {
                Message m = messages.first();
                return m != null ? m.getId() : null;
            }
        }

        return null;
    }

    /**
     * Same as the per-channel version, but across all channels.
     */
    @Nullable
    public Integer fetchLatestMessageId() {
        try (Realm r = Realm.getInstance(realmConfiguration)) {
            RealmResults<Message> messages = r.where(Message.class)
                    .greaterThanOrEqualTo("id", 0)
                    .sort("id", Sort.DESCENDING)
                    .findAll();

            if (!messages.isEmpty()) {
                Message m = messages.first();
                return m != null ? m.getId() : null;
            }
        }

        return null;
    }

    /**
     * connect does nothing, so each subscriber gets its own live source: it opens a Realm, emits
     * the current count of messages not marked read, then emits again on every change; disposing
     * closes that Realm.
     */
    ConnectableObservable<Integer> unreadMessages() {
        return new ConnectableObservable<Integer>() {
            @Override
            public void connect(@NonNull Consumer<? super Disposable> connection) {
            }

            @Override
            protected void subscribeActual(Observer<? super Integer> observer) {
                Realm realm = Realm.getInstance(realmConfiguration);
                RealmResults<Message> results = realm.where(Message.class)
                        .equalTo("read", false)
                        .findAll();
                // The disposable is handed over before any value is emitted, so a subscriber that
                // disposes early still closes the Realm.
                observer.onSubscribe(Disposables.fromAction(realm::close));
                observer.onNext(results.size());

                results.addChangeListener(unreadResults -> {
                    observer.onNext(unreadResults.size());
                });
            }
        };
    }

    /**
     * @param id id number
     * @return a copy of {@link Channel} corresponding to id given in param, null if none found
     */
    @Nullable
    public Channel getChannel(int id) {
        try (Realm r = Realm.getInstance(realmConfiguration)) {
            Channel channel = r.where(Channel.class).equalTo("id", id).findFirst();
            if (channel != null)
                return r.copyFromRealm(channel);
        } catch (Exception e) {
            // Any failure is logged and treated as not found.
            Log.i(TAG, "getChannel: can't find channel " + id);
        }

        return null;
    }

    /**
     * Returns a detached copy of the highest-id non-amending message with a body or attachment;
     * first() on empty results throws, which is caught, so no match also gives null.
     */
    Message getLastMessage(int id) {
        try (Realm r = Realm.getInstance(realmConfiguration)) {
            Message message = r.where(Message.class)
                    .equalTo("channel", id)
                    .isNull("amends")
                    .beginGroup()
                    .beginGroup()
                    .isNotEmpty("body")
                    .and()
                    .isNotNull("body")
                    .endGroup()
                    .or()
                    .isNotNull("attachment")
                    .endGroup()
                    .sort("id", Sort.DESCENDING)
                    .findAll().first();
            if (message != null)
                return r.copyFromRealm(message);
        } catch (Exception e) {
            Log.w(TAG, "getChannel: can't find channel " + id);
        }

        return null;
    }


    /**
     * Deletes messages with ids in fromId..toId inclusive, together with all of the channel's
     * user-0 monuments, then regenerates monuments from what remains; e.g. wipe(4, 10, 20) removes
     * ids 10 through 20 in channel 4.
     */
    void wipe(int channelId, int fromId, int toId) {
        try (Realm r = Realm.getInstance(realmConfiguration)) {
            RealmResults<Message> delete = r.where(Message.class)
                    .equalTo("channel", channelId)
                    .greaterThanOrEqualTo("id", fromId)
                    .lessThanOrEqualTo("id", toId)
                    .findAll();
            // Old monuments are removed so the regenerated ones describe only the gaps left after
            // the wipe.
            RealmResults<Message> monuments = r.where(Message.class)
                    .equalTo("channel", channelId)
                    .equalTo("user", 0)
                    .findAll();
            // The results are live queries, so they can be deleted inside this transaction even
            // though they were built before it.
            r.executeTransaction(tr -> {
                monuments.deleteAllFromRealm();
                delete.deleteAllFromRealm();
                handleMonuments(tr, channelId);
            });
        } catch (RealmException realmException) {
            Log.e(TAG, "wipe: ", realmException);
        }
    }

    /**
     * Deletes every message of the channel, monuments and unsent ones included; the channel record
     * itself is kept.
     */
    void wipeChannel(int channelId) {
        try (Realm r = Realm.getInstance(realmConfiguration)) {
            RealmResults<Message> delete = r.where(Message.class)
                    .equalTo("channel", channelId)
                    .findAll();
            r.executeTransaction(tr -> {
                delete.deleteAllFromRealm();
            });
        } catch (RealmException realmException) {
            Log.e(TAG, "wipe: ", realmException);
        }
    }

    /**
     * Returns the number of unread channels
     *
     * @return unread channels count
     */
    int getChannelsUnreadCount(@NonNull @Channel.ChannelCategory String[] channelCategories) {
        int total = 0;

        try (Realm realm = Realm.getInstance(realmConfiguration)) {

            // Builds the same OR group of category equalities as channels(), so the array must be
            // non-null.
            RealmQuery<Channel> query = realm.where(Channel.class).beginGroup();
            for (int i = 0; i < channelCategories.length; i++) {
                if (i > 0) {
                    query.or();
                }
                query.equalTo("category", channelCategories[i]);
            }

            RealmResults<Channel> channels = query.endGroup()
                    .findAll();

            // Each matching channel is loaded and asked individually, so the cost grows with the
            // number of channels.
            for (Channel ch : channels) {
                if (ch.hasUnreadMessages())
                    total += 1;
            }
        }

        return total;
    }

    /**
     * Returns a detached copy; only RealmException is caught, so any other failure reaches the
     * caller.
     */
    @Nullable
    public Message getMessage(int messageId) {
        try (Realm realm = Realm.getInstance(realmConfiguration)) {
            Message message = realm.where(Message.class).equalTo("id", messageId).findFirst();
            if (message != null)
                return realm.copyFromRealm(message);
        } catch (RealmException e) {
            // Ignored
        }
        return null;
    }

    /**
     * Plain synchronous insert with no merge: an id that is already stored makes copyToRealm
     * throw, which cancels the transaction and reaches the caller.
     */
    public void putMessage(@NonNull Message message) {
        try (Realm realm = Realm.getInstance(realmConfiguration)) {
            realm.executeTransaction(tr -> {
                Message copy = tr.copyToRealm(message);
            });
        }
    }
}
