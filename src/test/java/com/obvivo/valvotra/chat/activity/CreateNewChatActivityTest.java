/*
 * Robolectric tests that drive the new-chat screen against a server started for each test. Each
 * test signs a user in, opens the screen, finds rows in the users list by the text of their
 * teamName view and clicks them, then presses Next. It then checks the conversation Intent that
 * the screen starts, or how many items the list adapter holds after a search and scrolling. Rows
 * exist only as laid-out children, so every lookup measures and lays the list out itself first.
 * Each condition goes to ServerStandIn.waitFor instead of being checked once, because the list
 * fills from server responses.
 */
package com.obvivo.valvotra.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.Screens;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.stub.server.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreateNewChatActivityTest {

    /**
     * A new server is started before each test and stopped after it.
     */
    private StubServer server;
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickingOnePersonOpensTheDirectChannelWithThem() throws Exception {
        // Sign-in comes before the screen opens, so the screen's first loads run as alice.
        ServerStandIn.signIn(server, "alice");
        CreateNewChatActivity activity = screens.open(CreateNewChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateNewChatActivity.class)).get();
        RecyclerView users = activity.findViewById(R.id.usersList);
        // A one-element array lets the lambda hand out the row it found, since a lambda can only
        // capture effectively final locals.
        View[] carol = new View[1];
        ServerStandIn.waitFor(() -> {
            // Laying the list out on every try makes the RecyclerView create children for whatever
            // data has arrived; until then getChildCount has nothing to walk.
            users.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            users.layout(0, 0, 1080, 4000);
            for (int i = 0; i < users.getChildCount(); i++) {
                View row = users.getChildAt(i);
                TextView name = row.findViewById(R.id.teamName);
                // Children with no teamName view are skipped instead of failing the search.
                if (name != null && "Carol Chen".equals(name.getText().toString())) {
                    carol[0] = row;
                    return true;
                }
            }
            return false;
        });
        // waitFor has returned only after the lambda stored Carol's row, so the slot is filled
        // here.
        carol[0].performClick();
        // Next shows beside the search field on a narrow screen. (The list, laid out larger above to
        // read its rows, goes back to its place in the window first.)
        users.requestLayout();
        ServerStandIn.tapOnScreen(activity.findViewById(R.id.next));

        // getNextStartedActivity takes the Intent off Robolectric's queue, so the lambda keeps
        // what it got instead of calling a second time.
        Intent[] opened = new Intent[1];
        ServerStandIn.waitFor(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ChannelConversationActivity.class.getName(), opened[0].getComponent().getClassName());
        Channel channel = opened[0].getParcelableExtra(ChannelConversationActivity.EXTRA_CHANNEL);
        // A single pick yields a channel of category chat, titled with that person's name.
        assertEquals("chat", channel.getCategory());
        assertEquals("Carol Chen", channel.getTitle());
    }

    @Test
    public void pickingSeveralPeopleMakesAGroupWithThemAndOpensIt() throws Exception {
        ServerStandIn.signIn(server, "alice");
        CreateNewChatActivity activity = screens.open(CreateNewChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateNewChatActivity.class)).get();
        RecyclerView users = activity.findViewById(R.id.usersList);
        // Both rows must be bound before either is clicked.
        ServerStandIn.waitFor(() -> row(users, "Carol Chen") != null && row(users, "Bob Baker") != null);
        // Bob is picked before Carol, and the expected title below lists them in that order.
        row(users, "Bob Baker").performClick();
        row(users, "Carol Chen").performClick();
        // As in the first test, the list goes back to its own size after row laid it out 4000
        // pixels tall.
        users.requestLayout();
        ServerStandIn.tapOnScreen(activity.findViewById(R.id.next));

        Intent[] opened = new Intent[1];
        ServerStandIn.waitFor(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ChannelConversationActivity.class.getName(), opened[0].getComponent().getClassName());
        Channel channel = opened[0].getParcelableExtra(ChannelConversationActivity.EXTRA_CHANNEL);
        assertEquals("group", channel.getCategory());
        // Three members: alice, who is signed in, plus the two people picked.
        assertEquals(3, (int) channel.getMemberCount());
        assertEquals("Bob Baker, Carol Chen", channel.getTitle());
    }

    @Test
    public void searchResultsArePagedInAsTheListIsScrolled() throws Exception {
        // Frank's company has over a hundred technicians: their search has six pages.
        ServerStandIn.signIn(server, "frank");
        CreateNewChatActivity activity = screens.open(CreateNewChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateNewChatActivity.class)).get();
        RecyclerView users = activity.findViewById(R.id.usersList);
        // The unfiltered list shows a "You" row once its first load is done.
        ServerStandIn.waitFor(() -> row(users, "You") != null);

        Toolbar bar = activity.findViewById(com.marketsource.repfirst.R.id.toolbar);
        // The toolbar menu is filled in later than the list, so the search item is waited for.
        ServerStandIn.waitFor(() -> bar.getMenu().findItem(R.id.search) != null);
        ((SearchView) bar.getMenu().findItem(R.id.search).getActionView()).setQuery("Tech", false);
        // The search has taken effect once "You" is gone and the first match is shown.
        ServerStandIn.waitFor(() -> row(users, "You") == null && row(users, "Tech 001") != null);
        // 20 items means exactly one page of results has loaded.
        assertEquals(20, users.getAdapter().getItemCount());

        // Scrolling towards the end loads the next page of the same search.
        ServerStandIn.waitFor(() -> {
            // The list is laid out only 800 pixels tall, shorter than in row, so that scrolling
            // has rows to move through.
            users.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            users.layout(0, 0, 1080, 800);
            // Each try scrolls 20 more pixels, until a second page of 20 brings the count to 40.
            users.scrollBy(0, 20);
            return users.getAdapter().getItemCount() >= 40;
        });
        // Position 39 is the fortieth item, counted from zero, which is "Tech 040", the last row
        // of page two.
        users.scrollToPosition(39);
        ServerStandIn.waitFor(() -> rowInView(users, "Tech 040"));
    }

    /** One fling from the top of the first page, past the rows near its end in a single step, loads the next page. */
    @Test
    public void aFlingToTheEndLoadsTheNextPage() throws Exception {
        ServerStandIn.signIn(server, "frank");
        CreateNewChatActivity activity = screens.open(CreateNewChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateNewChatActivity.class)).get();
        RecyclerView users = activity.findViewById(R.id.usersList);
        // With no search, frank's list also arrives in pages of 20.
        ServerStandIn.waitFor(() -> users.getAdapter().getItemCount() == 20);
        users.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        users.layout(0, 0, 1080, 800);
        // One scroll of a million pixels goes far past all 20 rows in a single step.
        users.scrollBy(0, 1_000_000);
        // Exactly 40 means the fling loaded one more page, not several.
        ServerStandIn.waitFor(() -> users.getAdapter().getItemCount() == 40);
    }

    /**
     * Returns true only if a row with that name is a child after an 800-pixel-tall layout, so a
     * row that was not created in that window does not count.
     */
    private static boolean rowInView(RecyclerView users, String name) {
        users.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        users.layout(0, 0, 1080, 800);
        for (int i = 0; i < users.getChildCount(); i++) {
            TextView text = users.getChildAt(i).findViewById(R.id.teamName);
            if (text != null && name.equals(text.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the row itself, laid out 4000 pixels tall so that many rows are children at once, or
     * null if none matches yet.
     */
    private static View row(RecyclerView users, String name) {
        users.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        users.layout(0, 0, 1080, 4000);
        for (int i = 0; i < users.getChildCount(); i++) {
            TextView text = users.getChildAt(i).findViewById(R.id.teamName);
            if (text != null && name.equals(text.getText().toString())) {
                return users.getChildAt(i);
            }
        }
        return null;
    }
}
