/*
 * Tests the user card opened with a "user_id" extra. The card loads the user's name and duty state
 * and colours its badge to match. It posts a call to the server only after a confirm dialog is
 * accepted, and it starts the chat with a channel. A second card, for another user, covers the
 * off-duty case.
 */
package com.obvivo.valvotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.obvivo.valvotra.chat.activity.ChannelConversationActivity;
import com.obvivo.valvotra.stub.server.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInfoModalTest {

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
    public void loadsTheUserThenCallsAfterConfirmationAndOpensTheChat() throws Exception {
        ServerStandIn.signIn(server, "alice");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoModal.class).putExtra("user_id", 2);
        UserInfoModal activity = Robolectric.buildActivity(UserInfoModal.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.username);
        // The name text is the signal that the user has loaded, so the other fields are read only
        // after it appears.
        ServerStandIn.waitFor(() -> "Bob Baker".contentEquals(name.getText()));
        // Bob is on duty: a green badge and "On duty".
        assertEquals("On duty", ((TextView) activity.findViewById(R.id.onDuty)).getText().toString());
        assertEquals(activity.getColor(R.color.green), badgeColor(activity));

        // A declined confirmation places no call; a confirmed one posts it.
        activity.findViewById(R.id.phone).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        activity.findViewById(R.id.phone).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A toast is awaited before the server's answers are counted.
        ServerStandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        // Exactly one successful POST to bob's call endpoint shows that the declined dialog sent
        // nothing.
        assertEquals(1, server.answered("POST", "/api/users/bob/call", 200));

        activity.findViewById(R.id.chat).performClick();
        Intent next = ServerStandIn.nextStartedActivity(activity);
        assertEquals(ChannelConversationActivity.class.getName(), next.getComponent().getClassName());
        // The chat intent must carry a channel parcelable.
        assertNotNull(next.getParcelableExtra("channel"));

        // Carol is off duty: a grey badge and "Off duty".
        UserInfoModal carol = Robolectric.buildActivity(UserInfoModal.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoModal.class).putExtra("user_id", 3)).setup().get();
        TextView carolName = carol.findViewById(R.id.username);
        ServerStandIn.waitFor(() -> "Carol Chen".contentEquals(carolName.getText()));
        assertEquals("Off duty", ((TextView) carol.findViewById(R.id.onDuty)).getText().toString());
        assertEquals(carol.getColor(R.color.gray), badgeColor(carol));
    }

    private static int badgeColor(UserInfoModal card) {
        // The badge background is a GradientDrawable. Its getColor returns a ColorStateList, and
        // the default colour of that list is what gets compared with the colour resource.
        return ((GradientDrawable) card.findViewById(R.id.badge).getBackground()).getColor().getDefaultColor();
    }
}
