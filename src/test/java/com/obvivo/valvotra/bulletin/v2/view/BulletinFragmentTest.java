package com.obvivo.valvotra.bulletin.v2.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.daprlabs.cardstack.SwipeDeck;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.ValvotraMainActivity;
import com.obvivo.valvotra.stub.server.StubServer;
import java.io.InputStreamReader;
import java.io.Reader;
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
public class BulletinFragmentTest {

    private static final String WELCOME = "Welcome to the new season";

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
    public void gotItOnTheTopCardPostsTheResponseAndTheCardLeaves() throws Exception {
        ServerStandIn.signIn(server, "bob");
        ValvotraMainActivity activity = Robolectric.buildActivity(ValvotraMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class)).setup().get();
        SwipeDeck deck = activity.findViewById(R.id.swipeDeck);
        ServerStandIn.waitFor(() -> WELCOME.equals(topTitle(deck)));
        assertEquals(Boolean.TRUE, needsResponse(WELCOME));

        topCard(deck).findViewById(R.id.gotIt).performClick();

        ServerStandIn.waitFor(() -> !WELCOME.equals(topTitle(deck)));
        ServerStandIn.waitFor(() -> Boolean.FALSE.equals(needsResponse(WELCOME)));
    }

    private static View topCard(SwipeDeck deck) {
        return deck.getChildCount() == 0 ? null : deck.getChildAt(deck.getChildCount() - 1);
    }

    private static String topTitle(SwipeDeck deck) {
        View card = topCard(deck);
        return card == null ? null : ((TextView) card.findViewById(R.id.bulletinTitle)).getText().toString();
    }

    /** Bob's received feed as the server holds it: whether the titled bulletin still needs his answer. */
    private Boolean needsResponse(String title) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl()
                    + "api/bulletins?version=2&feed=received").openConnection();
            connection.setRequestProperty("Authorization", "Token " + server.token("bob"));
            try (Reader body = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                for (JsonElement e : JsonParser.parseReader(body).getAsJsonObject().getAsJsonArray("objects")) {
                    JsonObject b = e.getAsJsonObject();
                    if (title.equals(b.get("title").getAsString())) {
                        return b.get("needs_response").getAsBoolean();
                    }
                }
            }
            return null;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
