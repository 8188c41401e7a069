/*
 * Drives the teams tab (tab 2) of the main screen against a StubServer. The sectioned adapter of
 * usersList shows teams plus pending and rejected role requests, rolesList shows the roles, and
 * taps start other activities. Answers arrive asynchronously, so each check first waits on the
 * adapter state it needs. row() finds the on-screen holder of a named pending request. Approval is
 * checked both in the adapter's lists and in the server's own pending list, which is fetched
 * through ServerStandIn.call. A new server for each test keeps one test's approvals out of the
 * next.
 */
package com.obvivo.valvotra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.obvivo.valvotra.api.UserRoleRequest;
import com.obvivo.valvotra.stub.server.StubServer;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TeamsFragmentTest {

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
    public void showsMyTeamsAndAnsweredRequestsLeavePending() throws Exception {
        ServerStandIn.signIn(server, "alice");
        ValvotraMainActivity activity = Robolectric.buildActivity(ValvotraMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class)).setup().get();
        ServerStandIn.openTab(activity, 2);
        // The list view and its adapter exist only after the tab's fragment is created, so both
        // are awaited before the cast below.
        ServerStandIn.waitFor(() -> activity.findViewById(R.id.usersList) != null
                && ((RecyclerView) activity.findViewById(R.id.usersList)).getAdapter() != null);
        RecyclerView list = activity.findViewById(R.id.usersList);
        SectionedTeamsAndApprovalsAdapter adapter = (SectionedTeamsAndApprovalsAdapter) list.getAdapter();

        // Starting state for alice: two teams, two pending requests (dave and erin) and one
        // request already rejected.
        ServerStandIn.waitFor(() -> adapter.getItemCount(SectionedTeamsAndApprovalsAdapter.SectionType.TEAM) == 2
                && adapter.getPendingApprovalRequestsList().size() == 2
                && adapter.getRejectedApprovalRequestsList().size() == 1);
        assertEquals("Sales", adapter.getTeam(0).getTitle());
        RecyclerView roles = activity.findViewById(R.id.rolesList);
        ServerStandIn.waitFor(() -> roles.getAdapter() != null && roles.getAdapter().getItemCount() == 2);

        // Approving dave must remove only his request, which leaves erin as the single pending
        // one.
        row(list, "dave").approveButton.performClick();
        ServerStandIn.waitFor(() -> adapter.getPendingApprovalRequestsList().size() == 1);
        assertEquals("erin", adapter.getPendingApprovalRequestsList().get(0).getRequestingUser().getUsername());
        // The server's pending list is read directly, which shows that the approval reached the
        // server and did not only change the adapter.
        JsonArray pending = JsonParser.parseString(
                ServerStandIn.call(server, "alice", "GET", "api/userroles/pending", null, null)).getAsJsonArray();
        assertEquals(1, pending.size());
        assertEquals("erin", pending.get(0).getAsJsonObject().getAsJsonObject("user").get("username").getAsString());

        // Rejecting erin moves her request into the rejected list: 0 pending and 2 rejected (the
        // one from the start plus hers).
        row(list, "erin").rejectButton.performClick();
        ServerStandIn.waitFor(() -> adapter.getPendingApprovalRequestsList().isEmpty()
                && adapter.getRejectedApprovalRequestsList().size() == 2);

        // Every child bound to a RejectedViewHolder is clicked. getNextStartedActivity then
        // returns the first activity started, and that activity must carry both rejections.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof SectionedTeamsAndApprovalsAdapter.RejectedViewHolder) {
                list.getChildAt(i).performClick();
            }
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RejectedTeamRequestsActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<UserRoleRequest> rejections = next.getParcelableArrayListExtra("rejections");
        assertEquals(2, rejections.size());
    }

    /** Leaving the teams screen before its requests arrive still shows them on return. */
    @Test
    public void requestsThatArriveWhileTheScreenIsLeftShowOnReturn() throws Exception {
        ServerStandIn.signIn(server, "alice");
        ActivityController<ValvotraMainActivity> main = Robolectric.buildActivity(ValvotraMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class)).setup();
        ServerStandIn.openTab(main.get(), 2);
        // The teams screen opens and asks for the requests; the user leaves before the answers are handled.
        main.get().getSupportFragmentManager().executePendingTransactions();
        main.pause();
        main.resume();

        // After resume the adapter must still reach the full starting state (2 pending, 1
        // rejected), even though its answers came back while the activity was paused.
        SectionedTeamsAndApprovalsAdapter adapter = (SectionedTeamsAndApprovalsAdapter)
                ((RecyclerView) main.get().findViewById(R.id.usersList)).getAdapter();
        ServerStandIn.waitFor(() -> adapter.getPendingApprovalRequestsList().size() == 2
                && adapter.getRejectedApprovalRequestsList().size() == 1);
    }

    /**
     * Returns the visible pending-request row whose request belongs to the given user, waiting
     * until such a row is bound.
     */
    private static SectionedTeamsAndApprovalsAdapter.ApprovalRequestViewHolder row(RecyclerView list, String username)
            throws InterruptedException {
        SectionedTeamsAndApprovalsAdapter adapter = (SectionedTeamsAndApprovalsAdapter) list.getAdapter();
        // The lambda can only capture effectively final locals, so the match is passed out through
        // this list. It holds one entry once waitFor returns.
        List<SectionedTeamsAndApprovalsAdapter.ApprovalRequestViewHolder> found = new ArrayList<>();
        ServerStandIn.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (holder instanceof SectionedTeamsAndApprovalsAdapter.ApprovalRequestViewHolder) {
                    SectionedTeamsAndApprovalsAdapter.ApprovalRequestViewHolder row =
                            (SectionedTeamsAndApprovalsAdapter.ApprovalRequestViewHolder) holder;
                    List<UserRoleRequest> pending = adapter.getPendingApprovalRequestsList();
                    // A row can still be bound to a position from before a removal, so
                    // relativePosition is checked against the current pending list before it is
                    // used as an index. For example, with one request left, a row at position 1 is
                    // skipped instead of throwing.
                    if (row.relativePosition < pending.size()
                            && username.equals(pending.get(row.relativePosition).getRequestingUser().getUsername())) {
                        found.add(row);
                        return true;
                    }
                }
            }
            return false;
        });
        return found.get(0);
    }

    @Test
    public void rolesArePagedAndATapOpensTheRolesMembers() throws Exception {
        ServerStandIn.signIn(server, "frank");
        ValvotraMainActivity activity = Robolectric.buildActivity(ValvotraMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class)).setup().get();
        ServerStandIn.openTab(activity, 2);
        ServerStandIn.waitFor(() -> activity.findViewById(R.id.rolesList) != null);
        // Acme has 25 roles: the first page of 20, then the next page as the rows are shown.
        RecyclerView roles = activity.findViewById(R.id.rolesList);
        // Exactly 25 items means the next page was appended to the first 20 (20 + 5).
        ServerStandIn.waitFor(() -> roles.getAdapter() != null && roles.getAdapter().getItemCount() == 25);
        // Rows are laid out after the items arrive, so a child is awaited before the first one is
        // read.
        ServerStandIn.waitFor(() -> roles.getChildCount() > 0);
        View first = roles.getChildAt(0);
        assertEquals("Technician", ((TextView) first.findViewById(R.id.teamName)).getText().toString());

        first.performClick();
        Intent next = ServerStandIn.nextStartedActivity(activity);
        assertEquals(RoleGridActivity.class.getName(), next.getComponent().getClassName());
        // The first role row, Technician, must open RoleGridActivity with role id 3 in its intent.
        assertEquals(3, RoleGridActivity.Companion.getId(next));
    }
}
