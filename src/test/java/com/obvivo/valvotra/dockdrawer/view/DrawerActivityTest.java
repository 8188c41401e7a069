package com.obvivo.valvotra.dockdrawer.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.stub.server.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerStandIn.start();
        ServerStandIn.signIn(server, "alice");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The drawers load; opening "Policies" lists its document. */
    @Test
    public void drawersLoadAndPoliciesListsItsDocument() throws Exception {
        DrawerActivity drawers = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        RecyclerView list = drawers.findViewById(R.id.drawersRecyclerView);
        ServerStandIn.waitFor(() -> row(layout(list), R.id.drawerTitle, "Policies") != null
                && row(list, R.id.drawerTitle, "Training") != null);
        row(list, R.id.drawerTitle, "Policies").performClick();
        Intent opened = shadowOf(drawers).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(DrawerItemActivity.class.getName(), opened.getComponent().getClassName());

        DrawerItemActivity items = Robolectric.buildActivity(DrawerItemActivity.class, opened).setup().get();
        RecyclerView documents = items.findViewById(R.id.documentsRecyclerView);
        ServerStandIn.waitFor(() -> row(layout(documents), R.id.docTitle, "Employee handbook") != null);
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static View row(RecyclerView list, int id, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null && title.contentEquals(text.getText())) return list.getChildAt(i);
        }
        return null;
    }
}
