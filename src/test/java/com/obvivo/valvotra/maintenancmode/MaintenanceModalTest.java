package com.obvivo.valvotra.maintenancmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.landing.view.ContactUsActivity;
import com.obvivo.valvotra.stub.server.StubServer;
import java.util.concurrent.atomic.AtomicInteger;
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
        // The flag is process-wide, and a modal that an earlier test's screens opened may have left it set.
        MaintenanceModal.Companion.setVisible(false);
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

        // The modal checks the health URL when it opens. A tap on Refresh while that check runs
        // does nothing, so the test waits for its answer (the second one after the screen's).
        AtomicInteger answers = new AtomicInteger();
        screen.get().getMaintenanceModeLiveData().observeForever(on -> answers.incrementAndGet());
        ActivityController<MaintenanceModal> modal = Robolectric.buildActivity(MaintenanceModal.class, modalIntent).setup();
        ServerStandIn.waitFor(() -> answers.get() == 2);
        modal.get().onBackPressed();
        ServerStandIn.waitFor(() -> true);
        assertFalse(modal.get().isFinishing());

        server.setMaintenance(false);
        modal.get().findViewById(R.id.refreshButton).performClick();
        ServerStandIn.waitFor(() -> modal.get().isFinishing());
        modal.pause().stop().destroy();
        screen.pause().stop().destroy();
    }
}
