package com.obvivo.valvotra.schedule.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.recyclerview.widget.RecyclerView;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.schedule.viewslice.punchList.PunchListViewSlice;
import com.obvivo.valvotra.stub.server.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShiftDetailsActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
        ServerStandIn.signIn(server, "alice");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Clock in at the store: the punch is posted and the detail row turns to done. */
    @Test
    public void clockInPostsThePunchAndShowsItDone() throws Exception {
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        RecyclerView shifts = schedule.findViewById(R.id.shiftRecyclerView);
        ServerStandIn.waitFor(() -> layout(shifts).getChildCount() > 0);
        shifts.getChildAt(0).performClick();
        Intent details = shadowOf(schedule).getNextStartedActivity();
        assertEquals("shift-alice-1", details.getStringExtra("shift"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.7818);
        here.setLongitude(-89.6502);
        here.setTime(System.currentTimeMillis());

        ShiftDetailsActivity activity = Robolectric.buildActivity(ShiftDetailsActivity.class, details).setup().get();
        RecyclerView rows = activity.findViewById(R.id.shiftDetailsView);
        ServerStandIn.waitFor(() -> row(layout(rows), "Clock in") != null);
        row(rows, "Clock in").findViewById(R.id.punchButton).performClick();
        // The fix itself comes from Play services' fused provider, which has no host under
        // Robolectric: the test hands the location to the activity where the provider's answer goes.
        PunchListViewSlice.Action punch = activity.getDetailsViewSlice().getAction().getValue();
        activity.punchWithLocation$app_repfirstFullProdRelease(punch, here);

        ServerStandIn.waitFor(() -> {
            View row = row(layout(rows), "Clock in");
            return row != null && ((ViewFlipper) row.findViewById(R.id.stateFlipper)).getDisplayedChild() == 3;
        });
        JsonObject clockIn = new JsonParser().parse(read("api/schedule?version=3")).getAsJsonObject()
                .getAsJsonArray("shifts").get(0).getAsJsonObject().getAsJsonArray("details").get(0).getAsJsonObject();
        assertEquals("detail-alice-in", clockIn.get("uid").getAsString());
        assertEquals("success", clockIn.get("state").getAsString());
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

    private String read(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("Authorization", "Token " + server.token("alice"));
        StringBuilder out = new StringBuilder();
        try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            char[] buf = new char[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.append(buf, 0, n);
        }
        return out.toString();
    }
}
