/*
 * Robolectric test of the rejected-requests screen against a StubServer. It builds the screen's
 * input as the teams tab would: alice fetches the server's rejected requests, and the app's own
 * Gson turns them into a parcelable list extra. It checks the single row, approves it through the
 * confirmation dialog and waits for the list to empty. It then checks on the server that nothing
 * is left rejected and that carol appears in the role=1 users. Pressing back returns RESULT_OK.
 */
package com.obvivo.valvotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.obvivo.valvotra.api.UserRoleRequest;
import com.obvivo.valvotra.stub.server.StubServer;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RejectedTeamRequestsActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aRejectedRequestIsListedAndApprovingItGrantsTheRole() throws Exception {
        ServerStandIn.signIn(server, "alice");
        ValvotraApp app = (ValvotraApp) RuntimeEnvironment.getApplication();
        // The list the teams tab hands over: the server's rejected requests (carol asked to be a manager).
        String rejected = ServerStandIn.call(server, "alice", "GET", "api/userroles/rejected", null, null);
        ArrayList<UserRoleRequest> rejections = new ArrayList<>(Arrays.asList(
                app.getApiComponent().gson().fromJson(rejected, UserRoleRequest[].class)));
        Intent intent = new Intent(app, RejectedTeamRequestsActivity.class)
                .putParcelableArrayListExtra(RejectedTeamRequestsActivity.EXTRA_REJECTIONS, rejections);
        RejectedTeamRequestsActivity activity = Robolectric.buildActivity(RejectedTeamRequestsActivity.class, intent)
                .setup().get();
        RecyclerView list = activity.findViewById(R.id.rejections);
        // The row is bound on a later main-looper pass, so the test waits for exactly one child.
        ServerStandIn.waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Carol Chen", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("Manager", ((TextView) row.findViewById(R.id.team)).getText().toString());
        // A request that is already rejected shows no reject button on its row.
        assertEquals(View.GONE, row.findViewById(R.id.reject).getVisibility());

        row.findViewById(R.id.approve).performClick();
        // Approving only asks first; the positive button is what sends the approval.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The adapter count is checked because it is the approved item leaving the list, not a
        // view, that marks success.
        ServerStandIn.waitFor(() -> list.getAdapter().getItemCount() == 0);

        rejected = ServerStandIn.call(server, "alice", "GET", "api/userroles/rejected", null, null);
        assertEquals(0, JsonParser.parseString(rejected).getAsJsonArray().size());
        JsonArray managers = JsonParser.parseString(
                ServerStandIn.call(server, "alice", "GET", "api/users?role=1", null, null)).getAsJsonArray();
        // Every user of the role=1 listing is scanned, so carol may sit anywhere in it.
        boolean carol = false;
        for (JsonElement user : managers) {
            carol |= "carol".equals(user.getAsJsonObject().get("username").getAsString());
        }
        assertTrue(carol);

        // Back finishes the screen with RESULT_OK, so its caller knows the list changed.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
