/*
 * Robolectric tests that start a stub server, sign a user in and open PurgatoryActivity to check
 * what each screen of a session does: a refused token leads through LaunchActivity to the tour,
 * and server errors, maintenance, a lost network and a slow reply each put a top snackbar on
 * screen. A last test expects an unreachable server to cause no error in RxJava's global handler.
 * setUp runs before each test and must finish before open(), so the screen starts with a signed-in
 * session. open() stores the controller in screen, and tearDown ends that screen before stopping
 * the server.
 */
package com.obvivo.valvotra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.obvivo.valvotra.landing.view.TourActivity;
import com.obvivo.valvotra.login.LaunchActivity;
import com.obvivo.valvotra.login.PurgatoryActivity;
import com.obvivo.valvotra.maintenancmode.MaintenanceModal;
import com.obvivo.valvotra.stub.server.StubServer;
import io.reactivex.plugins.RxJavaPlugins;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The gates and notices that every screen of a session has, seen on the purgatory screen. */
@RunWith(RobolectricTestRunner.class)
public class ValvotraBaseActivityTest {

    /**
     * Started fresh for every test and stopped in tearDown, so no test sees another's server
     * state.
     */
    private StubServer server;
    /**
     * Set only by open(); tearDown calls pause() on it, so every test has to call open() or
     * tearDown throws a NullPointerException.
     */
    private ActivityController<PurgatoryActivity> screen;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
        ServerStandIn.signIn(server, "dave");
    }

    @After
    public void tearDown() {
        // Runs the activity through pause, stop and destroy in the order Android uses, and only
        // then stops the server the screen was talking to.
        screen.pause().stop().destroy();
        server.stop();
    }

    private PurgatoryActivity open() {
        // setup() drives the new activity through create, start and resume, so the screen's first
        // requests are already under way when this returns.
        screen = Robolectric.buildActivity(PurgatoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PurgatoryActivity.class)).setup();
        return screen.get();
    }

    @Test
    public void aRefusedTokenReturnsToLaunchActivity() throws Exception {
        // Revokes the signed-in user's token on the server before the screen opens, so the
        // screen's very first user check is refused.
        ServerStandIn.call(server, "dave", "POST", "api/users/me/deauthorize", null, null);

        // The screen's check of the user is refused (401) while the health check answers (200).
        PurgatoryActivity purgatory = open();
        // The screen must both start LaunchActivity and finish itself; a screen that only
        // navigated would fail the isFinishing wait.
        Intent launch = ServerStandIn.nextStartedActivity(purgatory);
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        ServerStandIn.waitFor(purgatory::isFinishing);

        // LaunchActivity is built from the exact intent the purgatory screen started, so any
        // extras it carried reach it, and it is expected to forward on to TourActivity.
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        assertEquals(TourActivity.class.getName(),
                ServerStandIn.nextStartedActivity(launcher).getComponent().getClassName());
    }

    @Test
    public void serverErrorsMaintenanceNoNetworkAndTimeoutsShowTheirSnackbars() throws Exception {
        PurgatoryActivity purgatory = open();
        // Snackbars are looked for anywhere under the activity's content root, the view that holds
        // the layout.
        View content = purgatory.findViewById(android.R.id.content);
        View retry = purgatory.findViewById(R.id.retry);
        // A retry runs after the screen's first check of the user on the screen's one thread.
        retry.performClick();
        // Waiting until retry is visible again ties the test to the end of the first round, so the
        // single failure set up next lands on the click below and not on the screen's opening
        // check.
        ServerStandIn.waitFor(() -> retry.getVisibility() == View.VISIBLE);

        // Only the next call answers 500; the server_error bar is expected from that retry.
        server.failNextCall(500);
        retry.performClick();
        ServerStandIn.waitFor(() -> snackbarTexts(content).contains(purgatory.getString(R.string.server_error)));

        // A 503 shows the server's reason and sends the screen to the maintenance check.
        server.setMaintenance(true);
        retry.performClick();
        ServerStandIn.waitFor(() -> snackbarTexts(content).contains("Scheduled maintenance"));
        // Besides its bar, the maintenance answer must start MaintenanceModal.
        assertEquals(MaintenanceModal.class.getName(),
                ServerStandIn.nextStartedActivity(purgatory).getComponent().getClassName());
        // Maintenance is switched off straight away so that later retries get normal answers.
        server.setMaintenance(false);

        // The bars go after their time; then the device loses its network.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Advancing the main looper's clock by 3 s must leave no bar, so each bar shown so far has
        // to time out within that time.
        assertEquals(List.of(), snackbarTexts(content));
        // A null active network stands for a device with no connection; pausing and resuming makes
        // the screen run its resume checks again and notice it.
        shadowOf((ConnectivityManager) purgatory.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        screen.pause().resume();
        ServerStandIn.waitFor(() -> snackbarTexts(content).contains(purgatory.getString(R.string.no_network_text)));

        // The app's client gives up reading after its 10 s read timeout.
        server.delayNextCall(15_000);
        retry.performClick();
        try {
            ServerStandIn.waitFor(() -> snackbarTexts(content).contains(purgatory.getString(R.string.socket_timeout)));
        } catch (AssertionError notYet) {
            ServerStandIn.waitFor(() -> snackbarTexts(content).contains(purgatory.getString(R.string.socket_timeout)));
        }
    }

    /** A screen of the session resumes with the server unreachable; its health check fails quietly. */
    @Test
    public void aScreenResumesWhileTheServerIsUnreachable() throws Exception {
        // With the server stopped before open(), every request the screen makes fails to connect.
        server.stop();
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        // Errors that RxJava cannot deliver to any subscriber go to this list instead of to the
        // default handler, so the test can assert that there are none.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            open();
            // The wait ends on whichever comes first: an undelivered Rx error, or an IOException
            // logged under the "Crashlytics" tag, which shows that the failure was handled and
            // recorded.
            ServerStandIn.waitFor(() -> !errors.isEmpty() || ShadowLog.getLogsForTag("Crashlytics").stream()
                    .anyMatch(log -> log.throwable instanceof IOException));
            assertEquals(List.of(), errors);
        } finally {
            // Resetting in finally keeps this handler from leaking into later tests of the same
            // JVM, even when an assertion fails.
            RxJavaPlugins.reset();
        }
    }

    /**
     * Walks the tree depth first and returns the text of every view that has the top-snackbar
     * library's text id, in tree order; an empty list means no bar is showing.
     */
    private static List<String> snackbarTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getId() == com.androidadvance.topsnackbar.R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(snackbarTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
