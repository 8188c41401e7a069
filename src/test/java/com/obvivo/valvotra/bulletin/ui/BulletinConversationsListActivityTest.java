/*
 * Runs the path from a bulletin to its comment conversations against a StubServer that is started
 * before the test and stopped after it. User "bob" opens the top card, and the detail screen's
 * second tab is selected until a ConversationFragment appears. The main screen's comments button
 * must then open BulletinConversationsListActivity, and its first channel row must lead back to
 * the same bulletin on the comments tab. Each next screen is built by hand from the intent the
 * previous one started, and every asynchronous step is polled with ServerStandIn.waitFor.
 */
package com.obvivo.valvotra.bulletin.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import androidx.recyclerview.widget.RecyclerView;
import com.daprlabs.cardstack.SwipeDeck;
import com.obvivo.valvotra.BulletinDetailActivity;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.ValvotraMainActivity;
import com.obvivo.valvotra.api.Bulletin;
import com.obvivo.valvotra.chat.activity.ConversationFragment;
import com.obvivo.valvotra.stub.server.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BulletinConversationsListActivityTest {

    /**
     * Created in setUp and stopped in tearDown, so each test method gets its own server.
     */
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
    public void aBulletinsCommentChannelIsListedAndOpensItsComments() throws Exception {
        ServerStandIn.signIn(server, "bob");
        ValvotraMainActivity main = Robolectric.buildActivity(ValvotraMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class)).setup().get();
        SwipeDeck deck = main.findViewById(R.id.swipeDeck);
        // The deck fills asynchronously after sign-in, so the test polls until at least one card
        // is present before touching it.
        ServerStandIn.waitFor(() -> deck.getChildCount() > 0);
        // The SwipeDeck's last child is its top card; clicking it starts the detail screen, whose
        // intent carries the Bulletin under the "message" extra.
        deck.getChildAt(deck.getChildCount() - 1).performClick();
        Intent toDetail = shadowOf(main).getNextStartedActivity();
        Bulletin bulletin = toDetail.getParcelableExtra("message");

        // The comments tab creates the bulletin's channel and shows its conversation.
        BulletinDetailActivity detail = Robolectric.buildActivity(BulletinDetailActivity.class, toDetail).setup().get();
        // Robolectric's TabHost shadow keeps the tabs without indicator views; a tap selects the tab.
        ((TabHost) detail.findViewById(R.id.tab_host)).setCurrentTab(1);
        // The list is opened only once the conversation fragment sits in tab_chat, so the
        // bulletin's channel is in place before the list fetches its channels.
        ServerStandIn.waitFor(() -> detail.getSupportFragmentManager().findFragmentById(R.id.tab_chat) instanceof ConversationFragment);

        main.findViewById(R.id.bulletinCommentsButton).performClick();
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(BulletinConversationsListActivity.class.getName(), toList.getComponent().getClassName());
        BulletinConversationsListActivity list = Robolectric.buildActivity(BulletinConversationsListActivity.class, toList).setup().get();
        RecyclerView channels = list.findViewById(R.id.channels_recycler_view);
        // Channels load asynchronously, so the test polls until a row with a name is bound.
        ServerStandIn.waitFor(() -> channelRow(channels) != null);
        channelRow(channels).performClick();

        Intent toComments = ServerStandIn.nextStartedActivity(list);
        assertEquals(BulletinDetailActivity.class.getName(), toComments.getComponent().getClassName());
        assertEquals("comments", toComments.getStringExtra("default_tab"));
        // Compared by id, so the check holds even if other fields of the Bulletin read back from
        // the extra differ.
        assertEquals(bulletin.getId(), ((Bulletin) toComments.getParcelableExtra("message")).getId());
    }

    /**
     * Returns the first laid-out child that holds a nameText view, or null while no such row is
     * bound, which lets waitFor poll on it.
     */
    private static View channelRow(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.findViewById(R.id.nameText) != null) {
                return child;
            }
        }
        return null;
    }
}
