/*
 * Checks where LaunchActivity sends the user for each state of the stored session, with a fresh
 * StubServer for each test. Each case builds the launcher from a MAIN/LAUNCHER intent, sometimes
 * with the logout extra, and looks at the first intent it starts. With no session the launcher
 * goes to the tour, and with a valid session to the main screen. A refused token with stored OAuth
 * refresh data goes to AuthActivity with that data. Logout clears the session and the refresh
 * data, and it closes the token on the server.
 */
package com.obvivo.valvotra.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.ValvotraMainActivity;
import com.obvivo.valvotra.landing.view.TourActivity;
import com.obvivo.valvotra.sso.view.AuthActivity;
import com.obvivo.valvotra.stub.server.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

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
     * Builds the launcher through setup, then returns the first activity intent it starts.
     */
    private Intent launch(Intent intent) throws Exception {
        return ServerStandIn.nextStartedActivity(Robolectric.buildActivity(LaunchActivity.class, intent).setup().get());
    }

    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** Without a session the launcher goes to sign-in, also when it is asked to sign out. */
    @Test
    public void withoutSessionTheTourOpens() throws Exception {
        Intent next = launch(launcherIntent());
        assertEquals(TourActivity.class.getName(), next.getComponent().getClassName());

        // The logout extra must not change the route when no one is signed in.
        next = launch(launcherIntent().putExtra("com.obvivo.valvotra.logout", true));
        assertEquals(TourActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storedSessionRestoresTheUserAndOpensTheMainScreen() throws Exception {
        ServerStandIn.signIn(server, "alice");

        Intent next = launch(launcherIntent());

        assertEquals(ValvotraMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storedOauthSessionWhoseTokenIsRefusedRefreshesThroughAuthActivity() throws Exception {
        ServerStandIn.signIn(server, "frank");
        ((ValvotraApp) RuntimeEnvironment.getApplication()).setOauthRefresh(2, "refresh-1");
        // Deauthorizing frank on the server makes the token stored by sign-in be refused at
        // launch.
        ServerStandIn.call(server, "frank", "POST", "api/users/me/deauthorize", null, null);

        Intent next = launch(launcherIntent());

        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        // Both extras are copied from the stored refresh data, here 2 and refresh-1.
        assertEquals(2, next.getIntExtra("companyId", 0));
        assertEquals("refresh-1", next.getStringExtra("token"));
    }

    @Test
    public void logoutClosesTheSessionAndReturnsToSignIn() throws Exception {
        ServerStandIn.signIn(server, "alice");
        ValvotraApp app = (ValvotraApp) RuntimeEnvironment.getApplication();
        app.setOauthRefresh(1, "refresh-2");

        Intent next = launch(launcherIntent().putExtra("com.obvivo.valvotra.logout", true));

        assertEquals(TourActivity.class.getName(), next.getComponent().getClassName());
        assertNull(app.getSessionComponent());
        assertNull(app.getOauthRefresh());
        // A 401 on alice's own profile shows that the token was closed on the server as well as
        // dropped in the app.
        assertEquals(401, ServerStandIn.send(server, "alice", "GET", "api/users/me", null, null).statusCode());
    }
}
