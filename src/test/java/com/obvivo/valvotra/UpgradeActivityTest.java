/*
 * Tests the upgrade check at start-up. Each test publishes versions through two system properties
 * before LaunchActivity starts, and the launcher opens UpgradeActivity as optional or required
 * depending on how those versions compare with BuildConfig.VERSION_CODE. Back from an optional
 * upgrade continues to the tour, while back from a required one finishes the launcher. back()
 * passes the upgrade screen's result to the launcher explicitly.
 */
package com.obvivo.valvotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.obvivo.valvotra.landing.view.TourActivity;
import com.obvivo.valvotra.login.LaunchActivity;
import com.obvivo.valvotra.stub.server.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** The upgrade gate of the start, with the versions that the remote config publishes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UpgradeActivityTest.PlayServicesOnTheDevice.class)
public class UpgradeActivityTest {

    /** The device's part: Google Play services are installed, so the start checks for updates. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesOnTheDevice {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            // Play services are reported as available for any context, so the start goes on to the
            // update check.
            return ConnectionResult.SUCCESS;
        }
    }

    /**
     * Each test sets its versions under these property keys before the launcher is started.
     */
    private static final String APP_VERSION = "firebase.remoteconfig.app_version";
    private static final String MIN_SUPPORTED_VERSION = "firebase.remoteconfig.min_supported_version";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
    }

    @After
    public void tearDown() {
        // Both properties are cleared after each test, so a version set by one test does not reach
        // the next one in the same JVM.
        System.clearProperty(APP_VERSION);
        System.clearProperty(MIN_SUPPORTED_VERSION);
        server.stop();
    }

    /** Starts the app and returns the upgrade screen it opens over the launcher. */
    private static UpgradeActivity upgradeOffered(LaunchActivity launcher, boolean required) throws Exception {
        Intent upgrade = ServerStandIn.nextStartedActivity(launcher);
        assertEquals(UpgradeActivity.class.getName(), upgrade.getComponent().getClassName());
        // The default is the opposite of the expected value, so a missing extra fails the
        // assertion instead of passing by default.
        assertEquals(required, upgrade.getBooleanExtra(UpgradeActivity.INTENT_REQUIRED, !required));
        return Robolectric.buildActivity(UpgradeActivity.class, upgrade).setup().get();
    }

    private static LaunchActivity start() {
        return Robolectric.buildActivity(LaunchActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    /** Back on the upgrade screen, with its result handed to the launcher. */
    private static void back(LaunchActivity launcher, UpgradeActivity upgrade) {
        upgrade.onBackPressed();
        assertTrue(upgrade.isFinishing());
        ShadowActivity shadow = shadowOf(upgrade);
        // The finished upgrade screen's result code and intent are handed to the launcher here, in
        // the same way a started activity returns its result.
        shadowOf(launcher).receiveResult(upgrade.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void aNewerVersionIsOfferedAndBackGoesOnToSignIn() throws Exception {
        // One above the installed version code, with no minimum set, makes the upgrade optional.
        System.setProperty(APP_VERSION, String.valueOf(BuildConfig.VERSION_CODE + 1));
        LaunchActivity launcher = start();
        UpgradeActivity upgrade = upgradeOffered(launcher, false);
        assertNotEquals(upgrade.getString(R.string.update_required),
                ((TextView) upgrade.findViewById(R.id.update_header)).getText().toString());

        upgrade.findViewById(R.id.update_button).performClick();
        Intent store = shadowOf(upgrade).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The update button opens this package's store page through a market URI.
        assertEquals("market://details?id=" + upgrade.getPackageName(), store.getDataString());

        back(launcher, upgrade);
        assertEquals(Activity.RESULT_OK, shadowOf(upgrade).getResultCode());
        assertEquals(TourActivity.class.getName(),
                ServerStandIn.nextStartedActivity(launcher).getComponent().getClassName());
    }

    @Test
    public void anUnsupportedVersionMustUpgradeAndBackClosesTheApp() throws Exception {
        // The latest version is two above the installed code and the minimum is one above it, so
        // the installed version is below the minimum and the upgrade is required.
        System.setProperty(APP_VERSION, String.valueOf(BuildConfig.VERSION_CODE + 2));
        System.setProperty(MIN_SUPPORTED_VERSION, String.valueOf(BuildConfig.VERSION_CODE + 1));
        LaunchActivity launcher = start();
        UpgradeActivity upgrade = upgradeOffered(launcher, true);
        assertEquals(upgrade.getString(R.string.update_required),
                ((TextView) upgrade.findViewById(R.id.update_header)).getText().toString());

        back(launcher, upgrade);
        assertTrue(launcher.isFinishing());
        // Refusing a required upgrade starts nothing; the launcher only finishes.
        assertNull(shadowOf(launcher).peekNextStartedActivity());
    }
}
