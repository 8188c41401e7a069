// Stand-in for Crashlytics (com.crashlytics.android), which no registry here serves. It keeps the
// one member the app calls and writes the throwable to the Android log instead of a crash service.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
    private static final String TAG = "Crashlytics";

    private Crashlytics() {
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Logged exception", throwable);
    }
}
