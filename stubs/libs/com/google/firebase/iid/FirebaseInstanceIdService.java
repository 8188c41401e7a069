// Stand-in for FirebaseInstanceIdService of the old firebase-iid, which no served firebase-iid has
// (20.0.1, brought by firebase-messaging 20.0.1, lacks it). A plain Service: every start of it
// counts as a token refresh and calls onTokenRefresh() on the main thread, then the service stops.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
