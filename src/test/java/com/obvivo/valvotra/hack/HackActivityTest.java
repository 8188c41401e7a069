package com.obvivo.valvotra.hack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.ValvotraMainActivity;
import com.obvivo.valvotra.landing.view.TourActivity;
import com.obvivo.valvotra.login.LaunchActivity;
import com.obvivo.valvotra.stub.server.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HackActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The screen's servers are fixed hosts that no test may call, so this follows the switch up to the
     * sign-in screen: the old server's session is closed and new clients are built for the chosen host.
     */
    @Test
    public void pickingAnotherServerWritesItAndRestartsSignedOut() throws Exception {
        ServerStandIn.signIn(server, "alice");
        ValvotraApp app = (ValvotraApp) RuntimeEnvironment.getApplication();
        // The app has been in use on the current server.
        Robolectric.buildActivity(ValvotraMainActivity.class, new Intent(app, ValvotraMainActivity.class)).setup();
        HackActivity hack = Robolectric.buildActivity(HackActivity.class).setup().get();
        assertEquals(HackActivity.buildBuildString(), ((TextView) hack.findViewById(R.id.buildString)).getText().toString());
        assertEquals(server.baseUrl(), ((TextView) hack.findViewById(R.id.serverString)).getText().toString());

        ((Spinner) hack.findViewById(R.id.spinner)).setSelection(1);
        ServerStandIn.waitFor(() -> "https://staging.app.example".equals(app.getApiComponent().baseUrl()));
        hack.onBackPressed();
        Intent relaunch = shadowOf(hack).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(relaunch.getBooleanExtra("com.obvivo.valvotra.logout", false));

        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class, relaunch).setup().get();
        assertEquals(TourActivity.class.getName(),
                ServerStandIn.nextStartedActivity(launcher).getComponent().getClassName());
        assertNull(app.getSessionComponent());
        assertEquals(401, ServerStandIn.send(server, "alice", "GET", "api/users/me", null, null).statusCode());
        assertEquals("https://staging.app.example", app.getApiComponent().baseUrl());
    }
}
