package com.obvivo.valvotra.schedule.view;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.stub.server.StubServer;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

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

    /** A newly published shift: the first read is 202 (being built), the refresh then gets both shifts. */
    @Test
    public void scheduleLoadsIntoTheShiftsList() throws Exception {
        publishShift(1, "{\"title\":\"Inventory count\",\"category\":\"shift\",\"position\":1,"
                + "\"start_datetime\":\"2030-01-02T09:00:00\",\"end_datetime\":\"2030-01-02T17:00:00\"}");
        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.shiftRecyclerView);

        // The first answer is 202: nothing reaches the list until a read that gets the schedule.
        activity.findViewById(R.id.refreshButton).performClick();
        ServerStandIn.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            List<String> names = names(list);
            return names.contains("Store 12 visit") && names.contains("Inventory count");
        });
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.nameText);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    private void publishShift(int user, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection)
                new URL(server.baseUrl() + "stub/users/" + user + "/shifts").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(c.getResponseCode() == 201);
    }
}
