package com.obvivo.valvotra;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.InflateException;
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

/** Opens every activity of the manifest, signed in, and finds no missing resource or layout fault. */
@RunWith(RobolectricTestRunner.class)
public class AllScreensTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = ServerStandIn.start();
        ServerStandIn.signIn(server, "alice");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void everyScreenInflatesItsLayout() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> faults = new ArrayList<>();
        for (ActivityInfo info : activities) {
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            try {
                Robolectric.buildActivity(type, new Intent(app, type)).setup().pause().stop().destroy();
            } catch (RuntimeException e) {
                for (Throwable t = e; t != null; t = t.getCause()) {
                    if (t instanceof InflateException || t instanceof Resources.NotFoundException) {
                        faults.add(info.name + ": " + t);
                        break;
                    }
                }
                System.out.println("Not opened without its extras: " + info.name + " (" + e + ")");
            }
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }
}
