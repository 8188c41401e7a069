/*
 * Checks that onboarding persistence round-trips through the app's private shared preferences. A
 * fresh store loads an empty phone number, and a saved attempt's phone number comes back on load,
 * while its token comes back empty.
 */
package com.obvivo.valvotra.onboarding.v2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnboardingSharePrefsPersistenceTest {

    @Test
    public void phoneNumberEnteredAtSignInIsRestoredByTheNextLoad() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("ValvotraApp", Context.MODE_PRIVATE);
        assertEquals("", new OnboardingSharePrefsPersistence(prefs).load().getPhoneNumber());

        new OnboardingSharePrefsPersistence(prefs).save(
                new OnboardingAttempt.Companion.Builder().phoneNumber("5550100001").token("t").build());

        // Each step builds a new persistence object over the same preferences, so the restored
        // values can only come from what was stored.
        OnboardingAttempt restored = new OnboardingSharePrefsPersistence(prefs).load();
        assertEquals("5550100001", restored.getPhoneNumber());
        assertEquals("", restored.getToken());
    }
}
