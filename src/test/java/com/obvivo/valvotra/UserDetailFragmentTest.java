/*
 * Tests the profile tab (tab 3) of the main screen: which rows appear for each signed-in user, the
 * divider between rows of a section, and what each row starts. Rows are reached through bound(),
 * which scrolls an adapter position into view and waits for its holder, because rows off the
 * screen have no views. rows() and button() both walk every position this way. Logout is followed
 * through its confirm dialog to LaunchActivity, which then goes to the tour with no session left.
 */
package com.obvivo.valvotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obvivo.valvotra.api.Header;
import com.obvivo.valvotra.landing.view.TourActivity;
import com.obvivo.valvotra.login.LaunchActivity;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserDetailFragmentTest {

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
    public void showsAlicesRowsAndLogoutReturnsToSignIn() throws Exception {
        ServerStandIn.signIn(server, "alice");
        ValvotraMainActivity activity = profileTab();
        RecyclerView list = activity.findViewById(R.id.detailRecyclerView);

        // Profile, schedule (enabled for alice), documents, then feedback and logout; no stats or integrations.
        assertEquals(List.of("Alice Archer", "Schedule", "Documents", "Send feedback", "Log out"), rows(list));

        // Logout asks for confirmation first; clicking the positive button of the latest dialog
        // confirms it.
        button(list, "Log out").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = ServerStandIn.nextStartedActivity(activity);
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The launcher built from that intent goes to TourActivity, and the app holds no session
        // component afterwards.
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class, next).setup().get();
        assertEquals(TourActivity.class.getName(),
                ServerStandIn.nextStartedActivity(launcher).getComponent().getClassName());
        assertNull(((ValvotraApp) RuntimeEnvironment.getApplication()).getSessionComponent());
    }

    @Test
    public void franksReportsAndIntegrationsOpenInTheWebViewOrOutside() throws Exception {
        ServerStandIn.signIn(server, "frank");
        ValvotraMainActivity activity = profileTab();
        RecyclerView list = activity.findViewById(R.id.detailRecyclerView);

        // No schedule (not enabled for frank); his two report URLs and two integrations.
        assertEquals(List.of("Frank Fisher", "Documents", "My stats", "Company stats", "Work orders", "Parts catalog",
                "Send feedback", "Log out"), rows(list));
        // A line parts a section's rows: the second stats row has it above its title, the first none.
        assertEquals(View.GONE, button(list, "My stats").findViewById(R.id.divider).getVisibility());
        View companyStats = button(list, "Company stats");
        View line = companyStats.findViewById(R.id.divider);
        assertEquals(View.VISIBLE, line.getVisibility());
        // The divider's bottom edge must not be below the top of the title's parent, which places
        // the line above the title block.
        assertTrue(line.getBottom() <= ((View) companyStats.findViewById(R.id.text).getParent()).getTop());

        button(list, "My stats").performClick();
        Intent stats = ServerStandIn.nextStartedActivity(activity);
        assertEquals(WebViewActivity.class.getName(), stats.getComponent().getClassName());
        // Report rows open the in-app WebViewActivity with the server's base URL plus the report
        // path, flagged as needing auth.
        assertEquals(server.baseUrl() + "reports/users/6", WebViewActivity.Companion.getUrl(stats));
        assertTrue(WebViewActivity.Companion.getNeedsAuth(stats));

        button(list, "Work orders").performClick();
        Intent orders = ServerStandIn.nextStartedActivity(activity);
        assertEquals(WebViewActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(server.baseUrl() + "integrations/work-orders", WebViewActivity.Companion.getUrl(orders));
        assertEquals("Work orders", WebViewActivity.Companion.getTitle(orders));
        assertTrue(WebViewActivity.Companion.getNeedsAuth(orders));
        // Integration rows also pass their title and their extra headers to the web view.
        assertEquals(List.of(new Header("X-Acme-Tech", "frank")), WebViewActivity.Companion.getHeaders(orders));

        button(list, "Parts catalog").performClick();
        Intent parts = ServerStandIn.nextStartedActivity(activity);
        // The parts catalog row does not use WebViewActivity; it opens its URL with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, parts.getAction());
        assertEquals("https://parts.acme.example/catalog", parts.getDataString());
    }

    /** The main screen of the signed-in user, on its profile tab once the rows are there. */
    private static ValvotraMainActivity profileTab() throws InterruptedException {
        ValvotraMainActivity activity = Robolectric.buildActivity(ValvotraMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class)).setup().get();
        // The adapter can be empty when the tab first opens, so profileTab waits for at least one
        // row.
        ServerStandIn.openTab(activity, 3);
        ServerStandIn.waitFor(() -> activity.findViewById(R.id.detailRecyclerView) != null
                && ((RecyclerView) activity.findViewById(R.id.detailRecyclerView)).getAdapter() != null
                && ((RecyclerView) activity.findViewById(R.id.detailRecyclerView)).getAdapter().getItemCount() > 0);
        return activity;
    }

    /** The names and titles of all rows, top to bottom. */
    private static List<String> rows(RecyclerView list) throws InterruptedException {
        List<String> rows = new ArrayList<>();
        // The count comes from the adapter, not from the children, so rows below the screen are
        // included.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View row = bound(list, position);
            TextView text = row.findViewById(R.id.text);
            TextView name = row.findViewById(R.id.nameText);
            // The profile row adds its nameText and the other rows add their title text; a row
            // that has both adds the name first.
            if (name != null) rows.add(name.getText().toString());
            if (text != null) rows.add(text.getText().toString());
        }
        return rows;
    }

    /** The row of a button, as bound now (rows are recycled while scrolling). */
    private static View button(RecyclerView list, String title) throws InterruptedException {
        // Titles are matched exactly with contentEquals, so "My stats" cannot match "Company
        // stats".
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View row = bound(list, position);
            TextView text = row.findViewById(R.id.text);
            if (text != null && title.contentEquals(text.getText())) return row;
        }
        throw new AssertionError("no row " + title);
    }

    private static View bound(RecyclerView list, int position) throws InterruptedException {
        // scrollToPosition only requests a layout, so the holder at that position is awaited
        // before it is read.
        list.scrollToPosition(position);
        ServerStandIn.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
