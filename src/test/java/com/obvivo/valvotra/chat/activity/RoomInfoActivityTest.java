/*
 * Drives the room-information screen under Robolectric against a stub chat server that is started
 * for each test and stopped after it. Each test signs a user in and finds a channel id by title in
 * the server's recent-channels JSON. It loads that channel through the app's session chat service
 * and opens the screen with it as the "channel" extra. Member rows and the footer are found by
 * forcing a fixed 1080 by 4000 layout on the RecyclerView before reading its children. Outcomes
 * are checked on screen and by calling the server as another user.
 */
package com.obvivo.valvotra.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.Screens;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.stub.server.StubServer;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoomInfoActivityTest {

    /**
     * Created in setUp and stopped in tearDown, so each test starts with a new server.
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
    public void theAdminAddsAndRemovesMembersAndRenamesTheRoom() throws Exception {
        ServerStandIn.signIn(server, "alice");
        // Looked up by exact title; channelOfAlice throws an AssertionError if Alice's recent list
        // lacks the room.
        int crew = channelOfAlice("Store 12 crew");
        RoomInfoActivity info = open(crew);
        RecyclerView members = info.findViewById(R.id.room_members_list);
        // Waits until Alice shows as "You" followed by the two other members and the footer's add
        // button is visible. The footer is checked for null first because it may not be laid out
        // yet.
        ServerStandIn.waitFor(() -> names(members).equals(List.of("You", "Bob Baker", "Carol Chen"))
                && footer(members) != null && footer(members).findViewById(R.id.add_member).getVisibility() == View.VISIBLE);

        // Add Dave through the add-members screen.
        footer(members).findViewById(R.id.add_member).performClick();
        // The add button must start AddRoomMembersActivity. The same intent is handed back in
        // receiveResult below, so the info screen can match the result to its request.
        Intent pick = ServerStandIn.nextStartedActivity(info);
        assertEquals(AddRoomMembersActivity.class.getName(), pick.getComponent().getClassName());
        AddRoomMembersActivity add = screens.open(AddRoomMembersActivity.class, pick).get();
        RecyclerView people = add.findViewById(R.id.room_members_list);
        ServerStandIn.waitFor(() -> row(people, R.id.teamName, "Dave Diaz") != null);
        row(people, R.id.teamName, "Dave Diaz").performClick();
        // Done shows beside the search field on a narrow screen. (The list, laid out larger above to
        // read its rows, goes back to its place in the window first.)
        people.requestLayout();
        // Done is looked up again on each poll because it can be missing until the list has been
        // laid out again.
        ServerStandIn.waitFor(() -> add.findViewById(R.id.done_add_members) != null);
        ServerStandIn.tapOnScreen(add.findViewById(R.id.done_add_members));
        ServerStandIn.waitFor(add::isFinishing);
        // Robolectric does not deliver the result by itself, so the finished picker's result code
        // and data are passed to the info screen by hand.
        shadowOf(info).receiveResult(pick, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        ServerStandIn.waitFor(() -> names(members).equals(List.of("You", "Bob Baker", "Carol Chen", "Dave Diaz")));

        // Remove Carol from the sheet a long press opens.
        row(members, com.marketsource.repfirst.R.id.name, "Carol Chen").performLongClick();
        // The sheet offers no Make admin, which nothing acts on.
        assertEquals(View.GONE, info.findViewById(R.id.make_admin).getVisibility());
        // After the removal Carol can no longer read the channel, and the server answers her with
        // 404.
        info.findViewById(R.id.remove).performClick();
        ServerStandIn.waitFor(() -> names(members).equals(List.of("You", "Bob Baker", "Dave Diaz")));
        // send is used rather than call because the status code is wanted here, and a 404 is
        // expected.
        assertEquals(404, ServerStandIn.send(server, "carol", "GET", "chat/channels/" + crew, null, null).statusCode());

        // Rename and save: the screen closes with the new title on the server.
        ((EditText) info.findViewById(R.id.room_name_edit_text)).setText("Store 12 night crew");
        Toolbar bar = info.findViewById(com.marketsource.repfirst.R.id.toolbar);
        // Saving is the toolbar menu action continue_new_room, triggered directly on the menu
        // rather than through a view.
        bar.getMenu().performIdentifierAction(R.id.continue_new_room, 0);
        ServerStandIn.waitFor(info::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        // Bob reads the channel after the screen closes, so the new title is confirmed from
        // another member's side.
        assertTrue(ServerStandIn.call(server, "bob", "GET", "chat/channels/" + crew, null, null).contains("\"title\":\"Store 12 night crew\""));
    }

    @Test
    public void aMemberTogglesNotificationsAndLeavesButATeamRoomCannotBeEditedOrLeft() throws Exception {
        ServerStandIn.signIn(server, "alice");
        // The team room "Sales" shows no name field and no footer at all, so it offers no rename,
        // no add and no leave.
        RoomInfoActivity team = open(channelOfAlice("Sales"));
        RecyclerView teamMembers = team.findViewById(R.id.room_members_list);
        ServerStandIn.waitFor(() -> names(teamMembers).equals(List.of("You", "Bob Baker", "Carol Chen"))
                && "Sales".contentEquals(team.getSupportActionBar().getTitle()));
        assertEquals(View.GONE, team.findViewById(R.id.room_name_edit_text).getVisibility());
        assertNull(footer(teamMembers));

        // Bob's room: Alice is a member, not its admin.
        int roomId = ServerStandIn.newRoom(server, "bob", "90, 3");
        RoomInfoActivity info = open(roomId);
        RecyclerView members = info.findViewById(R.id.room_members_list);
        // The wait also covers the action bar title, which is built from the other two members'
        // names.
        ServerStandIn.waitFor(() -> names(members).size() == 3 && footer(members) != null
                && "Bob Baker, Carol Chen".contentEquals(info.getSupportActionBar().getTitle()));
        assertEquals(View.GONE, info.findViewById(R.id.room_name_edit_text).getVisibility());
        // The footer is present but its add button is hidden, because Alice is a member of this
        // room and not its admin.
        assertEquals(View.GONE, footer(members).findViewById(R.id.add_member).getVisibility());

        // The notification switch sits on row 0, Alice's own row, and starts checked.
        Switch notify = members.getLayoutManager().findViewByPosition(0).findViewById(R.id.notification_switch);
        assertTrue(notify.isChecked());
        notify.performClick();
        // Polled because the change reaches the server asynchronously; Alice's channel detail then
        // reports notify false.
        ServerStandIn.waitFor(() -> ServerStandIn.call(server, "alice", "GET", "chat/channels/" + roomId, null, null).contains("\"notify\":false"));

        footer(members).findViewById(R.id.leave).performClick();
        ServerStandIn.waitFor(info::isFinishing);
        // After leaving, Alice gets 404 for the room, while Bob sees member_count 2, down from
        // three.
        assertEquals(404, ServerStandIn.send(server, "alice", "GET", "chat/channels/" + roomId, null, null).statusCode());
        assertTrue(ServerStandIn.call(server, "bob", "GET", "chat/channels/" + roomId, null, null).contains("\"member_count\":2"));
    }

    /**
     * Fetches the channel with a blocking call through the app's session chat service. The screen
     * therefore receives a full Channel object under the "channel" extra, not just an id.
     */
    private RoomInfoActivity open(int channelId) {
        // The room as the conversation screen hands it over: the channel the app loaded.
        Channel channel = ((ValvotraApp) RuntimeEnvironment.getApplication()).getSessionComponent()
                .lassoChatService().channelDetail(channelId).blockingGet();
        return screens.open(RoomInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RoomInfoActivity.class).putExtra("channel", channel)).get();
    }

    /**
     * Collects the name text of each laid-out child in order and skips children without a name
     * view, such as the footer. Only attached rows are seen, so the 4000-pixel height keeps short
     * lists fully attached.
     */
    private static List<String> names(RecyclerView list) {
        layout(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(com.marketsource.repfirst.R.id.name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * The footer is the first child that holds a leave view. Null means no such child is laid out,
     * as for a team room.
     */
    private static View footer(RecyclerView list) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.leave) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Returns the first child whose textId view shows exactly text, or null. The id is a parameter
     * because member rows and add-member rows use different text views.
     */
    private static View row(RecyclerView list, int textId, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            if (view != null && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Robolectric gives the list no real size, so exact measure specs make RecyclerView attach
     * child views. The pass is repeated on every lookup so adapter changes are laid out before
     * reading.
     */
    private static void layout(ViewGroup list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * Reads the server's recent channels as Alice and returns the id of the first one whose title
     * matches exactly.
     */
    private int channelOfAlice(String title) {
        for (JsonElement c : JsonParser.parseString(ServerStandIn.call(server, "alice", "GET", "chat/channels/recent", null, null)).getAsJsonArray()) {
            if (title.equals(c.getAsJsonObject().get("title").getAsString())) {
                return c.getAsJsonObject().get("id").getAsInt();
            }
        }
        throw new AssertionError("no channel " + title);
    }
}
