package com.obvivo.valvotra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast and passes the confirmation code found in the message to
 * the current onboarding attempt. Broadcasts with any other action are ignored.
 */
public class ValvotraSmsBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "SmsReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            if (status == null) {
                return;
            }
            // Only SUCCESS and TIMEOUT are handled. Any other status code falls through without
            // effect.
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // Get SMS message contents
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    // The message carries the confirmation code, so its text is not logged
                    Log.i(TAG, "onReceive: message received");
                    if (message == null) {
                        return;
                    }
                    String code = getCodeFromSms(message);
                    if (code == null) {
                        return;
                    }
                    // The cast requires the application class to be ValvotraApp. Any other class
                    // throws ClassCastException here.
                    ValvotraApp app = (ValvotraApp) context.getApplicationContext();
                    app.getOnboardingComponent().onboardingAttempt().setSmsCode(code);
                    break;
                case CommonStatusCodes.TIMEOUT:
                    Log.i(TAG, "onReceive: timeout");
                    break;
            }
        }
    }

    /**
     * Returns the digits captured from the first match, or null when there is no match. For
     * example, "Use 123456 as your Valvotra Confirmation Code." gives "123456". The unescaped '.' in
     * the pattern matches any character.
     */
    public static String getCodeFromSms(@NonNull String message) {
        Pattern pattern = Pattern.compile("Use (\\d+) as your Valvotra Confirmation Code.", Pattern.MULTILINE);
        Matcher matcher = pattern.matcher(message);

        if (matcher.find()) {
            try {
                return matcher.group(1);
            } catch (IllegalArgumentException exception) {
                return null;
            }
        } else {
            return null;
        }
    }
}
