package com.obvivo.valvotra.bulletin.ui;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvivo.valvotra.chat.v2.LassoChatService;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.connection.event.UnreadBulletinChannelCountChangedEvent;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Watches the stored bulletin comment channels and posts, as a sticky
 * UnreadBulletinChannelCountChangedEvent, the ones with unread comments. The event carries
 * unmanaged copies, so they stay readable after the Realm closes.
 */
public class BulletinCommentObserver {
    private static final String TAG = "BulletinCommentObserver";

    private final LassoChatService chatService;
    private final RealmConfiguration realmConfiguration;

    @Nullable private Realm realm;
    @Nullable private Disposable channelsSub;

    @Inject
    public BulletinCommentObserver(@NonNull LassoChatService chatService,
                                   @NonNull RealmConfiguration realmConfiguration) {
        this.chatService = chatService;
        this.realmConfiguration = realmConfiguration;
    }

    /**
     * Starts watching again from scratch; the first result is posted right away. Call on the main
     * thread, where the Realm is confined.
     */
    public void refresh() {
        stop();
        final Realm realm = Realm.getInstance(realmConfiguration);
        this.realm = realm;
        channelsSub = chatService.channels(realm, new String[]{Channel.ChannelCategory.BULLETIN})
                .subscribe(change -> {
                    List<Channel> unread = new ArrayList<>();
                    for (Channel channel : change.getCollection()) {
                        if (channel.hasUnreadMessages()) {
                            unread.add(realm.copyFromRealm(channel));
                        }
                    }
                    EventBus.getDefault().postSticky(new UnreadBulletinChannelCountChangedEvent(unread));
                }, e -> Log.e(TAG, "Can't watch bulletin channels", e));
    }

    public void stop() {
        if (channelsSub != null) {
            channelsSub.dispose();
            channelsSub = null;
        }
        if (realm != null) {
            realm.close();
            realm = null;
        }
    }
}
