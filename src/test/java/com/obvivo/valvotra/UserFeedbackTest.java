/*
 * Tests the feedback screen: a counter under the message shows how many of 1024 characters remain,
 * and the toolbar's send action closes the screen when the server accepts the message. When the
 * server answers 400, the screen and the typed text stay. openAsAlice signs in, passes the User as
 * the "user" extra and waits for the send menu item, because both tests use it.
 */
package com.obvivo.valvotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.stub.server.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserFeedbackTest {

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
    public void aSentMessageClosesTheScreen() throws Exception {
        UserFeedback activity = openAsAlice();
        Toolbar toolbar = activity.findViewById(com.marketsource.repfirst.R.id.toolbar);
        EditText message = activity.findViewById(R.id.message);
        TextView remaining = activity.findViewById(R.id.remaining);

        message.setText("The schedule screen is great");
        // The message is 28 characters long, so the counter reads the plural for 1024 - 28 = 996.
        assertEquals(activity.getResources().getQuantityString(R.plurals.remaining, 1024 - 28, 1024 - 28),
                remaining.getText().toString());
        toolbar.getMenu().performIdentifierAction(R.id.send, 0);
        // The only sign of success checked here is that the activity finishes.
        ServerStandIn.waitFor(activity::isFinishing);
    }

    @Test
    public void aRefusedMessageKeepsItsTextAndTheScreen() throws Exception {
        UserFeedback activity = openAsAlice();
        Toolbar toolbar = activity.findViewById(com.marketsource.repfirst.R.id.toolbar);
        EditText message = activity.findViewById(R.id.message);
        TextView remaining = activity.findViewById(R.id.remaining);

        // Six characters over the limit: the counter goes below zero and the server refuses it.
        String tooLong = "The schedule screen is great. ".repeat(34) + "Thanks bye";
        message.setText(tooLong);
        assertEquals(activity.getResources().getQuantityString(R.plurals.remaining, -6, -6), remaining.getText().toString());
        toolbar.getMenu().performIdentifierAction(R.id.send, 0);
        // The refusal is answered, and the app's call thread has handed its result to the main thread.
        ServerStandIn.waitFor(() -> server.answered("POST", "/api/users/send_feedback", 400) == 1
                && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().endsWith("/api/users/send_feedback")));
        ServerStandIn.waitFor(() -> true);

        // The text must still be exactly what was typed.
        assertEquals(tooLong, message.getText().toString());
        assertFalse(activity.isFinishing());
    }

    /** Alice's feedback screen, once its send action is in the toolbar. */
    private UserFeedback openAsAlice() throws Exception {
        User alice = ServerStandIn.signIn(server, "alice");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserFeedback.class).putExtra("user", alice);
        UserFeedback activity = Robolectric.buildActivity(UserFeedback.class, intent).setup().get();
        Toolbar toolbar = activity.findViewById(com.marketsource.repfirst.R.id.toolbar);
        ServerStandIn.waitFor(() -> toolbar.getMenu().findItem(R.id.send) != null);
        return activity;
    }
}
