package com.obvivo.valvotra;

import android.app.Activity;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test rule: the screens a test opens, set up as the app starts them, and closed after the test
 * where the test left them open.
 */
public final class Screens extends ExternalResource {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Builds and sets up the screen for the intent, and remembers it. */
    public <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen;
    }

    @Override
    protected void after() {
        // Screens left open would go on watching the chat store, which all tests of this JVM share.
        for (ActivityController<?> screen : opened) {
            if (!screen.get().isDestroyed()) {
                screen.close();
            }
        }
    }
}
