package com.obvivo.valvotra.schedule.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.schedule.cache.model.CachedPunch;
import com.obvivo.valvotra.schedule.remote.model.PunchState;
import com.obvivo.valvotra.schedule.viewslice.punchList.PunchListViewSlice;
import com.obvivo.valvotra.stub.server.StubServer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

@RunWith(RobolectricTestRunner.class)
public class ShiftDetailsActivityTest {

    // Child indexes of a detail row's stateFlipper (PunchViewHolder).
    private static final int REPORT = 1;
    private static final int FAILED = 2;
    private static final int DONE = 3;
    // Child index of the screen's state flipper (StateViewSliceImpl) for the empty state.
    private static final int EMPTY = 3;

    private StubServer server;
    private ScheduleActivity schedule;
    private NetworkInfo lostNetwork;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
        // Each test starts as after a sign-out, and signs out at its end.
        ServerStandIn.signInAfterSignOut(server, "alice");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        ((ValvotraApp) RuntimeEnvironment.getApplication()).closeSession();
        server.stop();
    }

    /** Clock in at the store: the punch is posted and the detail row turns to done. */
    @Test
    public void clockInPostsThePunchAndShowsItDone() throws Exception {
        ShiftDetailsActivity activity = openShift("Store 12 visit");
        assertEquals("shift-alice-1", activity.getIntent().getStringExtra("shift"));
        RecyclerView rows = activity.findViewById(R.id.shiftDetailsView);

        punch(activity, "Clock in", 39.7818, -89.6502);

        ServerStandIn.waitFor(() -> state(rows, "Clock in") == DONE);
        JsonObject clockIn = JsonParser.parseString(
                ServerStandIn.call(server, "alice", "GET", "api/schedule?version=3", null, null)).getAsJsonObject()
                .getAsJsonArray("shifts").get(0).getAsJsonObject().getAsJsonArray("details").get(0).getAsJsonObject();
        assertEquals("detail-alice-in", clockIn.get("uid").getAsString());
        assertEquals("success", clockIn.get("state").getAsString());
        assertFalse(punches().get(0).getAsJsonObject().get("geofence_warning").getAsBoolean());
    }

    /** Clocking in two kilometres from the store shows the out-of-range warning; going on posts the warning flag. */
    @Test
    public void clockInOutsideTheGeofenceWarnsAndPostsTheWarning() throws Exception {
        ShiftDetailsActivity activity = openShift("Store 12 visit");
        RecyclerView rows = activity.findViewById(R.id.shiftDetailsView);

        punch(activity, "Clock in", 39.7990, -89.6440);

        Dialog warning = ShadowDialog.getLatestDialog();
        assertNotNull(warning);
        assertEquals(activity.getString(R.string.out_of_range_body),
                ((TextView) warning.findViewById(R.id.textBody)).getText().toString());
        assertEquals(0, punches().size());
        warning.findViewById(R.id.punchButton).performClick();
        ServerStandIn.waitFor(() -> state(rows, "Clock in") == DONE);
        JsonObject posted = punches().get(0).getAsJsonObject();
        assertEquals("detail-alice-in", posted.get("shift_detail_uid").getAsString());
        assertTrue(posted.get("geofence_warning").getAsBoolean());
    }

    /** Clocking out while clock in is still open warns, with the warning's icon, before anything is posted. */
    @Test
    public void aPunchOutOfOrderWarnsFirst() throws Exception {
        publishShift("{\"title\":\"Store 40 visit\",\"category\":\"shift\",\"position\":1,"
                + "\"start_datetime\":\"2030-01-02T09:00:00\",\"end_datetime\":\"2030-01-02T17:00:00\","
                + "\"location\":{\"title\":\"Store 40\",\"address\":\"40 Elm St\",\"latitude\":39.7817,"
                + "\"longitude\":-89.6501,\"radius\":200},"
                + "\"details\":[{\"title\":\"Clock in\",\"category\":\"punch\",\"button_text\":\"Clock in\",\"position\":0},"
                + "{\"title\":\"Clock out\",\"category\":\"punch\",\"button_text\":\"Clock out\",\"position\":1}]}");
        ShiftDetailsActivity activity = openShift("Store 40 visit");

        punch(activity, "Clock out", 39.7818, -89.6502);

        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.out_of_order_body),
                ((TextView) warning.findViewById(R.id.textBody)).getText().toString());
        assertNotNull(((ImageView) warning.findViewById(R.id.hand)).getDrawable());
        assertEquals(0, punches().size());
    }

    /**
     * A punch posted while the server is down for maintenance stays in the app marked failed; the
     * next schedule refresh sends it again before reading the schedule.
     */
    @Test
    public void aFailedPunchIsKeptFailedAndSentAgainOnTheNextRefresh() throws Exception {
        ShiftDetailsActivity activity = openShift("Store 12 visit");
        RecyclerView rows = activity.findViewById(R.id.shiftDetailsView);
        server.setMaintenance(true);

        punch(activity, "Clock in", 39.7818, -89.6502);

        ServerStandIn.waitFor(() -> state(rows, "Clock in") == FAILED);
        List<CachedPunch> kept = offMain(() -> ((ValvotraApp) RuntimeEnvironment.getApplication())
                .getSessionComponent().scheduleDb().cachedPunchDao().getPunchesList());
        assertEquals(1, kept.size());
        assertEquals("detail-alice-in", kept.get(0).getShiftDetailUid());
        assertEquals(PunchState.Failed.INSTANCE, kept.get(0).getState());
        assertEquals(0, punches().size());

        server.setMaintenance(false);
        schedule.findViewById(R.id.refreshButton).performClick();
        ServerStandIn.waitFor(() -> state(rows, "Clock in") == DONE);
        assertEquals("detail-alice-in", punches().get(0).getAsJsonObject().get("shift_detail_uid").getAsString());
    }

    /** Tapping a failed punch offers to send it again; Retry sends the punch the app kept. */
    @Test
    public void aFailedPunchIsSentAgainFromItsRow() throws Exception {
        ShiftDetailsActivity activity = openShift("Store 12 visit");
        RecyclerView rows = activity.findViewById(R.id.shiftDetailsView);
        server.setMaintenance(true);
        punch(activity, "Clock in", 39.7818, -89.6502);
        ServerStandIn.waitFor(() -> state(rows, "Clock in") == FAILED);

        punch(activity, "Clock in", 39.7818, -89.6502);
        Dialog offline = ShadowDialog.getLatestDialog();
        server.setMaintenance(false);
        offline.findViewById(R.id.retryButton).performClick();

        ServerStandIn.waitFor(() -> state(rows, "Clock in") == DONE);
        assertEquals(1, punches().size());
        assertEquals("detail-alice-in", punches().get(0).getAsJsonObject().get("shift_detail_uid").getAsString());
    }

    /**
     * A punch that failed while the server was down is sent again each time the device's network
     * comes back: a return while the server is still down fails again, and the next one sends it.
     */
    @Test
    public void aFailedPunchIsSentAgainWhenTheNetworkComesBack() throws Exception {
        ShiftDetailsActivity activity = openShift("Store 12 visit");
        RecyclerView rows = activity.findViewById(R.id.shiftDetailsView);
        server.setMaintenance(true);
        punch(activity, "Clock in", 39.7818, -89.6502);
        ServerStandIn.waitFor(() -> state(rows, "Clock in") == FAILED);
        int[] shown = {0};
        activity.getViewModel().getItemList().observeForever(details -> shown[0]++);
        int before = shown[0];

        network(false);
        network(true);
        // Sent again while the server is still down, the punch fails again and its row is shown anew.
        ServerStandIn.waitFor(() -> shown[0] > before);
        assertEquals(FAILED, state(rows, "Clock in"));
        server.setMaintenance(false);
        network(false);
        network(true);

        ServerStandIn.waitFor(() -> state(rows, "Clock in") == DONE);
        assertEquals(1, punches().size());
    }

    /**
     * Link details open their address with the templates filled in: an in-app one in the web view
     * (with the session's auth, its host being the server's), its offline address without network,
     * and an external one outside the app.
     */
    @Test
    public void linkDetailsOpenTheirFilledInAddress() throws Exception {
        publishShift("{\"title\":\"Store 40 audit\",\"category\":\"shift\",\"position\":1,"
                + "\"start_datetime\":\"2030-01-02T09:00:00\",\"end_datetime\":\"2030-01-02T17:00:00\","
                + "\"location\":{\"title\":\"Store 40\",\"address\":\"40 Elm St\",\"latitude\":39.7817,"
                + "\"longitude\":-89.6501,\"radius\":200},"
                + "\"details\":[{\"title\":\"Audit form\",\"category\":\"link\",\"button_text\":\"Open form\","
                + "\"position\":0,\"external\":true,\"uri\":\"/audit-form?warning={geofence_warning_bool_short}\"}]}");
        ShiftDetailsActivity report = openShift("Store 12 visit");
        waitForNetwork(report, true);

        punch(report, "Call report", 39.7818, -89.6502);
        Intent web = started(report, i -> i.getComponent() != null
                && i.getComponent().getClassName().equals("com.obvivo.valvotra.WebViewActivity"));
        String url = web.getStringExtra("url");
        assertTrue(url, url.startsWith(server.baseUrl() + "call-report?shift=shift-alice-1&at=20"));
        assertTrue(url, url.endsWith("&warning=F&callback=valvotra%3A%2F%2Fschedule%2Fshift_detail"));
        assertFalse(url, url.contains("{"));
        assertEquals("call_report", web.getStringExtra("type"));
        assertTrue(web.getBooleanExtra("needs_auth", false));

        network(false, report);
        waitForNetwork(report, false);
        punch(report, "Call report", 39.7818, -89.6502);
        String offline = started(report, i -> i.getComponent() != null
                && i.getComponent().getClassName().equals("com.obvivo.valvotra.WebViewActivity")).getStringExtra("url");
        assertTrue(offline, offline.startsWith(server.baseUrl() + "call-report?shift=shift-alice-1&offline=1&at=20"));
        network(true, report);

        ShiftDetailsActivity audit = openShift("Store 40 audit");
        waitForNetwork(audit, true);
        punch(audit, "Audit form", 39.7818, -89.6502);
        Intent external = started(audit, i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertEquals(server.baseUrl() + "audit-form?warning=F", external.getDataString());
        assertTrue((external.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /**
     * The shift header opens navigation to the store in the maps app, the coordinates written with
     * decimal points also where the language writes decimal commas.
     */
    @Test
    public void theShiftHeaderNavigatesToTheStore() throws Exception {
        ShiftDetailsActivity activity = openShift("Store 12 visit");
        Locale locale = Locale.getDefault();
        Intent maps;
        Locale.setDefault(Locale.GERMANY);
        try {
            activity.findViewById(R.id.shiftView).performClick();
            maps = ServerStandIn.nextStartedActivity(activity);
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        assertEquals("google.navigation", maps.getData().getScheme());
        String[] at = maps.getData().getSchemeSpecificPart().substring("q=".length()).split(",");
        assertEquals(39.7817, Double.parseDouble(at[0]), 1e-5);
        assertEquals(-89.6501, Double.parseDouble(at[1]), 1e-5);
    }

    /**
     * An unscheduled shift that has no details yet shows the empty state, and its header, whose
     * location has no coordinates, takes no taps.
     */
    @Test
    public void anUnscheduledShiftWithoutDetailsOrCoordinatesShowsEmpty() throws Exception {
        publishShift("{\"title\":\"Walk-in\",\"category\":\"unscheduled\",\"position\":1,"
                + "\"start_datetime\":\"2030-01-02T09:00:00\",\"end_datetime\":\"2030-01-02T17:00:00\","
                + "\"location\":{\"title\":\"Store 40\",\"address\":\"40 Elm St\"}}");
        ShiftDetailsActivity activity = startShift("Unscheduled punch");
        ViewFlipper states = activity.findViewById(R.id.viewFlipper);
        ServerStandIn.waitFor(() -> states.getDisplayedChild() == EMPTY);
        assertFalse(activity.findViewById(R.id.shiftView).isClickable());
    }

    /** Opens the details screen of the named shift and waits for its rows. */
    private ShiftDetailsActivity openShift(String name) throws Exception {
        ShiftDetailsActivity activity = startShift(name);
        RecyclerView rows = activity.findViewById(R.id.shiftDetailsView);
        ServerStandIn.waitFor(() -> layout(rows).getChildCount() > 0);
        return activity;
    }

    /** Opens the schedule, refreshes it, taps the named shift and opens the details screen the tap starts. */
    private ShiftDetailsActivity startShift(String name) throws Exception {
        if (schedule == null) {
            schedule = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        }
        RecyclerView shifts = schedule.findViewById(R.id.shiftRecyclerView);
        schedule.findViewById(R.id.refreshButton).performClick();
        ServerStandIn.waitFor(() -> shiftRow(layout(shifts), name) != null);
        shiftRow(shifts, name).performClick();
        Intent details = started(schedule, i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(ShiftDetailsActivity.class.getName()));
        return Robolectric.buildActivity(ShiftDetailsActivity.class, details).setup().get();
    }

    /**
     * Taps the row's button, then hands the device's location, set on the host through
     * Robolectric's location shadows, to the activity where the fused provider's answer goes:
     * Play services' fused provider has no host under Robolectric.
     */
    private void punch(ShiftDetailsActivity activity, String title, double latitude, double longitude) throws Exception {
        RecyclerView rows = activity.findViewById(R.id.shiftDetailsView);
        ServerStandIn.waitFor(() -> row(layout(rows), title) != null);
        View row = row(rows, title);
        int state = state(rows, title);
        row.findViewById(state == REPORT ? R.id.reportButton : state == FAILED ? R.id.failView : R.id.punchButton)
                .performClick();
        PunchListViewSlice.Action action = activity.getDetailsViewSlice().getAction().getValue();
        assertEquals(title, action.getShiftDetail().getTitle());
        // A link detail's button reports; the others punch.
        assertEquals(state == REPORT, action instanceof PunchListViewSlice.Action.Report);

        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        activity.punchWithLocation$app_repfirstFullProdRelease(action,
                locations.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The device's network goes down (no active network) or comes back (the one it had), as
     * Robolectric's connectivity shadow tells the listeners of the application's and the given
     * screens' connectivity managers.
     */
    private void network(boolean up, Context... screens) {
        List<Context> contexts = new ArrayList<>(Arrays.asList(screens));
        contexts.add(RuntimeEnvironment.getApplication());
        Network wifi = ShadowNetwork.newInstance(1);
        for (Context context : contexts) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (!up && connectivity.getActiveNetworkInfo() != null) {
                lostNetwork = connectivity.getActiveNetworkInfo();
            }
            shadowOf(connectivity).setActiveNetworkInfo(up ? lostNetwork : null);
            for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
                if (up) {
                    callback.onAvailable(wifi);
                } else {
                    callback.onLost(wifi);
                }
            }
        }
    }

    /** Waits until the screen has heard (debounced) whether the network is up, which picks a link's address. */
    private static void waitForNetwork(ShiftDetailsActivity activity, boolean up) throws Exception {
        Field heard = ShiftDetailsActivity.class.getDeclaredField("networkAvailable");
        heard.setAccessible(true);
        ServerStandIn.waitFor(() -> {
            try {
                return Boolean.valueOf(up).equals(heard.get(activity));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Waits for the screen the activity starts that matches; others it starts meanwhile are passed over. */
    private static Intent started(Activity activity, Predicate<Intent> which) throws Exception {
        Intent[] found = new Intent[1];
        ServerStandIn.waitFor(() -> {
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (which.test(i)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static int state(RecyclerView rows, String title) {
        View row = row(layout(rows), title);
        return row == null ? -1 : ((ViewFlipper) row.findViewById(R.id.stateFlipper)).getDisplayedChild();
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.titleText);
            if (text != null && title.contentEquals(text.getText())) return list.getChildAt(i);
        }
        return null;
    }

    private static View shiftRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.nameText);
            if (text != null && name.contentEquals(text.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** Room refuses the main thread; the test reads the app's cache from another. */
    private static <T> T offMain(Callable<T> work) throws Exception {
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            return thread.submit(work).get();
        } finally {
            thread.shutdown();
        }
    }

    /** The punches the server took. */
    private JsonArray punches() {
        return JsonParser.parseString(ServerStandIn.call(server, null, "GET", "stub/punches", null, null))
                .getAsJsonArray();
    }

    private void publishShift(String json) throws Exception {
        ServerStandIn.call(server, null, "POST", "stub/users/90/shifts", "application/json", json);
    }
}
