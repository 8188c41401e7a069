/*
 * Robolectric test of the paged member grid for id 3, against a StubServer with frank signed in.
 * It drives the RecyclerView by large scrolls inside waitFor loops until the adapter's item count
 * shows which pages are held. title() then reads single rows by scrolling to them.
 */
package com.obvivo.valvotra;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obvivo.valvotra.stub.server.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoleGridActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** 106 technicians come in Link pages of 20; the grid keeps at most five pages. */
    @Test
    public void scrollingPagesThroughTheRolesMembersKeepingFivePages() throws Exception {
        ServerStandIn.signIn(server, "frank");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoleGridActivity.class);
        RoleGridActivity.Companion.setId(intent, 3);
        RoleGridActivity activity = Robolectric.buildActivity(RoleGridActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.gridView);
        // The first page of 20 must be both in the adapter and laid out before a row can be read.
        ServerStandIn.waitFor(() -> grid.getAdapter().getItemCount() == 20 && grid.getChildCount() > 0);
        assertEquals("Frank Fisher", title(grid, 0));

        // Pages 2 to 5 join at the end; page 6 (6 people) drops page 1: 4 x 20 + 6.
        ServerStandIn.waitFor(() -> {
            grid.scrollBy(0, 100_000);
            return grid.getAdapter().getItemCount() == 86;
        });
        // With page 1 dropped, the first item of page 2 now sits at position 0.
        assertEquals("Tech 020", title(grid, 0));

        // Back at the top, page 1 comes back and page 6 goes.
        grid.scrollBy(0, 100_000);
        ServerStandIn.waitFor(() -> {
            grid.scrollBy(0, -100_000);
            // 100 = 5 full pages x 20, once page 6 (6 people) has gone and page 1 is back.
            return grid.getAdapter().getItemCount() == 100;
        });
        assertEquals("Frank Fisher", title(grid, 0));
        // Position 99 is the last item of the fifth full page.
        assertEquals("Tech 099", title(grid, 99));
    }

    /**
     * Scrolls to the row, waits until its view holder is bound, then reads its title. This works
     * for rows that are off screen, which the grid has not yet bound.
     */
    private static String title(RecyclerView grid, int position) throws InterruptedException {
        grid.scrollToPosition(position);
        ServerStandIn.waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title))
                .getText().toString();
    }
}
