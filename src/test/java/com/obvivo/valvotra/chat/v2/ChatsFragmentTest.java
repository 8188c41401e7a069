/*
 * Checks the chats tab of the main activity under Robolectric against a stub server started for
 * each test. Tests sign in, clear the local chat store and open tab 1. They then read either the
 * laid-out chats list or the Realm store of Channel objects that clearChatStore returns. Row
 * lookups force a fixed layout on the RecyclerView so its children exist to be read. One test
 * decodes the server's channel JSON with the app's own Gson to see how null fields map onto
 * Channel.
 */
package com.obvivo.valvotra.chat.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.Screens;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.ValvotraMainActivity;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.stub.server.StubServer;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChatsFragmentTest {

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
    public void theChatsTabListsTheRecentChannelsNewestFirstWithUnreadState() throws Exception {
        ServerStandIn.signIn(server, "alice");
        // Clearing the store first means the list shows only what this session loads.
        ServerStandIn.clearChatStore();
        // Bob writes to Alice, so their direct channel is the newest one.
        ServerStandIn.call(server, "bob", "POST", "chat/channels/" + directChannelOfBob() + "/messages",
                "application/json", "{\"body\":\"Are the shelves done?\"}");

        ValvotraMainActivity activity = screens.open(ValvotraMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class)).get();
        // Tab index 1 holds the chats list checked below.
        ServerStandIn.openTab(activity, 1);
        // Polls until the adapter exists and a 1920-pixel layout has produced a view for position
        // 2. All three rows read next are then attached.
        ServerStandIn.waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.chatsList);
            if (list == null || list.getAdapter() == null) {
                return false;
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getAdapter().getItemCount() >= 3 && list.getLayoutManager().findViewByPosition(2) != null;
        });

        RecyclerView list = activity.findViewById(R.id.chatsList);
        StringBuilder rows = new StringBuilder();
        // Each row becomes "name | last message | unread or read", so all three can be compared in
        // one string.
        for (int i = 0; i < 3; i++) {
            View row = list.getLayoutManager().findViewByPosition(i);
            rows.append(((TextView) row.findViewById(R.id.nameText)).getText()).append(" | ")
                    .append(((TextView) row.findViewById(R.id.messageText)).getText()).append(" | ")
                    .append(row.findViewById(R.id.new_dot).getVisibility() == View.VISIBLE ? "unread" : "read")
                    .append('\n');
        }
        // Newest message first; the team room's message from Carol is still unread, the group's
        // last message is Alice's own.
        assertEquals("Bob Baker | Are the shelves done? | unread\n"
                + "Store 12 crew | Shelf reset is tomorrow. | read\n"
                + "Sales | Morning team! | unread\n", rows.toString());

        // The filter in force stands out from the others, and the look moves with a tap.
        TextView all = activity.findViewById(R.id.allTab).findViewById(com.marketsource.repfirst.R.id.tabText);
        // The labels' colours are read before the tap, so the test can check that the same two
        // values swap after it.
        TextView direct = activity.findViewById(R.id.directTab).findViewById(com.marketsource.repfirst.R.id.tabText);
        int selected = all.getCurrentTextColor();
        int unselected = direct.getCurrentTextColor();
        assertNotEquals(unselected, selected);
        activity.findViewById(R.id.directTab).performClick();
        assertEquals(selected, direct.getCurrentTextColor());
        assertEquals(unselected, all.getCurrentTextColor());
    }

    @Test
    public void allPagesAreLoadedAtSessionStartThenOnlyChannelsWithNewerMessages() throws Exception {
        // Bob opens 21 rooms with Alice: with her four channels they fill two pages of recent channels.
        for (int i = 0; i < 21; i++) {
            ServerStandIn.newRoom(server, "bob", "90");
        }
        ServerStandIn.signIn(server, "alice");
        RealmConfiguration store = ServerStandIn.clearChatStore();
        ActivityController<ValvotraMainActivity> controller = screens.open(ValvotraMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class));
        ValvotraMainActivity activity = controller.get();
        ServerStandIn.openTab(activity, 1);
        // The seeded channels sort last, on the second page.
        ServerStandIn.waitFor(() -> storedTitles(store).contains("Store 12 crew") && storedCount(store) == 25);

        // This room is created after the first full sync, so it is the only channel with a newer
        // message.
        int roomId = ServerStandIn.newRoom(server, "bob", "90, 3");
        ServerStandIn.call(server, "bob", "POST", "chat/channels/" + roomId + "/messages", "application/json", "{\"body\":\"Who has the van keys?\"}");
        // Pausing and resuming the activity is what makes the chats tab look for newer channels
        // here.
        controller.pause().resume();
        ServerStandIn.waitFor(() -> "Who has the van keys?".equals(firstRowText(activity)));
        // 25 plus the one new room: the store gains only that channel, with no copies of those
        // already stored.
        assertEquals(26, storedCount(store));
    }

    @Test
    public void swipingARoomArchivesItAndItLeavesTheListButTheTeamRoomCannotBeSwiped() throws Exception {
        ServerStandIn.signIn(server, "alice");
        RealmConfiguration store = ServerStandIn.clearChatStore();
        ValvotraMainActivity activity = screens.open(ValvotraMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class)).get();
        ServerStandIn.openTab(activity, 1);
        ServerStandIn.waitFor(() -> rowOf(activity, "Store 12 crew") != null && rowOf(activity, "Sales") != null);
        RecyclerView list = activity.findViewById(R.id.chatsList);

        // The swipe callback is not public on ItemTouchHelper, so it is read by reflection from
        // the mCallback field of the helper attached as an item decoration.
        ItemTouchHelper.Callback swipe = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                swipe = (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i));
            }
        }
        // Zero movement flags means the team room Sales can be neither swiped nor dragged.
        assertEquals(0, swipe.getMovementFlags(list, list.getChildViewHolder(rowOf(activity, "Sales"))));
        RecyclerView.ViewHolder crew = list.getChildViewHolder(rowOf(activity, "Store 12 crew"));
        assertNotEquals(0, swipe.getMovementFlags(list, crew));

        // onSwiped is called directly, as at the end of a left swipe, instead of playing the
        // gesture.
        swipe.onSwiped(crew, ItemTouchHelper.LEFT);
        // Both the row and the stored channel are polled because archiving completes
        // asynchronously.
        ServerStandIn.waitFor(() -> rowOf(activity, "Store 12 crew") == null && !storedTitles(store).contains("Store 12 crew"));
        assertTrue(rowOf(activity, "Sales") != null);
        // The server no longer lists the room for Alice.
        assertTrue(!ServerStandIn.call(server, "alice", "GET", "chat/channels/recent", null, null).contains("Store 12 crew"));
    }

    /** Channels the server sends with their team, bulletin and description given as null still read, those left empty. */
    @Test
    public void channelsWithNullTeamBulletinAndDescriptionStillRead() throws Exception {
        // Missing team, bulletin and description keys are added as explicit JSON nulls, so the
        // parse meets null values rather than absent fields.
        JsonArray recent = JsonParser.parseString(
                ServerStandIn.call(server, "alice", "GET", "chat/channels/recent", null, null)).getAsJsonArray();
        for (JsonElement c : recent) {
            for (String key : new String[] {"team", "bulletin", "description"}) {
                if (!c.getAsJsonObject().has(key)) {
                    c.getAsJsonObject().add(key, JsonNull.INSTANCE);
                }
            }
        }
        // The app's own Gson is used, so whatever configuration it carries applies to the parse.
        Gson gson = ((ValvotraApp) RuntimeEnvironment.getApplication()).getApiComponent().gson();
        Channel[] channels = gson.fromJson(recent, Channel[].class);
        assertEquals(recent.size(), channels.length);
        // The direct channel is picked by its title as Alice sees it; its category must be "chat"
        // and its three nullable fields null.
        Channel direct = Arrays.stream(channels).filter(c -> "Bob Baker".equals(c.getTitle())).findFirst().get();
        assertEquals("chat", direct.getCategory());
        assertNull(direct.getTeamId());
        assertNull(direct.getBulletinId());
        assertNull(direct.getDescription());
    }

    /**
     * Returns null while the list or its adapter is not ready yet, so it can be polled from
     * waitFor. Otherwise it returns the laid-out row whose name equals title, or null.
     */
    private static View rowOf(ValvotraMainActivity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.chatsList);
        if (list == null || list.getAdapter() == null) {
            return null;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.nameText);
            if (name != null && title.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Returns the last-message text of the row at position 0, or null while no such row is laid
     * out; the list itself must exist.
     */
    private static String firstRowText(ValvotraMainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.chatsList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View first = list.getLayoutManager().findViewByPosition(0);
        return first == null ? null : ((TextView) first.findViewById(R.id.messageText)).getText().toString();
    }

    /**
     * Opens and closes its own Realm instance on each call through try-with-resources.
     */
    private static int storedCount(RealmConfiguration store) {
        try (Realm realm = Realm.getInstance(store)) {
            return realm.where(Channel.class).findAll().size();
        }
    }

    /**
     * Titles are joined with '|' so callers can test one title with contains; a title that
     * contains another would also match.
     */
    private static String storedTitles(RealmConfiguration store) {
        StringBuilder titles = new StringBuilder();
        try (Realm realm = Realm.getInstance(store)) {
            for (Channel c : realm.where(Channel.class).findAll()) {
                titles.append(c.getTitle()).append('|');
            }
        }
        return titles.toString();
    }

    /**
     * Bob's direct channel with Alice is found by a message text anywhere in its serialized JSON,
     * not by title.
     */
    private int directChannelOfBob() {
        String body = ServerStandIn.call(server, "bob", "GET", "chat/channels/recent", null, null);
        for (JsonElement c : JsonParser.parseString(body).getAsJsonArray()) {
            if (c.toString().contains("Great, thanks Bob!")) {
                return c.getAsJsonObject().get("id").getAsInt();
            }
        }
        throw new AssertionError("no direct channel of Alice and Bob");
    }
}
