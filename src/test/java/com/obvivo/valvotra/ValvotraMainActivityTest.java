/*
 * Robolectric tests of ValvotraMainActivity against a fresh stub server: tapping the bottom tabs
 * swaps the fragment in the viewPager container, the tab badges count unread chats and pending
 * team requests, a CHAT_MESSAGE intent opens that conversation, a profile deep link opens the
 * profile tab, and a resume checks the user again. Each test signs in its own user before building
 * the activity, because the activity's first requests run as soon as setup() returns. Results
 * arrive asynchronously, so the tests poll through ServerStandIn.waitFor with shown(), which reads
 * the fragment in the container, and badge(), which reads a tab's count.
 */
package com.obvivo.valvotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.obvivo.valvotra.bulletin.v2.view.BulletinFragment;
import com.obvivo.valvotra.chat.activity.ChannelConversationActivity;
import com.obvivo.valvotra.chat.v2.ChatsFragment;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.login.PurgatoryActivity;
import com.obvivo.valvotra.stub.server.StubServer;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ValvotraMainActivityTest {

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
    public void theFourTabsSwitchTheirFragments() throws Exception {
        // Signing in must come before the activity is built, or its first requests would go out
        // without a session.
        ServerStandIn.signIn(server, "alice");
        ActivityController<ValvotraMainActivity> controller = Robolectric.buildActivity(
                ValvotraMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class)).setup();
        ValvotraMainActivity activity = controller.get();
        // The bulletin tab is expected to be the one shown first.
        ServerStandIn.waitFor(() -> shown(activity) instanceof BulletinFragment);

        // The navigation view's first child holds the tab views, indexed by tab position, so child
        // n is the tab at position n.
        ViewGroup bar = (ViewGroup) ((AHBottomNavigation) activity.findViewById(R.id.bottom_navigation)).getChildAt(0);
        // The two arrays pair up by index: clicking tab 1 should show ChatsFragment, tab 2
        // TeamsFragment, tab 3 UserDetailFragment, and a final click on tab 0 brings
        // BulletinFragment back.
        Class<?>[] expected = {ChatsFragment.class, TeamsFragment.class, UserDetailFragment.class, BulletinFragment.class};
        int[] tabs = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            bar.getChildAt(tabs[i]).performClick();
            // The lambda cannot capture the loop variable i, so the expected class is copied into
            // a local that is effectively final.
            Class<?> type = expected[i];
            ServerStandIn.waitFor(() -> type.isInstance(shown(activity)));
        }
        // No tab switch may end the activity.
        assertFalse(activity.isFinishing());
    }

    /**
     * Returns the fragment that the manager finds for the viewPager container id, or null until
     * one has been attached there.
     */
    private static Fragment shown(ValvotraMainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(com.marketsource.repfirst.R.id.viewPager);
    }

    @Test
    public void theBadgesShowUnreadChatsAndPendingTeamRequests() throws Exception {
        ServerStandIn.signIn(server, "alice");
        // A fresh install: no chat store and no counts left from other tests of this JVM.
        ServerStandIn.clearChatStore();
        // The default EventBus lives for the whole process, so sticky count events posted in
        // earlier tests would otherwise reach this activity at once.
        EventBus.getDefault().removeAllStickyEvents();
        ValvotraMainActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class));
        ViewGroup bar = (ViewGroup) ((AHBottomNavigation) activity.findViewById(R.id.bottom_navigation)).getChildAt(0);

        // Carol's message in the Sales room is Alice's only unread chat; Dave and Erin wait for approval.
        bar.getChildAt(1).performClick();
        // The badge is read only after its tab has been opened; badge() returns null while it is
        // hidden, so the wait holds until the count "1" shows.
        ServerStandIn.waitFor(() -> "1".equals(badge(bar, 1)));
        bar.getChildAt(2).performClick();
        ServerStandIn.waitFor(() -> "2".equals(badge(bar, 2)));
        // Moving to the teams tab must not clear or change the chat count.
        assertEquals("1", badge(bar, 1));
    }

    @Test
    public void aChatMessageIntentOpensThatConversation() throws Exception {
        ServerStandIn.signIn(server, "alice");
        int channel = ServerStandIn.directChannelOfAliceAndBob(server);
        // The channel's message list is fetched as raw JSON and passed on unchanged under
        // "messages", standing in for the body of a chat push.
        String messages = ServerStandIn.call(server, "alice", "GET", "chat/channels/" + channel + "/messages",
                null, null);
        Intent push = new Intent(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class)
                .setAction("CHAT_MESSAGE").putExtra("messages", messages);
        ValvotraMainActivity activity = open(push);

        Intent toChat = ServerStandIn.nextStartedActivity(activity);
        assertEquals(ChannelConversationActivity.class.getName(), toChat.getComponent().getClassName());
        // The started conversation must carry a Channel parcelable with the same id as the channel
        // whose messages were sent.
        assertEquals(Integer.valueOf(channel), ((Channel) toChat.getParcelableExtra("channel")).getId());
        // Behind the opened conversation, the main activity is expected to switch to the chats
        // tab.
        ServerStandIn.waitFor(() -> shown(activity) instanceof ChatsFragment);
    }

    @Test
    public void theProfileLinkOpensTheProfileTab() throws Exception {
        ServerStandIn.signIn(server, "alice");
        ValvotraMainActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("valvotra://profile"))
                .setClass(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class));
        ServerStandIn.waitFor(() -> shown(activity) instanceof UserDetailFragment);
    }

    @Test
    public void onResumeTheUserIsCheckedAgainForDutyAndVerification() throws Exception {
        // Carol is off duty: the banner shows and opens the on-duty schedule.
        ServerStandIn.signIn(server, "carol");
        // The controller is kept so this first activity can be shut down before the next user
        // signs in.
        ActivityController<ValvotraMainActivity> carol = Robolectric.buildActivity(ValvotraMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class)).setup();
        ValvotraMainActivity carols = carol.get();
        View content = carols.findViewById(android.R.id.content);
        // findViewWithTag returns null until the banner is added, so presence is checked before
        // visibility.
        ServerStandIn.waitFor(() -> content.findViewWithTag("off-duty") != null
                && content.findViewWithTag("off-duty").getVisibility() == View.VISIBLE);
        content.findViewWithTag("off-duty").performClick();
        assertEquals(OnDutySchedule.class.getName(),
                ServerStandIn.nextStartedActivity(carols).getComponent().getClassName());
        // Tearing this activity down first leaves only one main activity alive while the second
        // user's checks run.
        carol.pause().stop().destroy();

        // Dave's account is not verified yet: he is sent to wait for approval.
        ServerStandIn.signIn(server, "dave");
        ValvotraMainActivity daves = open(new Intent(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class));
        assertEquals(PurgatoryActivity.class.getName(),
                ServerStandIn.nextStartedActivity(daves).getComponent().getClassName());
        // Besides starting PurgatoryActivity, the unverified user's main activity must finish
        // itself.
        ServerStandIn.waitFor(daves::isFinishing);
    }

    /**
     * The controller is not kept, so activities opened here are never paused or destroyed by the
     * test.
     */
    private static ValvotraMainActivity open(Intent intent) {
        return Robolectric.buildActivity(ValvotraMainActivity.class, intent).setup().get();
    }

    /**
     * Takes the second child of the tab's view as its badge; a hidden badge gives null, so it can
     * never match a count such as "1".
     */
    private static String badge(ViewGroup bar, int tab) {
        TextView badge = (TextView) ((ViewGroup) bar.getChildAt(tab)).getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }
}
