package com.obvivo.valvotra.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.ValvotraMainActivity;
import com.obvivo.valvotra.compose.teamselect.view.TeamSelectActivity;
import com.obvivo.valvotra.stub.server.StubServer;
import java.io.IOException;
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
public class ComposeBulletinTest {

    private static final String TITLE = "Shelf reset";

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
    public void aBulletinSentToSalesReachesBobsFeed() throws Exception {
        ServerStandIn.signIn(server, "alice");
        ValvotraMainActivity main = Robolectric.buildActivity(ValvotraMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class)).setup().get();
        ServerStandIn.waitFor(() -> main.findViewById(R.id.composeButton) != null);
        main.findViewById(R.id.composeButton).performClick();
        Intent toCompose = shadowOf(main).getNextStartedActivity();
        assertEquals(ComposeBulletin.class.getName(), toCompose.getComponent().getClassName());

        ComposeBulletin compose = Robolectric.buildActivity(ComposeBulletin.class, toCompose).setup().get();
        ServerStandIn.waitFor(() -> compose.findViewById(R.id.next) != null);
        View composeNext = compose.findViewById(R.id.next);
        ((EditText) compose.findViewById(com.marketsource.repfirst.R.id.bulletinTitle)).setText(TITLE);
        assertFalse(composeNext.isEnabled());
        ((EditText) compose.findViewById(R.id.bulletinText)).setText("Aisle 4 moves tomorrow.");
        ServerStandIn.waitFor(composeNext::isEnabled);
        assertEquals("23/1024", ((TextView) compose.findViewById(R.id.remaining)).getText().toString());
        composeNext.performClick();
        Intent toTeams = shadowOf(compose).getNextStartedActivity();
        assertEquals(TeamSelectActivity.class.getName(), toTeams.getComponent().getClassName());

        TeamSelectActivity teams = Robolectric.buildActivity(TeamSelectActivity.class, toTeams).setup().get();
        RecyclerView list = teams.findViewById(R.id.teamList);
        ServerStandIn.waitFor(() -> row(list, "Sales") != null);
        row(list, "Sales").performClick();
        View teamsNext = teams.findViewById(R.id.next);
        ServerStandIn.waitFor(teamsNext::isEnabled);
        teamsNext.performClick();
        Intent toFinalize = shadowOf(teams).getNextStartedActivity();
        assertEquals(ComposeFinalize.class.getName(), toFinalize.getComponent().getClassName());

        ComposeFinalize finalize = Robolectric.buildActivity(ComposeFinalize.class, toFinalize).setup().get();
        assertEquals(RuntimeEnvironment.getApplication().getResources().getQuantityString(R.plurals.send_to_people, 3, 3),
                ((TextView) finalize.findViewById(R.id.summary)).getText().toString());
        finalize.findViewById(R.id.send).performClick();
        ServerStandIn.waitFor(finalize::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(finalize).getResultCode());
        ServerStandIn.waitFor(() -> Boolean.TRUE.equals(needsResponse("bob", TITLE)));
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (title.equals(((TextView) child.findViewById(R.id.teamName)).getText().toString())) {
                return child;
            }
        }
        return null;
    }

    /** The user's received feed as the server holds it: whether the titled bulletin needs an answer. */
    private Boolean needsResponse(String user, String title) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl()
                    + "api/bulletins?version=2&feed=received").openConnection();
            connection.setRequestProperty("Authorization", "Token " + server.token(user));
            try (Reader body = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                for (JsonElement e : JsonParser.parseReader(body).getAsJsonObject().getAsJsonArray("objects")) {
                    JsonObject b = e.getAsJsonObject();
                    if (title.equals(b.get("title").getAsString())) {
                        return b.get("needs_response").getAsBoolean();
                    }
                }
            }
            return null;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
