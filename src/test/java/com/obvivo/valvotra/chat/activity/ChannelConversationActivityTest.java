package com.obvivo.valvotra.chat.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.chat.v2.api.Message;
import com.obvivo.valvotra.firebase.MessagingService;
import com.obvivo.valvotra.stub.server.StubServer;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChannelConversationActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aliceAndBobTalkInTheirDirectChannel() throws Exception {
        ServerStandIn.signIn(server, "alice");
        // A fresh install: the chat store of this JVM holds nothing from other tests.
        try (Realm realm = Realm.getInstance(((ValvotraApp) RuntimeEnvironment.getApplication())
                .getSessionComponent().realmConfiguration())) {
            realm.executeTransaction(r -> {
                r.where(Message.class).findAll().deleteAllFromRealm();
                r.where(Channel.class).findAll().deleteAllFromRealm();
            });
        }
        String alice = server.token("alice");
        String bob = server.token("bob");
        // The device registration the app makes with its FCM token (PUT /api/users/me).
        call(alice, "PUT", "api/users/me", "application/x-www-form-urlencoded", "fcm_registration_id=alice-device");
        int channelId = -1;
        for (JsonElement c : JsonParser.parseString(call(bob, "GET", "chat/channels/recent", null, null)).getAsJsonArray()) {
            if ("chat".equals(c.getAsJsonObject().get("category").getAsString())
                    && c.toString().contains("Great, thanks Bob!")) {
                channelId = c.getAsJsonObject().get("id").getAsInt();
            }
        }

        ChannelConversationActivity activity = Robolectric.buildActivity(ChannelConversationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChannelConversationActivity.class)
                        .putExtra(ChannelConversationActivity.EXTRA_CHANNEL_ID, channelId)).setup().get();
        ServerStandIn.waitFor(() -> shownTexts(activity).contains("Hi Alice, I am at store 12 now."));

        ((EditText) activity.findViewById(R.id.messageEdit)).setText("On my way to the back room.");
        activity.findViewById(R.id.sendButton).performClick();
        String messagesPath = "chat/channels/" + channelId + "/messages";
        ServerStandIn.waitFor(() -> get(bob, messagesPath).contains("On my way to the back room."));

        call(bob, "POST", messagesPath, "application/json", "{\"body\":\"Meet you there.\"}");
        MessagingService service = Robolectric.setupService(MessagingService.class);
        for (Map<String, String> push : server.takePushes("alice-device")) {
            Bundle data = new Bundle();
            push.forEach(data::putString);
            service.onMessageReceived(new RemoteMessage(data));
        }
        ServerStandIn.waitFor(() -> shownTexts(activity).contains("Meet you there."));
        assertTrue(shownTexts(activity).contains("On my way to the back room."));
    }

    @Test
    public void aRoomDeletedOnTheServerClosesTheScreenAndLeavesTheStore() throws Exception {
        ServerStandIn.signIn(server, "alice");
        String bob = server.token("bob");
        int roomId = JsonParser.parseString(call(bob, "POST", "chat/channels", "application/json", "{\"users\":[1]}"))
                .getAsJsonObject().get("id").getAsInt();
        ActivityController<ChannelConversationActivity> controller = Robolectric.buildActivity(ChannelConversationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChannelConversationActivity.class)
                        .putExtra(ChannelConversationActivity.EXTRA_CHANNEL_ID, roomId)).setup();
        RealmConfiguration store = ((ValvotraApp) RuntimeEnvironment.getApplication()).getSessionComponent().realmConfiguration();
        ServerStandIn.waitFor(() -> stored(store, roomId));

        // Bob, the room's admin, deletes it; Alice comes back to the screen.
        call(bob, "DELETE", "chat/channels/" + roomId, null, null);
        controller.pause().resume();
        ServerStandIn.waitFor(() -> controller.get().isFinishing());
        assertFalse(stored(store, roomId));
    }

    private static boolean stored(RealmConfiguration store, int channelId) {
        try (Realm realm = Realm.getInstance(store)) {
            return realm.where(Channel.class).equalTo("id", channelId).findFirst() != null;
        }
    }

    private static List<String> shownTexts(ChannelConversationActivity activity) {
        RecyclerView list = activity.findViewById(R.id.messageView);
        List<String> texts = new ArrayList<>();
        if (list == null) {
            return texts;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        collect(list, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private String get(String token, String path) {
        try {
            return call(token, "GET", path, null, null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private String call(String token, String method, String path, String type, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Token " + token);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", type);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertTrue(method + " " + path + ": " + connection.getResponseCode(), connection.getResponseCode() < 300);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
