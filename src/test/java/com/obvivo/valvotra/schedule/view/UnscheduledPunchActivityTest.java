/*
 * Drives the unscheduled-punch flow end to end against the stub server. The test opens the
 * schedule and follows its menu item to the punch screen. It gives that screen a location client
 * whose last location comes from the shadowed LocationManager, then types a justification and
 * punches. It checks the punch three ways: as a row in the schedule list, as a record the server
 * took with its comment and coordinates, and as a cached shift with a server uid after a refresh.
 * The helpers listed, cachedShifts and punches read the UI, the Room cache and the server's record
 * of punches.
 */
package com.obvivo.valvotra.schedule.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.schedule.cache.db.ScheduleDataBase;
import com.obvivo.valvotra.schedule.cache.model.CachedShift;
import com.obvivo.valvotra.stub.server.StubServer;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnscheduledPunchActivityTest {

    /**
     * A fresh server for each test, shared by setUp, tearDown and punches().
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
        // Each test starts as after a sign-out, and signs out at its end.
        ServerStandIn.signInAfterSignOut(server, "alice");
    }

    @After
    public void tearDown() {
        ((ValvotraApp) RuntimeEnvironment.getApplication()).closeSession();
        server.stop();
    }

    /**
     * From the schedule's menu: the punch button waits for a justification of three characters;
     * the punch is then kept in the schedule and posted with the justification.
     */
    @Test
    public void aJustifiedUnscheduledPunchIsSavedAndPosted() throws Exception {
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        RecyclerView shifts = schedule.findViewById(R.id.shiftRecyclerView);
        // Waits until the schedule has loaded and lists this shift from the server, so the screen
        // is past its first fetch before the menu is used.
        ServerStandIn.waitFor(() -> listed(shifts, "Store 12 visit"));
        Toolbar toolbar = schedule.findViewById(R.id.toolbar);
        // The item is polled until present, because performing the action on an id the menu does
        // not hold would start nothing.
        ServerStandIn.waitFor(() -> toolbar.getMenu().findItem(R.id.unscheduledPunch) != null);
        toolbar.getMenu().performIdentifierAction(R.id.unscheduledPunch, 0);
        // The menu action starts the punch screen from the schedule; that recorded intent is what
        // builds the activity below, so any extras the schedule put in it reach the punch screen.
        Intent open = ServerStandIn.nextStartedActivity(schedule);
        assertEquals(UnscheduledPunchActivity.class.getName(), open.getComponent().getClassName());

        // The permission is granted before setup(), so the activity already sees it granted while
        // it is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        UnscheduledPunchActivity activity = Robolectric.buildActivity(UnscheduledPunchActivity.class, open).setup().get();
        // The fused provider of Play services has no host under Robolectric: its answer is the
        // device's last location, set on the host through Robolectric's location shadows.
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // A GPS fix at 5 m accuracy stamped now. The test later expects latitude 39.7901 within
        // 1e-4 in the posted punch, with no geofence warning.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.7901);
        fix.setLongitude(-89.6440);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        // Replaces the activity's client after setup. The override returns an already-completed
        // Task, so the last location is available at once when the punch is taken.
        activity.setLocationClient(new FusedLocationProviderClient(RuntimeEnvironment.getApplication()) {
            @Override
            public Task<Location> getLastLocation() {
                return Tasks.forResult(locations.getLastKnownLocation(LocationManager.GPS_PROVIDER));
            }
        });

        TextView punch = activity.findViewById(R.id.punchButton);
        EditText justification = activity.findViewById(R.id.justificationText);
        // The button stays disabled until the justification has three characters: "Co" (two) keeps
        // it off, and the longer text turns it on.
        assertFalse(punch.isEnabled());
        justification.setText("Co");
        assertFalse(punch.isEnabled());
        justification.setText("Covering for Sam at Store 7");
        assertTrue(punch.isEnabled());
        punch.performClick();

        // A successful punch finishes the screen with RESULT_OK, which the next line checks.
        ServerStandIn.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Back in the schedule, the punch shows as a row named with the unscheduled_punch string,
        // not with the justification.
        ServerStandIn.waitFor(() -> listed(shifts, schedule.getString(R.string.unscheduled_punch)));
        // A one-element array lets the lambda keep the list that satisfied the wait. The
        // assertions then read that same list, not a later fetch.
        JsonArray[] posted = new JsonArray[1];
        ServerStandIn.waitFor(() -> (posted[0] = punches()).size() == 1);
        JsonObject taken = posted[0].get(0).getAsJsonObject();
        assertEquals("Covering for Sam at Store 7", taken.get("comment").getAsString());
        assertEquals(39.7901, taken.get("latitude").getAsDouble(), 1e-4);
        assertFalse(taken.get("geofence_warning").getAsBoolean());

        // A refresh stores the server's copy of the punch (a server uid), still listed before the shifts.
        schedule.findViewById(R.id.refreshButton).performClick();
        ServerStandIn.waitFor(() -> cachedShifts().stream()
                .anyMatch(s -> "unscheduled".equals(s.getCategory()) && s.getUid().startsWith("shift-")));
        // The first cached shift is the unscheduled one, because the DAO's order puts it before
        // the scheduled shifts.
        assertEquals("unscheduled", cachedShifts().get(0).getCategory());
    }

    /** The app's cached shifts in the order of its list (Room refuses the main thread). */
    private static List<CachedShift> cachedShifts() {
        // Reads through the current session's schedule database, so it needs a signed-in session.
        ScheduleDataBase db = ((ValvotraApp) RuntimeEnvironment.getApplication()).getSessionComponent().scheduleDb();
        // A one-off thread runs the query and get() blocks until it finishes. Any failure becomes
        // an AssertionError, and the finally block shuts the thread down either way.
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            return thread.submit(() -> db.cachedShiftDao().getShiftsWithDetails().stream()
                    .map(s -> s.getShift()).collect(Collectors.toList())).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            thread.shutdown();
        }
    }

    private static boolean listed(RecyclerView shifts, String name) {
        // Measures with unspecified specs, then lays out at 1080x4000 so the RecyclerView binds
        // rows. Only rows that fit in those 4000 px are checked, so a row further down is reported
        // as absent.
        shifts.measure(0, 0);
        shifts.layout(0, 0, 1080, 4000);
        for (int i = 0; i < shifts.getChildCount(); i++) {
            TextView text = shifts.getChildAt(i).findViewById(R.id.nameText);
            if (text != null && name.contentEquals(text.getText())) return true;
        }
        return false;
    }

    /** The punches the server took. */
    private JsonArray punches() {
        // Parses the server's answer to GET stub/punches as a JSON array; Gson throws if the
        // answer is not an array.
        return JsonParser.parseString(ServerStandIn.call(server, null, "GET", "stub/punches", null, null)).getAsJsonArray();
    }
}
