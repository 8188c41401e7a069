/*
 * Drives the onboarding chat against the stub server. It signs a user in, registers a device id
 * and opens the activity on the user's bot channel. It then alternates between polling the
 * channel's messages on the server, delivering that device's queued pushes, and laying out the
 * message list to find rows and option buttons. It ends when the bot's last message makes the
 * activity start LaunchActivity and finish, and LaunchActivity routes on to PurgatoryActivity. The
 * helpers row, shows, options and layOut read the list only after an exact 1080x4000 layout.
 */
package com.obvivo.valvotra.sso.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obvivo.valvotra.Foreground;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.login.LaunchActivity;
import com.obvivo.valvotra.login.PurgatoryActivity;
import com.obvivo.valvotra.stub.server.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OnboardConversationActivityTest {

    private StubServer server;
    /**
     * The rule's flag is set to true before any push is delivered, so pushes arrive while the app
     * counts as in the foreground.
     */
    @Rule
    public final Foreground foreground = new Foreground();

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void onboardingTalksWithTheBotAndLeavesOnceTheUserIsOnboard() throws Exception {
        User erin = ServerStandIn.signIn(server, "erin");
        // Registers "erin-device" as the user's device id; every deliverPushes call below targets
        // that id.
        ServerStandIn.call(server, "erin", "PUT", "api/users/me", "application/x-www-form-urlencoded",
                "fcm_registration_id=erin-device");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnboardConversationActivity.class)
                .putExtra("channel", new Channel(erin.getRodiobotChannel()))
                .putExtra("modal", true);
        ActivityController<OnboardConversationActivity> screen =
                Robolectric.buildActivity(OnboardConversationActivity.class, intent).setup();
        OnboardConversationActivity onboarding = screen.get();
        // Right after setup, the activity already holds a fragment in its container.
        assertNotNull(onboarding.getSupportFragmentManager().findFragmentById(R.id.fragment_container));

        // POST onboard makes the bot greet the user with the option that starts onboarding.
        String path = "chat/channels/" + erin.getRodiobotChannel() + "/messages";
        // Polls the server's copy of the channel rather than the UI, until the greeting carrying
        // "onboard:ready" is stored.
        ServerStandIn.waitFor(() -> ServerStandIn.call(server, "erin", "GET", path, null, null).contains("onboard:ready"));
        // The app is open in the foreground.
        foreground.set(true);
        ServerStandIn.deliverPushes(server, "erin-device");

        RecyclerView messages = onboarding.findViewById(R.id.messageView);
        // The option buttons count as shown only once the last row's responses list is visible and
        // its first button is laid out.
        ServerStandIn.waitFor(() -> options(messages) != null);

        // Typed text instead of the option: the bot answers below it, with the option again on its row.
        ((EditText) onboarding.findViewById(R.id.messageEdit)).setText("What do I do?");
        onboarding.findViewById(R.id.sendButton).performClick();
        // The reply is first awaited on the server; only then are the pushes delivered, so the
        // push that carries it is queued.
        ServerStandIn.waitFor(() -> ServerStandIn.call(server, "erin", "GET", path, null, null).contains("\"Tap the button below"));
        ServerStandIn.deliverPushes(server, "erin-device");
        // The reply must sit on the last adapter position: with 4 items, its row must be 3.
        ServerStandIn.waitFor(() -> row(messages, "Tap the button below when you are ready to start.") == messages.getAdapter().getItemCount() - 1);
        assertTrue(row(messages, "What do I do?") >= 0);
        // The typed message comes before the bot's answer in the list.
        assertTrue(row(messages, "What do I do?") < row(messages, "Tap the button below when you are ready to start."));
        ServerStandIn.waitFor(() -> options(messages) != null);
        RecyclerView options = options(messages);
        View ready = options.getLayoutManager().findViewByPosition(0);
        assertTrue(shows(ready, "I'm ready"));
        // Taps the centre of the first option button, in coordinates of the options list, since
        // the button's bounds are relative to it.
        ServerStandIn.tap(options, ready.getLeft() + ready.getWidth() / 2f, ready.getTop() + ready.getHeight() / 2f);

        // The option is sent as erin's message; the bot then marks her onboard and the app hears of it.
        ServerStandIn.waitFor(() -> ServerStandIn.call(server, "erin", "GET", path, null, null).contains("You are all set"));
        ServerStandIn.deliverPushes(server, "erin-device");
        Intent launch = ServerStandIn.nextStartedActivity(onboarding);
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
        // The finished onboarding screen is taken through pause, stop and destroy before the
        // launcher opens.
        screen.pause().stop().destroy();

        // Onboard but not verified yet: the start sends erin to wait for approval.
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        assertEquals(PurgatoryActivity.class.getName(),
                ServerStandIn.nextStartedActivity(launcher).getComponent().getClassName());
    }

    /** The adapter position of the laid-out row that shows the text, or -1. */
    private static int row(RecyclerView messages, String text) {
        // Scans only the laid-out children and returns the adapter position of the first one that
        // shows the text, or -1 if none does.
        layOut(messages);
        for (int i = 0; i < messages.getChildCount(); i++) {
            if (shows(messages.getChildAt(i), text)) {
                return messages.getChildAdapterPosition(messages.getChildAt(i));
            }
        }
        return -1;
    }

    /**
     * Depth-first search: any TextView, including buttons and edit fields, matches on exact text.
     * Other leaf views never match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The last row's option buttons once laid out, or null. */
    private static RecyclerView options(RecyclerView messages) {
        layOut(messages);
        // Looks at the last adapter position. The holder is null when that row is not laid out,
        // and also for an empty adapter, where the position is -1.
        RecyclerView.ViewHolder last = messages.findViewHolderForAdapterPosition(messages.getAdapter().getItemCount() - 1);
        RecyclerView options = last == null ? null : last.itemView.findViewById(R.id.responses);
        if (options != null && options.getVisibility() == View.VISIBLE
                && options.getLayoutManager().findViewByPosition(0) != null) {
            return options;
        }
        return null;
    }

    private static void layOut(RecyclerView messages) {
        // Exact specs make the list 1080x4000 whatever its parent would give it, so the same rows
        // are laid out on each call.
        messages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        messages.layout(0, 0, 1080, 4000);
    }
}
