package com.obvivo.valvotra.hack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.Screens;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.ValvotraMainActivity;
import com.obvivo.valvotra.landing.view.TourActivity;
import com.obvivo.valvotra.login.LaunchActivity;
import com.obvivo.valvotra.sso.view.AuthActivity;
import com.obvivo.valvotra.sso.view.CompanySelectTableActivity;
import com.obvivo.valvotra.sso.view.PhoneCodeActivity;
import com.obvivo.valvotra.sso.view.PhoneLoginActivity;
import com.obvivo.valvotra.stub.server.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HackActivityTest {

    @Rule
    public final Screens screens = new Screens();

    private StubServer server;
    /** A second server stand-in on this machine, the server that the user switches to. */
    private StubServer other;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
        other = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
        other.stop();
    }

    /** Waits until the activity starts another one of the type, and returns that intent. */
    private static Intent next(Activity activity, Class<?> expected) throws InterruptedException {
        Intent intent = ServerStandIn.nextStartedActivity(activity);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Bob signs in by phone from the demo company's AuthActivity, with the code that the stand-in sent, up to the main screen. */
    private void signInByPhone(StubServer at, Intent auth) throws Exception {
        PhoneLoginActivity login = screens.open(PhoneLoginActivity.class,
                next(screens.open(AuthActivity.class, auth).get(), PhoneLoginActivity.class)).get();
        ((EditText) login.findViewById(R.id.phoneEditText)).setText("5550100002");
        View send = login.findViewById(R.id.sendButton);
        ServerStandIn.waitFor(() -> send.getVisibility() == View.VISIBLE);
        send.performClick();
        PhoneCodeActivity code = screens.open(PhoneCodeActivity.class, next(login, PhoneCodeActivity.class)).get();
        assertNotNull("the code was sent by " + at.baseUrl(), at.smsCode("5550100002"));
        ((EditText) code.findViewById(R.id.codeText)).setText(at.smsCode("5550100002"));
        next(code, ValvotraMainActivity.class);
    }

    /**
     * The screen's servers are fixed hosts that no test may call: after a pick on the spinner, the
     * test points BaseUrl at a second stand-in as the screen writes it, and follows the switch from
     * the launcher to the sign-in that comes next, which goes to the second stand-in alone.
     */
    @Test
    public void pickingAnotherServerSignsOutAndTheNextSignInGoesToIt() throws Exception {
        ValvotraApp app = (ValvotraApp) RuntimeEnvironment.getApplication();
        // Bob signed in on the current server (the demo company, as with a company_id build).
        signInByPhone(server, new Intent(app, AuthActivity.class).putExtra("companyId", 1));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        screens.open(ValvotraMainActivity.class,
                next(screens.open(LaunchActivity.class, launcher).get(), ValvotraMainActivity.class));

        // The host opens the screen by its exported name.
        Intent open = new Intent().setClassName("com.obvivo.valvotra", "com.obvivo.valvotra.hack.HackActivity");
        assertTrue(app.getPackageManager().resolveActivity(open, 0).activityInfo.exported);
        HackActivity hack = screens.open(HackActivity.class, open).get();
        assertEquals(HackActivity.buildBuildString(), ((TextView) hack.findViewById(R.id.buildString)).getText().toString());
        assertEquals(server.baseUrl(), ((TextView) hack.findViewById(R.id.serverString)).getText().toString());

        ((Spinner) hack.findViewById(R.id.spinner)).setSelection(1);
        ServerStandIn.waitFor(() -> "https://staging.app.example".equals(app.getApiComponent().baseUrl()));
        hack.writeToSharedPrefs(other.baseUrl());
        hack.onBackPressed();
        Intent relaunch = shadowOf(hack).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(relaunch.getBooleanExtra("com.obvivo.valvotra.logout", false));

        Intent tour = next(screens.open(LaunchActivity.class, relaunch).get(), TourActivity.class);
        assertNull(app.getSessionComponent());
        // The session on the old server was closed there.
        assertEquals(1, server.answered("POST", "/api/users/me/deauthorize", 200));

        // The next sign-in, from the tour: the company search, the company, the phone and the code
        // go to the chosen server, none to the old one.
        TourActivity tourScreen = screens.open(TourActivity.class, tour).get();
        tourScreen.findViewById(R.id.selectCompanyButton).performClick();
        CompanySelectTableActivity select = screens.open(CompanySelectTableActivity.class,
                next(tourScreen, CompanySelectTableActivity.class)).get();
        RecyclerView list = select.findViewById(R.id.companyList);
        ((EditText) select.findViewById(R.id.companySearch)).setText("Demo");
        ServerStandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(0, server.answered("GET", "/api/companies", 200));
        assertTrue(other.answered("GET", "/api/companies", 200) > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        signInByPhone(other, next(select, AuthActivity.class));

        assertEquals(0, server.answered("GET", "/api/companies", 200));
        assertEquals(1, server.answered("GET", "/api/companies/1", 200));
        assertEquals(1, server.answered("POST", "/api/companies/1/mobile_check", 200));
        assertEquals(1, server.answered("POST", "/api/companies/1/mobile_auth", 200));
        assertEquals(1, other.answered("GET", "/api/companies/1", 200));
        assertEquals(1, other.answered("POST", "/api/companies/1/mobile_auth", 200));
        assertNotNull(app.getSessionComponent());
        assertEquals(other.baseUrl(), app.getApiComponent().baseUrl());
    }
}
