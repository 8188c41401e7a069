package com.obvivo.valvotra.chat.v2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.ValvotraMainActivity;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.chat.v2.api.Message;
import com.obvivo.valvotra.stub.server.StubServer;
import io.realm.Realm;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatsFragmentTest {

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
    public void theChatsTabListsTheRecentChannelsNewestFirstWithUnreadState() throws Exception {
        ServerStandIn.signIn(server, "alice");
        // A fresh install: the chat store of this JVM holds nothing from other tests.
        try (Realm realm = Realm.getInstance(((ValvotraApp) RuntimeEnvironment.getApplication())
                .getSessionComponent().realmConfiguration())) {
            realm.executeTransaction(r -> {
                r.where(Message.class).findAll().deleteAllFromRealm();
                r.where(Channel.class).findAll().deleteAllFromRealm();
            });
        }
        // Bob writes to Alice, so their direct channel is the newest one.
        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "chat/channels/"
                + directChannelOfBob() + "/messages").openConnection();
        post.setRequestMethod("POST");
        post.setRequestProperty("Authorization", "Token " + server.token("bob"));
        post.setRequestProperty("Content-Type", "application/json");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write("{\"body\":\"Are the shelves done?\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(201, post.getResponseCode());

        ValvotraMainActivity activity = Robolectric.buildActivity(ValvotraMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class)).setup().get();
        ViewGroup bar = (ViewGroup) ((AHBottomNavigation) activity.findViewById(R.id.bottom_navigation)).getChildAt(0);
        bar.getChildAt(1).performClick();
        ServerStandIn.waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.chatsList);
            if (list == null || list.getAdapter() == null) {
                return false;
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getAdapter().getItemCount() >= 3 && list.getLayoutManager().findViewByPosition(2) != null;
        });

        RecyclerView list = activity.findViewById(R.id.chatsList);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            View row = list.getLayoutManager().findViewByPosition(i);
            rows.append(((TextView) row.findViewById(R.id.nameText)).getText()).append(" | ")
                    .append(((TextView) row.findViewById(R.id.messageText)).getText()).append(" | ")
                    .append(row.findViewById(R.id.new_dot).getVisibility() == View.VISIBLE ? "unread" : "read")
                    .append('\n');
        }
        // Newest message first; the team room's message from Carol is still unread, the group's
        // last message is Alice's own.
        assertEquals("Bob Baker | Are the shelves done? | unread\n"
                + "Store 12 crew | Shelf reset is tomorrow. | read\n"
                + "Sales | Morning team! | unread\n", rows.toString());
    }

    private int directChannelOfBob() throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL(server.baseUrl() + "chat/channels/recent").openConnection();
        get.setRequestProperty("Authorization", "Token " + server.token("bob"));
        String body = new String(get.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        for (JsonElement c : JsonParser.parseString(body).getAsJsonArray()) {
            if (c.toString().contains("Great, thanks Bob!")) {
                return c.getAsJsonObject().get("id").getAsInt();
            }
        }
        throw new AssertionError("no direct channel of Alice and Bob");
    }
}
