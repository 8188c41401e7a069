/*
 * Drives the waiting screen end to end against a stub server. A user signs in and registers a push
 * device, the screen opens and is retried, and a manager account approves the pending role
 * request. The verification push is then delivered while the app counts as foregrounded. The test
 * passes when the screen's next started activity is the approved screen.
 */
package com.obvivo.valvotra.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.obvivo.valvotra.Foreground;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.onboarding.v2.activity.ApprovedActivity;
import com.obvivo.valvotra.stub.server.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PurgatoryActivityTest {

    /**
     * A fresh stub server for each test, started in setUp and stopped in tearDown, so no test sees
     * another's sign-ins or pushes.
     */
    private StubServer server;
    /**
     * A JUnit rule whose flag the test sets to true just before the pushes are delivered.
     */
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
    public void theVerifiedPushMovesAWaitingUserOnToApproved() throws Exception {
        ServerStandIn.signIn(server, "dave");
        // Registers the device id that this user's pushes are queued under; deliverPushes below
        // takes the same string.
        ServerStandIn.call(server, "dave", "PUT", "api/users/me", "application/x-www-form-urlencoded",
                "fcm_registration_id=dave-device");
        ActivityController<PurgatoryActivity> screen = Robolectric.buildActivity(PurgatoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PurgatoryActivity.class)).setup();
        PurgatoryActivity purgatory = screen.get();

        // A retry runs after the first check on the screen's one thread: once it is back, both found
        // dave not verified, and the next timed check is 30 s away.
        View retry = purgatory.findViewById(R.id.retry);
        retry.performClick();
        // Waiting until the retry button is visible again makes sure the retry's check has
        // finished before the approval happens.
        ServerStandIn.waitFor(() -> retry.getVisibility() == View.VISIBLE);

        // The manager approves dave's role request, which verifies him and sends USER_VERIFIED.
        for (JsonElement request : JsonParser.parseString(ServerStandIn.call(server, "alice", "GET", "api/userroles/pending", null, null)).getAsJsonArray()) {
            // Only the pending request whose user has id 4 is approved; any other pending request
            // is left alone.
            if (request.getAsJsonObject().getAsJsonObject("user").get("id").getAsInt() == 4) {
                ServerStandIn.call(server, "alice", "POST", "api/userroles/" + request.getAsJsonObject().get("id").getAsInt() + "/approve",
                        "application/x-www-form-urlencoded", "approve=true");
            }
        }
        // The screen is open, so the app is in the foreground.
        foreground.set(true);
        ServerStandIn.deliverPushes(server, "dave-device");
        // The result is read from the activity the screen started next, not from the screen
        // finishing.
        assertEquals(ApprovedActivity.class.getName(),
                ServerStandIn.nextStartedActivity(purgatory).getComponent().getClassName());
        // Takes the screen through to destroyed before tearDown stops the server.
        screen.pause().stop().destroy();
    }
}
