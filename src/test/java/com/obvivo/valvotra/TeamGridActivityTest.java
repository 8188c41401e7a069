/*
 * Checks that the team grid for team id 1 lists its three members in order and that tapping one
 * starts UserInfoModal for that user. Each test signs in against a new StubServer that is created
 * before it and stopped after it, so no server state carries from one test to the next.
 */
package com.obvivo.valvotra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.stub.server.StubServer;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TeamGridActivityTest {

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
    public void showsTheTeamsMembersAndATapOpensTheUserCard() throws Exception {
        ServerStandIn.signIn(server, "alice");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamGridActivity.class);
        // The team id is put into the intent through the activity's companion before the activity
        // is built, because setup() creates the activity with this intent.
        TeamGridActivity.Companion.setId(intent, 1);
        TeamGridActivity activity = Robolectric.buildActivity(TeamGridActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.gridView);
        // Both counts are awaited because the adapter can hold all three members before the
        // RecyclerView has laid out a child for each. The loop below reads children, not adapter
        // items.
        ServerStandIn.waitFor(() -> grid.getAdapter().getItemCount() == 3 && grid.getChildCount() == 3);

        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        assertEquals(List.of("Alice Archer", "Bob Baker", "Carol Chen"), names);

        // The second child shows the second name asserted above, so the intent it starts must
        // carry the user bob.
        grid.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoModal.class.getName(), next.getComponent().getClassName());
        assertEquals("bob", ((User) next.getParcelableExtra("user")).getUsername());
    }
}
