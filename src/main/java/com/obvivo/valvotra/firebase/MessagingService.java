/*
 * Receives Firebase Cloud Messaging pushes and turns them into chat-service updates, EventBus
 * events, LiveData posts and system notifications. onMessageReceived drops every push when there
 * is no session component. Otherwise it starts a health check that posts the maintenance flag,
 * then routes on the payload's category entry. Attachment confirmations are handled first. Next
 * come either foreground-only or background-only branches, chosen by a flag fed from sticky
 * AppForegroundEvents on the EventBus the service joins in onCreate. Finally a set of types is
 * handled in either state. Background pushes end in sendNotification, sometimes after an avatar
 * bitmap is loaded on the main thread.
 */
package com.obvivo.valvotra.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.api.Bulletin;
import com.obvivo.valvotra.api.Typing;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.chat.v2.LassoChatService;
import com.obvivo.valvotra.chat.v2.api.Message;
import com.obvivo.valvotra.chat.v2.api.Read;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.ValvotraImageLoader;
import com.obvivo.valvotra.connection.event.AppForegroundEvent;
import com.obvivo.valvotra.connection.event.BulletinPushEvent;
import com.obvivo.valvotra.connection.event.LocalNotificationChatMessageEvent;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.connection.event.LocalNotificationOffDutyEvent;
import com.obvivo.valvotra.connection.event.TeamsChangedEvent;
import com.obvivo.valvotra.connection.event.UnreadChatsCountChangedEvent;
import com.obvivo.valvotra.connection.event.UpdateBulletinPushEvent;
import com.obvivo.valvotra.connection.event.UserChangedEvent;
import com.obvivo.valvotra.connection.event.UserTypingEvent;
import com.obvivo.valvotra.connection.event.UserVerifiedPushEvent;
import com.obvivo.valvotra.di.UserComponent;
import com.obvivo.valvotra.login.LaunchActivity;
import com.obvivo.valvotra.schedule.domain.repository.ScheduleRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class MessagingService extends FirebaseMessagingService {

    /**
     * Every system notification from this service uses this one ID, so a new one replaces the
     * previous one instead of stacking.
     */
    private static final int id = 0;

    /**
     * Stays false until an AppForegroundEvent is delivered, so any push arriving before that is
     * treated as a background push.
     */
    private boolean foreground = false;
    private static final String TAG = "PushNotificationService";

    /**
     * Keys into RemoteMessage.getData(). FROM maps to the "id" entry, which sendNotification uses
     * as the chat UID.
     */
    private static class PushDataKey {
        /* 1: sender */
        final static String FROM = "id";

        /* 2: message */
        final static String MESSAGE = "message";

        /* 3: type/category */
        final static String CATEGORY = "category";

        /* 4: object_name */
        final static String OBJECT_NAME = "object_name";

        /* 5: avatar */
        final static String AVATAR = "avatar";

        /* 6: user meesage id */
        final static String USER_MESSAGE = "user_message";
    }

    /**
     * Values of the category entry that onMessageReceived routes on. CHAT_MESSAGE and NONE are
     * also compared with the object_name entry in sendNotification.
     */
    public static class PushType {
        final static String BULLETIN = "VIEW_MESSAGES";
        final static String INVALIDATE_USER = "INVALIDATE_USER";
        final static String INVALIDATE_BULLETIN = "UPDATE_USER_MESSAGE";
        final static String INVALIDATE_SCHEDULE = "INVALIDATE_SCHEDULE";
        public final static String CHAT_MESSAGE = "CHAT_MESSAGE";
        final static String CHAT_READ = "CHAT_READ";
        final static String CHAT_TYPING = "CHAT_TYPING";
        final static String USER_VERIFIED = "USER_VERIFIED";
        final static String SYNC_TEAMS = "SYNC_TEAMS";
        final static String NONE = "none";
        static final String ATTACHMENT_SUCCESS = "ATTACHMENT_SUCCESS";
    }

    // ID for the user to navigate to the chat in the Chat fragment.
    public static final String ACTION_GO_TO_CHAT = "go_to_chat";
    /**
     * Extra key for the chat UID placed on the launch intent when its action is ACTION_GO_TO_CHAT.
     */
    public static final String EXTRA_CHAT_UID = "chat_uid";

    private NotificationManager notificationManager;

    /**
     * updateMe and updateBulletinChannel are disposed before a new request replaces them, so at
     * most one of each is in flight per service instance.
     */
    private Disposable updateMe;
    private Disposable updateBulletinChannel;
    private Disposable healthDisposable;
    private Disposable updateSchedule;

    /**
     * Written with postValue from io threads. LiveData keeps only the last value posted before the
     * main thread dispatches, so closely spaced posts can collapse into one.
     */
    @Inject
    @Named("notificationLiveData")
    MutableLiveData<LocalNotificationEvent> notificationLiveData;
    @Inject @Named("maintenanceModeLiveData")
    MutableLiveData<Boolean> maintenanceModeLiveData;

    @Override
    public void onCreate() {
        // Injection must come before any push is handled, because onMessageReceived uses both
        // LiveData fields.
        super.onCreate();
        ((ValvotraApp) getApplication()).getApiComponent().inject(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Registering also delivers the latest sticky AppForegroundEvent at once, which sets the
        // foreground flag for this new service.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate so the bus stops delivering events to this
        // destroyed service.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, an event posted before this service registered still
     * reaches it when it registers.
     */
    @Subscribe(sticky = true)
    public void handleAppForegroundEvent(AppForegroundEvent event) {
        Log.v(TAG, "App in " + (event.foreground ? "foreground" : "background"));
        foreground = event.foreground;
    }

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        // With no session component every type is dropped here, including ATTACHMENT_SUCCESS and
        // the health check.
        UserComponent sessionComponent = ((ValvotraApp) getApplication()).getSessionComponent();
        // if the user is not logged in do nothing
        if (sessionComponent == null) {
            return;
        }
        final LassoChatService lassoChatService = sessionComponent.lassoChatService();
        final UserSession userSession = sessionComponent.userSession();
        final Gson gson = sessionComponent.gson();
        ObvivoApiInterface obvivoApiInterface = sessionComponent.obvivoApiInterface();
        // Runs on every push, whatever its type. The callback runs on an io thread, hence
        // postValue. An unsuccessful response or an empty body leaves the maintenance flag as it
        // was, and errors are only logged.
        healthDisposable = obvivoApiInterface.checkHealth(getBaseContext().getResources().getString(R.string.health_url))
                .subscribeOn(Schedulers.io())
                .subscribe(healthResponse -> {
                    if(healthResponse.isSuccessful()  && healthResponse.body() != null) {
                        maintenanceModeLiveData.postValue(healthResponse.body().getMaintenanceMode());
                    }
                }, throwable -> Log.w(TAG, "onMessageReceived: health check failed", throwable));

        // Null when the payload has no category entry. Objects.equals and the constant-first
        // equals calls keep this from throwing; the push then matches no type branch, though
        // background notification logic still runs.
        String type = remoteMessage.getData().get(PushDataKey.CATEGORY);

        // Checked before the foreground flag, so confirmations reach the chat service in either
        // app state and never produce a notification.
        if (Objects.equals(PushType.ATTACHMENT_SUCCESS, type)) {
            // Process message we will get if the attachment we are trying to send to the
            // server has been uploaded properly as a chat attachment

            String attachmentUid = remoteMessage.getData().get("uid");
            Log.v(TAG, "ATTACHMENT_SUCCESS for " + attachmentUid);

            lassoChatService.onAttachmentSuccess(attachmentUid);
        } else if (foreground) { // Handle notifications for the foreground here:
            // Handle all notifications for when we are using the app
            // Note: no extra handling needed for CHAT things as it is already handled by the set up below
            if (PushType.SYNC_TEAMS.equals(type)) {
                String message = remoteMessage.getData().get(PushDataKey.MESSAGE);

                // Empty title, with text from the payload's message entry, which is null when that
                // entry is absent.
                notificationLiveData.postValue(new LocalNotificationEvent("", message));
                EventBus.getDefault().post(new TeamsChangedEvent());
            } else if (PushType.BULLETIN.equals(type)) {
                String message = remoteMessage.getData().get(PushDataKey.MESSAGE);
                // Notification priority so we can see w/ the app in foreground.
                notificationLiveData.postValue(new LocalNotificationEvent("", message, NotificationCompat.PRIORITY_HIGH));
                // We should update the bulletin if it is shown:
                if(EventBus.getDefault().hasSubscriberForEvent(BulletinPushEvent.class)) {
                    // Posting only when a subscriber exists avoids EventBus's no-subscriber
                    // handling when no bulletin screen is listening.
                    EventBus.getDefault().post(new BulletinPushEvent());
                }
            } else if (PushType.USER_VERIFIED.equals(type)) {
                // Handle user verified in the foreground: Clean up the login screen
                if (EventBus.getDefault().hasSubscriberForEvent(UserVerifiedPushEvent.class)) {
                    // If no screen subscribes to UserVerifiedPushEvent, both this event and the
                    // in-app notification are skipped.
                    EventBus.getDefault().post(new UserVerifiedPushEvent());
                    String message = remoteMessage.getData().get(PushDataKey.MESSAGE);
                    notificationLiveData.postValue(new LocalNotificationEvent("", message));
                }
            } else if (PushType.CHAT_TYPING.equals(type)) {
                String messageBody = remoteMessage.getData().get("typing");

                // failed to get message body
                if (messageBody == null) {
                    return;
                }

                // The typing entry is a JSON array, and only element 0 is forwarded. For example,
                // a two-element array posts one UserTypingEvent for the first entry.
                Typing[] typings = gson.fromJson(messageBody, Typing[].class);
                // no typings found
                if (typings.length < 1) {
                    return;
                }

                // only the most recent one is needed
                EventBus.getDefault().post(new UserTypingEvent(typings[0]));
            } else if(PushType.INVALIDATE_USER.equals(type)) {
                // Dispose of a user refresh that is still pending
                if(updateMe != null) {
                    // Cancelling the previous request means only the latest invalidation can store
                    // a user.
                    updateMe.dispose();
                }
                // Check user me and then notify VIews
                updateMe = obvivoApiInterface.getMeRx()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(Response::isSuccessful)
                        .map(Response::body)
                        .subscribe(user -> {
                            // Runs on the main thread because of observeOn. The user is stored
                            // before UserChangedEvent is posted, so subscribers read the refreshed
                            // user. The off-duty event carries the new on-duty flag.
                            userSession.setUser(user);
                            EventBus.getDefault().post(new UserChangedEvent());
                            notificationLiveData.postValue(new LocalNotificationOffDutyEvent(user.getIsOnDuty()));
                        }, Crashlytics::logException);
            }
        } else {
            // Not in the foreground: right now we do not care about anything else...
            if (PushType.SYNC_TEAMS.equals(type)) {
                // The teams change is broadcast even in the background, and execution continues
                // into the notification logic below.
                EventBus.getDefault().post(new TeamsChangedEvent());
            }
            // Create a system notification tray when notification msg is not null.
            if (remoteMessage.getNotification() != null) {
                // A push with a notification block returns right after showing it, so none of the
                // state-independent handling at the end of this method runs for it.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                sendNotification(remoteMessage, bitmap);
                return;
            }

            Log.i(TAG, "Posting notification for New Bulletin");

            // Create a system notification tray when message payload received from FCM.
            final String avatar = remoteMessage.getData().get(PushDataKey.AVATAR);
            // Without an avatar URL the launcher icon is used at once. Otherwise the bitmap is
            // fetched first and the notification is posted from the image callback.
            if (avatar == null) {
                Bitmap notificationIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                sendNotification(remoteMessage, notificationIcon);
            } else {
                // Go fetch the avatar! in the UI thread
                handleNotificationWithAvatar(avatar, remoteMessage);
            }
        }

        // Handle all other messages here (regardless of app state):
        if (PushType.CHAT_READ.equals(type)) {
            // Only the first Read is applied. Any exception while parsing or applying it is
            // swallowed, leaving chat read state unchanged.
            String messageBody = remoteMessage.getData().get("read");

            // failed to get message body
            if (messageBody == null) {
                return;
            }

            try {
                Read[] reads = gson.fromJson(messageBody, Read[].class);

                // no reads found
                if (reads == null || reads.length < 1) {
                    return;
                }

                lassoChatService.setMessageRead(reads[0].getChannelId(), reads[0].getMessageId(), reads[0].getUserId());
            } catch (Exception ignored) {}
        } else if (PushType.CHAT_MESSAGE.equals(type)) {
            // Runs in both app states, except for background pushes with a notification block,
            // which returned earlier.
            handleChatMessage(remoteMessage, sessionComponent);
        } else if (PushType.INVALIDATE_BULLETIN.equals(type)) {
            // The user_message entry must parse as an integer. Integer.valueOf throws
            // NumberFormatException for a missing or non-numeric value, which ends this method
            // before any event is posted.
            Integer messageId = Integer.valueOf(remoteMessage.getData().get(PushDataKey.USER_MESSAGE));
            if(EventBus.getDefault().hasSubscriberForEvent(UpdateBulletinPushEvent.class)) {
                EventBus.getDefault().post(new UpdateBulletinPushEvent(messageId));
            }
            // Dispose of a bulletin request that is still pending
            if(updateBulletinChannel != null) {
                // Cancelling the previous fetch means only the latest invalidation can trigger a
                // deletion. Only a successful response whose bulletin allows comments reaches
                // deleteBulletinChannel. With no observeOn, that call runs on an io thread.
                updateBulletinChannel.dispose();
            }
            // Fetch the updated bulletin and delete its chat channel if it allows comments.
            updateBulletinChannel = obvivoApiInterface.getBulletin(messageId)
                    .subscribeOn(Schedulers.io())
                    .filter(Response::isSuccessful)
                    .map(Response::body)
                    .filter(Bulletin::getAllowComments)
                    .subscribe(bulletin -> lassoChatService.deleteBulletinChannel(bulletin.getId()), throwable -> {
                        // Errors are ignored.
                    });
        } else if (PushType.INVALIDATE_SCHEDULE.equals(type)) {
            // The repository comes from the session component, so schedule invalidation applies
            // only to the logged-in session.
            refreshSchedule(sessionComponent.scheduleRepo());
        }
    }

    // Simple interface to handle with schedule changes
    private void refreshSchedule(@NonNull ScheduleRepository scheduleRepository) {
        scheduleRepository.onScheduledInvalidated();
    }

    /**
     * Parses the messages entry as a JSON array of Message and passes every message to the chat
     * service. It posts an in-app notification for each non-empty, non-amended message not sent by
     * the current user. Afterwards it posts the recomputed unread channel count as a sticky event,
     * so screens created later still receive it.
     */
    private void handleChatMessage(RemoteMessage remoteMessage, UserComponent sessionComponent) {
        try {
            Gson gson = sessionComponent.gson();
            LassoChatService lassoChatService = sessionComponent.lassoChatService();
            UserSession userSession = sessionComponent.userSession();

            String messagesString = remoteMessage.getData().get("messages");

            try {
                // JSON syntax errors are logged as warnings. Other exceptions are caught by the
                // outer handler and logged as errors, for example a null array when the entry is
                // missing, or a null current user.
                Message[] messages = gson.fromJson(messagesString, Message[].class);

                for (com.obvivo.valvotra.chat.v2.api.Message msg : messages) {
                    // Every message, including the user's own, reaches the chat service before the
                    // notification filter below.
                    lassoChatService.handleNewMessage(msg);
                    // show a notification only for messages from other users
                    User currentUser = userSession.getUser();
                    // A message with a null user ID is not skipped and can still produce a
                    // notification.
                    if ((!(msg.getUserId() == null)
                            && msg.getUserId().equals(currentUser.getId())))
                        continue;

                    if (msg.getBody() != null && !msg.getBody().isEmpty() && msg.getAmends() == null) {
                        String text = LassoChatService.replaceAtMentions(msg.getBody()).toString();
                        // For an attachment, the mention-processed text is replaced by the
                        // uploaded_image string, lowercased and prefixed with the sender's first
                        // name when one is known. For example, first name X gives "X " followed by
                        // the lowercased resource text.
                        if (msg.getAttachment() != null) {
                            text = getResources().getString(R.string.uploaded_image);
                            if (msg.getSender() != null && msg.getSender().getFirstName() != null) {
                                text = msg.getSender().getFirstName() + " " + text.toLowerCase();
                            }
                        }
                        notificationLiveData.postValue(
                                new LocalNotificationChatMessageEvent("Message: ", msg, text));
                    }
                }

                // Computed after all messages are handled, so the count includes this whole batch.
                int channelsUnreadCount = lassoChatService.getChannelsUnreadCount();
                EventBus.getDefault().postSticky(new UnreadChatsCountChangedEvent(channelsUnreadCount));
            } catch (JsonSyntaxException e) {
                Log.w(TAG, "onMessageReceived: error parsing message", e);
            }
        } catch (Exception e) {
            Log.e(TAG, "onMessageReceived: ", e);
        }
    }

    /**
     * Volley's ImageLoader must be called from the main thread, so the request is posted to the
     * main looper. Both callbacks end in sendNotification, falling back to the launcher icon.
     */
    private void handleNotificationWithAvatar(@NonNull String avatarUrl, final RemoteMessage remoteMessage) {
        new Handler(Looper.getMainLooper())
                .post(() -> ValvotraImageLoader.getInstance(MessagingService.this).getImageLoader().get(avatarUrl, new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        // For an uncached image, Volley first calls onResponse with isImmediate
                        // true and a null bitmap, then again with the loaded one. Each call posts
                        // a notification, and the shared ID lets the avatar version replace the
                        // icon version.
                        Bitmap bitmap = response.getBitmap();
                        // Fallback to the logo: just in case the avatar fails to load
                        if (bitmap == null) {
                            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                        }

                        sendNotification(remoteMessage, bitmap);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                        sendNotification(remoteMessage, bitmap);
                    }
                }));
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    final void sendNotification(RemoteMessage messageBody, Bitmap image) {
        // This overload always passes priority 0, which is used only as the intent's "id" extra.
        sendNotification(messageBody, image, 0);
    }

    private void sendNotification(RemoteMessage messageBody, Bitmap image, int priority) {
        final String message = messageBody.getData().get(PushDataKey.MESSAGE);

        // A push without message text shows no system notification, even if an avatar was loaded
        // for it.
        if (message == null || message.isEmpty()) {
            return;
        }

        Intent intent = new Intent(MessagingService.this, LaunchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The "id" extra holds the priority argument, not the sender ID.
        intent.putExtra("id", priority);

        final String objectName = messageBody.getData().get(PushDataKey.OBJECT_NAME);

        // Handle chat messages to navigate to the given channel
        if (PushType.CHAT_MESSAGE.equals(objectName) ||
                PushType.NONE.equals(objectName)) {
            // open the chat fragment with a given message
            intent.putExtra(EXTRA_CHAT_UID, messageBody.getData().get(PushDataKey.FROM));
            // Set only when object_name is CHAT_MESSAGE or none. Other pushes launch the activity
            // with no action and no chat UID.
            intent.setAction(ACTION_GO_TO_CHAT);
        }

        // FLAG_ONE_SHOT lets this pending intent be sent only once, so tapping opens the activity
        // once.
        PendingIntent pendingIntent = PendingIntent.getActivity(MessagingService.this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(MessagingService.this)
                        .setContentTitle("Valvotra")
                        .setContentText(messageBody.getData().get(PushDataKey.MESSAGE))
                        .setSmallIcon(R.drawable.icon_tab_bar_bulletin_on)
                        .setLargeIcon(image)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true);

        notificationManager.notify(id, notificationBuilder.build());
    }
}
