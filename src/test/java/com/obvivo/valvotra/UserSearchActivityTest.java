/*
 * Tests the user search screen: the matches list fills from the server, and a query typed into the
 * toolbar's SearchView narrows it. A tap opens UserInfoModal with the chosen User, and scrolling
 * down loads the next page of 20.
 */
package com.obvivo.valvotra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.stub.server.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSearchActivityTest {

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
    public void typingNarrowsTheListAndATapOpensTheUserCard() throws Exception {
        ServerStandIn.signIn(server, "alice");
        UserSearchActivity activity = Robolectric.buildActivity(UserSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserSearchActivity.class)).setup().get();
        RecyclerView matches = activity.findViewById(R.id.matches);
        UsersListAdapter adapter = (UsersListAdapter) matches.getAdapter();
        Toolbar toolbar = activity.findViewById(com.marketsource.repfirst.R.id.toolbar);
        // The list must hold more than one match, and the search menu item must exist, before the
        // query is typed.
        ServerStandIn.waitFor(() -> adapter.getItemCount() > 1 && toolbar.getMenu().findItem(R.id.search) != null);

        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // Passing false sets the query without submitting it, so the list narrows on the text
        // change alone.
        search.setQuery("carol", false);
        // Both the adapter and the laid-out children must drop to one before the single child is
        // tapped.
        ServerStandIn.waitFor(() -> adapter.getItemCount() == 1 && matches.getChildCount() == 1);
        assertEquals("carol", adapter.getUserAt(0).getUsername());

        matches.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoModal.class.getName(), next.getComponent().getClassName());
        assertEquals("carol", ((User) next.getParcelableExtra("user")).getUsername());
    }

    @Test
    public void scrollingDownLoadsTheNextPage() throws Exception {
        ServerStandIn.signIn(server, "frank");
        UserSearchActivity activity = Robolectric.buildActivity(UserSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserSearchActivity.class)).setup().get();
        RecyclerView matches = activity.findViewById(R.id.matches);
        UsersListAdapter adapter = (UsersListAdapter) matches.getAdapter();
        ServerStandIn.waitFor(() -> adapter.getItemCount() == 20 && matches.getChildCount() > 0);

        // Acme has 106 people; a slow scroll down asks for the second page of 20.
        ServerStandIn.waitFor(() -> {
            // Each pass scrolls another 20 pixels, so the list keeps moving until the next page is
            // requested. The condition holds once both pages, 40 users, are in the adapter.
            matches.scrollBy(0, 20);
            return adapter.getItemCount() == 40;
        });
        // Positions 19 and 39 are the last users of the first and second pages, which shows the
        // second page was appended after the first in order.
        assertEquals("019", adapter.getUserAt(19).getLastName());
        assertEquals("039", adapter.getUserAt(39).getLastName());
    }
}
