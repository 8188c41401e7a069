package com.obvivo.valvotra.schedule.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.messaging.RemoteMessage;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.firebase.MessagingService;
import com.obvivo.valvotra.schedule.cache.db.ScheduleDataBase;
import com.obvivo.valvotra.schedule.cache.model.DbConfig;
import com.obvivo.valvotra.stub.server.StubServer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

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

    /** A newly published shift: the first read is 202 (being built), the refresh then gets both shifts. */
    @Test
    public void scheduleLoadsIntoTheShiftsList() throws Exception {
        publishShift(90, "{\"title\":\"Inventory count\",\"category\":\"shift\",\"position\":1,"
                + "\"start_datetime\":\"2030-01-02T09:00:00\",\"end_datetime\":\"2030-01-02T17:00:00\"}");
        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.shiftRecyclerView);

        // The first answer is 202: nothing reaches the list until a read that gets the schedule.
        activity.findViewById(R.id.refreshButton).performClick();
        ServerStandIn.waitFor(() -> {
            List<String> names = names(layout(list));
            return names.contains("Store 12 visit") && names.contains("Inventory count");
        });
        // Each refresh replaces the list: no shift is shown twice.
        assertEquals(2, names(layout(list)).size());
    }

    /**
     * A shift published while yesterday's schedule is cached: opening the schedule refreshes the
     * stale cache and the server answers 202 with an INVALIDATE_SCHEDULE push. Another shift is
     * published before the push arrives, so the read it starts is 202 too and the screen says the
     * schedule is being prepared; the next push brings both new shifts into the list.
     */
    @Test
    public void aStaleScheduleIsRefreshedAndInvalidatePushesBringTheNewShifts() throws Exception {
        ServerStandIn.call(server, "alice", "PUT", "api/users/me", "application/x-www-form-urlencoded",
                "fcm_registration_id=alice-device");
        ScheduleActivity yesterday = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        RecyclerView first = yesterday.findViewById(R.id.shiftRecyclerView);
        ServerStandIn.waitFor(() -> names(layout(first)).contains("Store 12 visit"));
        publishShift(90, "{\"title\":\"Inventory count\",\"category\":\"shift\",\"position\":1,"
                + "\"start_datetime\":\"2030-01-02T09:00:00\",\"end_datetime\":\"2030-01-02T17:00:00\"}");
        ScheduleDataBase db = ((ValvotraApp) RuntimeEnvironment.getApplication()).getSessionComponent().scheduleDb();
        offMain(() -> {
            DbConfig config = db.dbConfigDao().getDbConfig();
            config.setLastCacheTime(new Date(System.currentTimeMillis() - 26 * 3600_000L));
            db.dbConfigDao().insertConfig(config);
            return null;
        });

        ScheduleActivity today = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        RecyclerView list = today.findViewById(R.id.shiftRecyclerView);
        Map<String, String> push = invalidatePush();
        publishShift(90, "{\"title\":\"Team meeting\",\"category\":\"shift\",\"position\":2,"
                + "\"start_datetime\":\"2030-01-03T09:00:00\",\"end_datetime\":\"2030-01-03T10:00:00\"}");
        ServiceController<MessagingService> service = Robolectric.buildService(MessagingService.class).create();
        try {
            deliver(service, push);
            ServerStandIn.waitFor(() -> shows(today.getWindow().getDecorView(), today.getString(R.string.schedule_pending)));
            assertFalse(names(layout(list)).contains("Inventory count"));

            deliver(service, invalidatePush());
            ServerStandIn.waitFor(() -> names(layout(list)).containsAll(List.of("Inventory count", "Team meeting")));
        } finally {
            service.destroy();
        }
    }

    /** Waits for the INVALIDATE_SCHEDULE push the server sends to Alice's device. */
    private Map<String, String> invalidatePush() throws Exception {
        List<Map<String, String>> pushes = new ArrayList<>();
        ServerStandIn.waitFor(() -> {
            pushes.addAll(server.takePushes("alice-device"));
            return pushes.stream().anyMatch(p -> "INVALIDATE_SCHEDULE".equals(p.get("category")));
        });
        return pushes.stream().filter(p -> "INVALIDATE_SCHEDULE".equals(p.get("category"))).findFirst().get();
    }

    /** Hands the push to the app's messaging service on a background thread, as FCM does. */
    private static void deliver(ServiceController<MessagingService> service, Map<String, String> push) throws Exception {
        Bundle data = new Bundle();
        push.forEach(data::putString);
        offMain(() -> {
            service.get().onMessageReceived(new RemoteMessage(data));
            return null;
        });
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.nameText);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /** Room refuses the main thread; the test reads and writes the app's cache from another. */
    private static <T> T offMain(Callable<T> work) throws Exception {
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            return thread.submit(work).get();
        } finally {
            thread.shutdown();
        }
    }

    private void publishShift(int user, String json) throws Exception {
        ServerStandIn.call(server, null, "POST", "stub/users/" + user + "/shifts", "application/json", json);
    }
}
