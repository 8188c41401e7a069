package com.obvivo.valvotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.content.Intent;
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
        ServerStandIn.waitFor(() -> "Bob Baker".contentEquals(name.getText()));

        // A declined confirmation places no call; a confirmed one posts it.
        activity.findViewById(R.id.phone).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        activity.findViewById(R.id.phone).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerStandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(1, server.answered("POST", "/api/users/bob/call", 200));

        activity.findViewById(R.id.chat).performClick();
        Intent next = ServerStandIn.nextStartedActivity(activity);
        assertEquals(ChannelConversationActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getParcelableExtra("channel"));
    }
}
