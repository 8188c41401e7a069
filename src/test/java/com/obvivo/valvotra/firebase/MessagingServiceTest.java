/*
 * Checks how the app's push handling reacts to what the StubServer sends, with a fresh server for
 * each test. The Screens and Foreground rules open activities and mark whether the app is in
 * front. A refreshed token must lead to a new successful PUT to api/users/me. Chat pushes must end
 * up in the Realm chat store, even when the server can't be reached, and show either as text in
 * the open screen or as a tray notification. Bulletin, team and user pushes must refresh what the
 * open main screen and session hold. Before pushes are delivered, each test that uses them
 * registers a device id with a PUT to api/users/me.
 */
package com.obvivo.valvotra.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import com.daprlabs.cardstack.SwipeDeck;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvivo.valvotra.Foreground;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.Screens;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.ValvotraMainActivity;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.chat.v2.api.Message;
import com.obvivo.valvotra.login.LaunchActivity;
import com.obvivo.valvotra.stub.server.StubServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    private StubServer server;
    @Rule
    public final Screens screens = new Screens();
    @Rule
    public final Foreground foreground = new Foreground();

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aRefreshedTokenIsSentToTheServer() throws Exception {
        ServerStandIn.signIn(server, "alice");
        // The number of successful PUTs so far is the baseline, and the test only needs it to
        // grow. This holds whatever sign-in already sent.
        int before = server.answered("PUT", "/api/users/me", 200);
        InstanceIdService service = Robolectric.buildService(InstanceIdService.class).create().get();

        service.onTokenRefresh();

        ServerStandIn.waitFor(() -> server.answered("PUT", "/api/users/me", 200) > before);
    }

    @Test
    public void aChatMessagePushStoresTheMessageAndItsNewChannel() throws Exception {
        ServerStandIn.signIn(server, "alice");
        // The chat store starts empty, so the channel and message found later can only come from
        // this push.
        RealmConfiguration store = ServerStandIn.clearChatStore();
        // The pushes below are delivered to alice-device, so that id is put on the user first.
        ServerStandIn.call(server, "alice", "PUT", "api/users/me", "application/x-www-form-urlencoded",
                "fcm_registration_id=alice-device");
        // Bob starts a new room with Alice, unknown to her app, and writes in it.
        JsonObject room = JsonParser.parseString(ServerStandIn.call(server, "bob", "POST", "chat/channels", "application/json",
                "{\"users\":[90]}")).getAsJsonObject();
        int channelId = room.get("id").getAsInt();
        int messageId = JsonParser.parseString(ServerStandIn.call(server, "bob", "POST", "chat/channels/" + channelId + "/messages",
                "application/json", "{\"body\":\"New room for the reset.\"}")).getAsJsonObject().get("id").getAsInt();

        // One push is expected, for bob's message, in a room the app had not seen before.
        assertEquals(1, ServerStandIn.deliverPushes(server, "alice-device"));

        // The wait needs the channel row to have its group category set, not just a row with the
        // id.
        ServerStandIn.waitFor(() -> {
            try (Realm realm = Realm.getInstance(store)) {
                Channel channel = realm.where(Channel.class).equalTo("id", channelId).findFirst();
                return channel != null && "group".equals(channel.getCategory());
            }
        });
        try (Realm realm = Realm.getInstance(store)) {
            Message message = realm.where(Message.class).equalTo("id", messageId).findFirst();
            assertEquals("New room for the reset.", message.getBody());
            // The stored message must point at the new channel by its id.
            assertTrue(message.getChannel() == channelId);
        }
    }

    /** A chat push that comes while the server cannot be reached is still stored. */
    @Test
    public void aChatMessagePushWhileTheServerIsUnreachableIsStored() throws Exception {
        ServerStandIn.signIn(server, "alice");
        RealmConfiguration store = ServerStandIn.clearChatStore();
        ServerStandIn.call(server, "alice", "PUT", "api/users/me", "application/x-www-form-urlencoded",
                "fcm_registration_id=alice-device");
        ServerStandIn.call(server, "bob", "POST", "chat/channels/" + ServerStandIn.directChannelOfAliceAndBob(server) + "/messages",
                "application/json", "{\"body\":\"Back online soon?\"}");
        // The server stops after the message is posted and before delivery, so any request the app
        // makes while it handles the push fails.
        server.stop();
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        // RxJava errors that have nowhere to go are collected here instead of reaching the global
        // handler. The reset in finally puts the default back for later tests.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            assertEquals(1, ServerStandIn.deliverPushes(server, "alice-device"));

            // Waits for a sign that the failed request happened, either an Rx error or a throwable
            // logged under PushNotificationService, so the next assertion isn't made before
            // anything ran.
            ServerStandIn.waitFor(() -> !errors.isEmpty() || ShadowLog.getLogsForTag("PushNotificationService").stream()
                    .anyMatch(log -> log.throwable != null));
            // A failed request may be logged, but it must not escape to RxJava's global handler.
            assertEquals(List.of(), errors);
            // Even with the failure, the message text carried by the push must be stored.
            ServerStandIn.waitFor(() -> {
                try (Realm realm = Realm.getInstance(store)) {
                    return realm.where(Message.class).equalTo("body", "Back online soon?").findFirst() != null;
                }
            });
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void aChatMessageIsANoticeInTheOpenAppAndATrayNotificationWhenTheAppIsNotOpen() throws Exception {
        ServerStandIn.signIn(server, "alice");
        ServerStandIn.call(server, "alice", "PUT", "api/users/me", "application/x-www-form-urlencoded",
                "fcm_registration_id=alice-device");
        int channelId = JsonParser.parseString(ServerStandIn.call(server, "bob", "POST", "chat/channels", "application/x-www-form-urlencoded",
                "user=90")).getAsJsonObject().get("id").getAsInt();
        // The same path is used for the three messages bob sends below.
        String messagesPath = "chat/channels/" + channelId + "/messages";
        ActivityController<ValvotraMainActivity> main = screens.open(ValvotraMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class));
        // The app is marked as in front only once the main screen is open, and the first message
        // is then expected as text in the screen's content view.
        foreground.set(true);
        ServerStandIn.call(server, "bob", "POST", messagesPath, "application/json", "{\"body\":\"Truck is here.\"}");
        ServerStandIn.deliverPushes(server, "alice-device");
        ServerStandIn.waitFor(() -> texts(main.get().findViewById(android.R.id.content)).contains("Truck is here."));

        // The app goes to the background.
        main.pause().stop();
        foreground.set(false);
        ServerStandIn.call(server, "bob", "POST", messagesPath, "application/json", "{\"body\":\"Dock 3 please.\"}");
        ServerStandIn.deliverPushes(server, "alice-device");
        NotificationManager tray = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The wait needs exactly one notification, so the message sent while the app was in front
        // did not add one as well.
        ServerStandIn.waitFor(() -> shadowOf(tray).getAllNotifications().size() == 1);
        Notification shown = shadowOf(tray).getAllNotifications().get(0);
        assertEquals("Bob Baker: Dock 3 please.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A tap opens LaunchActivity with the go-to-chat action and the channel id as a string
        // extra.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(LaunchActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(MessagingService.ACTION_GO_TO_CHAT, tap.getAction());
        assertEquals(String.valueOf(channelId), tap.getStringExtra(MessagingService.EXTRA_CHAT_UID));
        // Stored all the same.
        RealmConfiguration store = ((ValvotraApp) RuntimeEnvironment.getApplication()).getSessionComponent().realmConfiguration();
        ServerStandIn.waitFor(() -> {
            try (Realm realm = Realm.getInstance(store)) {
                return realm.where(Message.class).equalTo("body", "Dock 3 please.").findFirst() != null;
            }
        });

        // Alice turns the room's notifications off: the next message is stored, with no tray notification.
        ServerStandIn.call(server, "alice", "POST", "chat/channels/" + channelId + "/toggle_notify", "application/json", "{\"notify\":false}");
        ServerStandIn.call(server, "bob", "POST", messagesPath, "application/json", "{\"body\":\"Never mind.\"}");
        ServerStandIn.deliverPushes(server, "alice-device");
        ServerStandIn.waitFor(() -> {
            try (Realm realm = Realm.getInstance(store)) {
                return realm.where(Message.class).equalTo("body", "Never mind.").findFirst() != null;
            }
        });
        // The tray still shows the last message that notified.
        assertEquals("Bob Baker: Dock 3 please.", shadowOf(tray).getAllNotifications().get(0).extras
                .getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void bulletinTeamAndUserPushesRefreshTheOpenApp() throws Exception {
        ServerStandIn.signIn(server, "carol");
        ServerStandIn.call(server, "carol", "PUT", "api/users/me", "application/x-www-form-urlencoded",
                "fcm_registration_id=carol-device");
        ValvotraApp app = (ValvotraApp) RuntimeEnvironment.getApplication();
        // carol starts off duty, and the last step checks that a push alone turns this to true.
        assertEquals(Boolean.FALSE, app.getSessionComponent().userSession().getUser().getIsOnDuty());
        ValvotraMainActivity activity = screens.open(ValvotraMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class)).get();
        SwipeDeck deck = activity.findViewById(R.id.swipeDeck);
        // Waiting for a bulletin card that already exists shows the deck has loaded before any
        // push, so the later waits measure reloads.
        ServerStandIn.waitFor(() -> cardTitles(deck).contains("Support survey"));
        // The screen is open, so the app is in the foreground.
        foreground.set(true);

        // VIEW_MESSAGES: a new bulletin is announced and the new list reloads.
        int bulletin = JsonParser.parseString(ServerStandIn.call(server, "alice", "POST", "api/bulletins", "application/json",
                "{\"title\":\"Van rota\",\"body\":\"Carol drives on Monday.\",\"teams\":[1]}"))
                .getAsJsonObject().get("id").getAsInt();
        ServerStandIn.deliverPushes(server, "carol-device");
        ServerStandIn.waitFor(() -> cardTitles(deck).contains("Van rota"));
        // The toast joins the sender's display name and the bulletin title with a colon.
        assertTrue(toastTexts().contains("Alice Archer: Van rota"));

        // UPDATE_USER_MESSAGE: the changed bulletin is reloaded.
        ServerStandIn.call(server, "alice", "PATCH", "api/bulletins/" + bulletin, "application/json",
                "{\"title\":\"Van rota, week 2\"}");
        ServerStandIn.deliverPushes(server, "carol-device");
        ServerStandIn.waitFor(() -> cardTitles(deck).contains("Van rota, week 2"));

        // SYNC_TEAMS: the manager grants the role Carol asked for; she is told.
        for (com.google.gson.JsonElement r : JsonParser.parseString(ServerStandIn.call(server, "alice", "GET", "api/userroles/rejected", null, null)).getAsJsonArray()) {
            if (r.toString().contains("\"username\":\"carol\"")) {
                ServerStandIn.call(server, "alice", "POST", "api/userroles/" + r.getAsJsonObject().get("id").getAsInt() + "/approve",
                        "application/x-www-form-urlencoded", "approve=true");
            }
        }
        ServerStandIn.deliverPushes(server, "carol-device");
        ServerStandIn.waitFor(() -> toastTexts().contains("Your request for Manager was approved."));

        // INVALIDATE_USER: Carol went on duty elsewhere; the session's user is read again.
        ServerStandIn.call(server, "carol", "POST", "api/users/me/on-duty", "application/json", "{\"minutes\":60}");
        ServerStandIn.deliverPushes(server, "carol-device");
        ServerStandIn.waitFor(() -> Boolean.TRUE.equals(app.getSessionComponent().userSession().getUser().getIsOnDuty()));
    }

    /**
     * Collects the text of every shown toast that has a view. A toast with no view adds nothing.
     */
    private static List<String> toastTexts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null) {
                texts.addAll(texts(toast.getView()));
            }
        }
        return texts;
    }

    /**
     * Reads titles only from the deck's current child views and skips any child that has no
     * bulletinTitle view.
     */
    private static List<String> cardTitles(SwipeDeck deck) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < deck.getChildCount(); i++) {
            TextView title = deck.getChildAt(i).findViewById(R.id.bulletinTitle);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /**
     * Walks the view tree depth first and returns the text of each TextView in child order.
     * Subclasses such as EditText and Button count too, and any other leaf view gives an empty
     * list.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
