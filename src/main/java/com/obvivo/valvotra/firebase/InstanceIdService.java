/*
 * Stores each refreshed FCM token and, when a session component exists, injects that session's
 * ObvivoService and sends the token through it.
 */
package com.obvivo.valvotra.firebase;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.connection.ObvivoService;
import com.obvivo.valvotra.di.UserComponent;

import javax.inject.Inject;

public class InstanceIdService extends FirebaseInstanceIdService {
    private static final String TAG = "InstanceIdService";

    @Inject
    ObvivoService obvivoService;

    private String token = null;

    @Override
     public void onTokenRefresh() {
        token = FirebaseInstanceId.getInstance().getToken();

        Log.i(TAG, "Refreshing FCM token");

        // When no session component exists, injection is skipped and the token is only kept in the
        // field. It is not sent from here until a later refresh finds a session.
        UserComponent sessionComponent = ((ValvotraApp) getApplication()).getSessionComponent();

        if(sessionComponent != null) {
            sessionComponent.inject(this);

            if(obvivoService != null) {
                obvivoService.sendDeviceToken(token);
            }
        }
    }

    public String getToken() {
        return token;
    }
}
