package com.obvivo.valvotra.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.chat.v2.api.Message;
import com.obvivo.valvotra.stub.server.StubServer;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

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
    public void aChatMessagePushStoresTheMessageAndItsNewChannel() throws Exception {
        ServerStandIn.signIn(server, "alice");
        // A fresh install: the chat store of this JVM holds nothing from other tests.
        try (Realm realm = Realm.getInstance(((ValvotraApp) RuntimeEnvironment.getApplication())
                .getSessionComponent().realmConfiguration())) {
            realm.executeTransaction(r -> {
                r.where(Message.class).findAll().deleteAllFromRealm();
                r.where(Channel.class).findAll().deleteAllFromRealm();
            });
        }
        call(server.token("alice"), "PUT", "api/users/me", "application/x-www-form-urlencoded",
                "fcm_registration_id=alice-device");
        String bob = server.token("bob");
        // Bob starts a new room with Alice, unknown to her app, and writes in it.
        JsonObject room = JsonParser.parseString(call(bob, "POST", "chat/channels", "application/json",
                "{\"users\":[1]}")).getAsJsonObject();
        int channelId = room.get("id").getAsInt();
        int messageId = JsonParser.parseString(call(bob, "POST", "chat/channels/" + channelId + "/messages",
                "application/json", "{\"body\":\"New room for the reset.\"}")).getAsJsonObject().get("id").getAsInt();

        List<Map<String, String>> pushes = server.takePushes("alice-device");
        assertEquals(1, pushes.size());
        Bundle data = new Bundle();
        pushes.get(0).forEach(data::putString);
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(data));

        RealmConfiguration store = ((ValvotraApp) RuntimeEnvironment.getApplication()).getSessionComponent().realmConfiguration();
        ServerStandIn.waitFor(() -> {
            try (Realm realm = Realm.getInstance(store)) {
                Channel channel = realm.where(Channel.class).equalTo("id", channelId).findFirst();
                return channel != null && "group".equals(channel.getCategory());
            }
        });
        try (Realm realm = Realm.getInstance(store)) {
            Message message = realm.where(Message.class).equalTo("id", messageId).findFirst();
            assertEquals("New room for the reset.", message.getBody());
            assertTrue(message.getChannel() == channelId);
        }
    }

    private String call(String token, String method, String path, String type, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Token " + token);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", type);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(method + " " + path + ": " + connection.getResponseCode(), connection.getResponseCode() < 300);
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
