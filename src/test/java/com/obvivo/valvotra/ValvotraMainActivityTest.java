package com.obvivo.valvotra;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.obvivo.valvotra.bulletin.v2.view.BulletinFragment;
import com.obvivo.valvotra.chat.v2.ChatsFragment;
import com.obvivo.valvotra.stub.server.StubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ValvotraMainActivityTest {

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
    public void theFourTabsSwitchTheirFragments() throws Exception {
        ServerStandIn.signIn(server, "alice");
        ActivityController<ValvotraMainActivity> controller = Robolectric.buildActivity(
                ValvotraMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValvotraMainActivity.class)).setup();
        ValvotraMainActivity activity = controller.get();
        ServerStandIn.waitFor(() -> shown(activity) instanceof BulletinFragment);

        ViewGroup bar = (ViewGroup) ((AHBottomNavigation) activity.findViewById(R.id.bottom_navigation)).getChildAt(0);
        Class<?>[] expected = {ChatsFragment.class, TeamsFragment.class, UserDetailFragment.class, BulletinFragment.class};
        int[] tabs = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            bar.getChildAt(tabs[i]).performClick();
            Class<?> type = expected[i];
            ServerStandIn.waitFor(() -> type.isInstance(shown(activity)));
        }
        assertFalse(activity.isFinishing());
    }

    private static Fragment shown(ValvotraMainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(com.marketsource.repfirst.R.id.viewPager);
    }
}
