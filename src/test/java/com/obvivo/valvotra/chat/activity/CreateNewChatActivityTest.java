package com.obvivo.valvotra.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.stub.server.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreateNewChatActivityTest {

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
    public void pickingOnePersonOpensTheDirectChannelWithThem() throws Exception {
        ServerStandIn.signIn(server, "alice");
        CreateNewChatActivity activity = Robolectric.buildActivity(CreateNewChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateNewChatActivity.class)).setup().get();
        RecyclerView users = activity.findViewById(R.id.usersList);
        View[] carol = new View[1];
        ServerStandIn.waitFor(() -> {
            users.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            users.layout(0, 0, 1080, 4000);
            for (int i = 0; i < users.getChildCount(); i++) {
                View row = users.getChildAt(i);
                TextView name = row.findViewById(R.id.teamName);
                if (name != null && "Carol Chen".equals(name.getText().toString())) {
                    carol[0] = row;
                    return true;
                }
            }
            return false;
        });
        carol[0].performClick();
        activity.findViewById(R.id.next).performClick();

        Intent[] opened = new Intent[1];
        ServerStandIn.waitFor(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ChannelConversationActivity.class.getName(), opened[0].getComponent().getClassName());
        Channel channel = opened[0].getParcelableExtra(ChannelConversationActivity.EXTRA_CHANNEL);
        assertEquals("chat", channel.getCategory());
        assertEquals("Carol Chen", channel.getTitle());
    }
}
