/*
 * Robolectric tests of what can be done with a single message in an open conversation: reacting
 * and taking a reaction back, copying, quoting, reporting, deleting, and resending a message that
 * the server refused. Each test signs alice in, clears the chat store, sets up a channel through
 * ServerStandIn, opens ChannelConversationActivity by channel id and waits for message rows. Rows
 * are found by the visible text of their message view. An action starts with a click on the
 * reaction button or a long press on the message text, followed by a click on an id in the
 * activity. Results are checked in the rows and also on the server, through ServerStandIn.call
 * made as bob.
 */
package com.obvivo.valvotra.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonParser;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.Screens;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.stub.server.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageAdminBottomSheetTest {

    /**
     * Bodies the tests expect in the channel from directChannelOfAliceAndBob; rows are matched to
     * them by exact equality.
     */
    private static final String BOBS = "Hi Alice, I am at store 12 now.";
    private static final String ALICES = "Great, thanks Bob!";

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
    public void reactingAndUnreactingUpdatesTheCountsAndTheReactionsListNamesWhoReacted() throws Exception {
        ServerStandIn.signIn(server, "alice");
        ServerStandIn.clearChatStore();
        // Registers a device id for alice; the same string is passed to deliverPushes below.
        ServerStandIn.call(server, "alice", "PUT", "api/users/me", "application/x-www-form-urlencoded", "fcm_registration_id=alice-device");
        int channelId = ServerStandIn.directChannelOfAliceAndBob(server);
        ChannelConversationActivity activity = open(channelId);
        ServerStandIn.waitFor(() -> row(activity, BOBS) != null && row(activity, ALICES) != null);
        // A new message from Bob reaches the open conversation.
        String full = "The shelves are full.";
        // Bob posts through the API, and the id taken from the JSON reply is used later to read
        // the message's reactions.
        int fullId = JsonParser.parseString(ServerStandIn.call(server, "bob", "POST", "chat/channels/" + channelId + "/messages",
                "application/json", "{\"body\":\"" + full + "\"}")).getAsJsonObject().get("id").getAsInt();
        // Delivering pushes to alice's device id is the step that should bring Bob's new message
        // into the conversation, so the wait below is for that row.
        ServerStandIn.deliverPushes(server, "alice-device");
        ServerStandIn.waitFor(() -> row(activity, full) != null);

        row(activity, full).findViewById(R.id.reactionButton).performClick();
        // The reaction button opens the popup of reactions that the love button sits in.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.popupLayout).getVisibility());
        activity.findViewById(R.id.love).performClick();
        ServerStandIn.waitFor(() -> "1".equals(count(activity, full, R.id.reactionsLove)));

        // Her own reaction picked again takes it back.
        row(activity, full).findViewById(R.id.reactionButton).performClick();
        activity.findViewById(R.id.love).performClick();
        // count returns null once the reactions strip is hidden, which is how a message with no
        // reactions left shows.
        ServerStandIn.waitFor(() -> row(activity, full) != null && count(activity, full, R.id.reactionsLove) == null);
        // Bob sees an empty JSON array, so the reaction was removed on the server as well as in
        // the row.
        assertEquals("[]", ServerStandIn.call(server, "bob", "GET", "chat/messages/" + fullId + "/reactions", null, null));

        // Reacts again so that the reactions list has someone to show.
        row(activity, full).findViewById(R.id.reactionButton).performClick();
        activity.findViewById(R.id.love).performClick();
        ServerStandIn.waitFor(() -> "1".equals(count(activity, full, R.id.reactionsLove)));
        row(activity, full).findViewById(R.id.reactions).performClick();
        Intent list = ServerStandIn.nextStartedActivity(activity);
        assertEquals(MessageReactionActivity.class.getName(), list.getComponent().getClassName());
        // Robolectric records a started activity without launching it, so the recorded Intent is
        // opened through screens.
        MessageReactionActivity reactions = screens.open(MessageReactionActivity.class, list).get();
        RecyclerView grid = reactions.findViewById(R.id.gridView);
        ServerStandIn.waitFor(() -> {
            layout(grid);
            // Exactly one entry, Alice Archer, because only she has reacted.
            return grid.getChildCount() == 1
                    && "Alice Archer".equals(((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString());
        });
    }

    @Test
    public void othersMessagesAreCopiedQuotedAndReportedAndOwnMessagesDeleted() throws Exception {
        ServerStandIn.signIn(server, "alice");
        ServerStandIn.clearChatStore();
        int channelId = ServerStandIn.directChannelOfAliceAndBob(server);
        ChannelConversationActivity activity = open(channelId);
        ServerStandIn.waitFor(() -> row(activity, BOBS) != null && row(activity, ALICES) != null);

        longPress(activity, BOBS);
        // Delete is hidden on another person's message.
        assertEquals(View.GONE, activity.findViewById(com.marketsource.repfirst.R.id.delete).getVisibility());
        // Nothing edits a message: the sheet offers no Edit.
        assertEquals(View.GONE, activity.findViewById(R.id.edit).getVisibility());
        activity.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(BOBS, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        longPress(activity, BOBS);
        activity.findViewById(R.id.quote).performClick();
        // Quoting fills the compose field with "@Bob Baker wrote:", then a newline, "> " and the
        // body, then two newlines.
        assertEquals("@Bob Baker wrote:\n> " + BOBS + "\n\n",
                ((EditText) activity.findViewById(R.id.messageEdit)).getText().toString());

        longPress(activity, BOBS);
        activity.findViewById(R.id.report).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ServerStandIn.waitFor(() -> ShadowToast.getLatestToast() != null);

        longPress(activity, ALICES);
        // Report is hidden on her own message, while Delete is offered there.
        assertEquals(View.GONE, activity.findViewById(R.id.report).getVisibility());
        activity.findViewById(com.marketsource.repfirst.R.id.delete).performClick();
        // A deleted message stays in the list with the placeholder text, and bob's copy from the
        // server carries the same body.
        ServerStandIn.waitFor(() -> row(activity, ALICES) == null && row(activity, "This message was deleted.") != null);
        assertTrue(ServerStandIn.call(server, "bob", "GET", "chat/channels/" + channelId + "/messages", null, null)
                .contains("\"body\":\"This message was deleted.\""));
    }

    @Test
    public void aMessageThatFailedToSendIsResentFromTheSheet() throws Exception {
        ServerStandIn.signIn(server, "alice");
        ServerStandIn.clearChatStore();
        int roomId = ServerStandIn.newRoom(server, "bob", "90");
        ChannelConversationActivity activity = open(roomId);
        // Waits for the compose field before typing into it.
        ServerStandIn.waitFor(() -> activity.findViewById(R.id.messageEdit) != null);

        // The server is down for maintenance for a moment: the message is refused.
        server.setMaintenance(true);
        ((EditText) activity.findViewById(R.id.messageEdit)).setText("Running late.");
        activity.findViewById(R.id.sendButton).performClick();
        // A refused message still gets a row, marked by the not-delivered icon.
        ServerStandIn.waitFor(() -> row(activity, "Running late.") != null
                && row(activity, "Running late.").findViewById(R.id.not_delivered_icon).getVisibility() == View.VISIBLE);

        // Maintenance ends before the resend, so the second attempt can be accepted.
        server.setMaintenance(false);
        longPress(activity, "Running late.");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.resend).getVisibility());
        activity.findViewById(R.id.resend).performClick();
        ServerStandIn.waitFor(() -> ServerStandIn.call(server, "bob", "GET", "chat/channels/" + roomId + "/messages", null, null)
                .contains("\"body\":\"Running late.\""));
        // The icon goes once the resend has succeeded.
        ServerStandIn.waitFor(() -> row(activity, "Running late.") != null
                && row(activity, "Running late.").findViewById(R.id.not_delivered_icon).getVisibility() == View.GONE);
    }

    /** A long press on the message's text opens the sheet of actions for it. */
    private static void longPress(ChannelConversationActivity activity, String body) {
        row(activity, body).findViewById(R.id.message).performLongClick();
    }

    /** The row of the message with that body, laid out. */
    private static View row(ChannelConversationActivity activity, String body) {
        // Null until the activity has its message list, which the waits treat as not found yet.
        RecyclerView list = activity.findViewById(R.id.messageView);
        if (list == null) {
            return null;
        }
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.message);
            // Only visible message text matches, so rows whose message view is hidden are skipped.
            if (text != null && text.getVisibility() == View.VISIBLE && body.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String count(ChannelConversationActivity activity, String body, int countId) {
        View row = row(activity, body);
        // Null when the row is not shown yet or its reactions strip is hidden.
        if (row == null || row.findViewById(R.id.reactions).getVisibility() != View.VISIBLE) {
            return null;
        }
        // Reads the count text of one reaction kind, such as love, from that row.
        return ((TextView) row.findViewById(countId)).getText().toString();
    }

    private static void layout(ViewGroup list) {
        // 4000 pixels tall, so that many messages become child rows at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private ChannelConversationActivity open(int channelId) {
        // The conversation is opened by the id extra alone.
        return screens.open(ChannelConversationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChannelConversationActivity.class)
                        .putExtra(ChannelConversationActivity.EXTRA_CHANNEL_ID, channelId)).get();
    }
}
