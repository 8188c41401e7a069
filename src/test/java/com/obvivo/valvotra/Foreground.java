package com.obvivo.valvotra;

import com.obvivo.valvotra.connection.event.AppForegroundEvent;
import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

/**
 * Test rule: whether the app is in the foreground, as the process lifecycle tells it (a sticky
 * AppForegroundEvent). That lifecycle is one for all tests of this JVM, so a test states it here
 * rather than counting on it, and the rule puts back what was there before the test.
 */
public final class Foreground extends ExternalResource {

    private AppForegroundEvent before;

    @Override
    protected void before() {
        before = EventBus.getDefault().getStickyEvent(AppForegroundEvent.class);
    }

    /** The app is now in the foreground, or not. */
    public void set(boolean foreground) {
        EventBus.getDefault().postSticky(new AppForegroundEvent(foreground));
    }

    @Override
    protected void after() {
        if (before != null) {
            EventBus.getDefault().postSticky(before);
        } else {
            EventBus.getDefault().removeStickyEvent(AppForegroundEvent.class);
        }
    }
}
