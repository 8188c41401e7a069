package com.obvivo.valvotra.maintenancmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.landing.view.ContactUsActivity;
import com.obvivo.valvotra.stub.server.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceModalTest {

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
    public void maintenanceOpensTheModalWhichClosesOnRefreshOnceItIsOver() throws Exception {
        ServerStandIn.signIn(server, "alice");
        server.setMaintenance(true);

        ActivityController<ContactUsActivity> screen = Robolectric.buildActivity(ContactUsActivity.class).setup();
        ShadowActivity shadow = shadowOf(screen.get());
        ServerStandIn.waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent modalIntent = shadow.getNextStartedActivity();
        assertEquals(MaintenanceModal.class.getName(), modalIntent.getComponent().getClassName());

        ActivityController<MaintenanceModal> modal = Robolectric.buildActivity(MaintenanceModal.class, modalIntent).setup();
        modal.get().onBackPressed();
        ServerStandIn.waitFor(() -> true);
        assertFalse(modal.get().isFinishing());

        server.setMaintenance(false);
        modal.get().findViewById(R.id.refreshButton).performClick();
        ServerStandIn.waitFor(() -> modal.get().isFinishing());
        modal.pause().stop().destroy();
    }
}
