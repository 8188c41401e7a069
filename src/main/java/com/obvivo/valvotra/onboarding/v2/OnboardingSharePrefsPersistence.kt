/*
 * Keeps an OnboardingAttempt in SharedPreferences. Only the phone number is written, so load
 * returns that number with builder defaults for the other fields.
 */
package com.obvivo.valvotra.onboarding.v2

import android.content.SharedPreferences
import javax.inject.Inject

class OnboardingSharePrefsPersistence @Inject constructor(private val sharedPreferences: SharedPreferences) :
        OnboardingPersistence {

    override fun save(onboardingAttempt: OnboardingAttempt) {
        val editor = sharedPreferences.edit()
        editor.putString(PHONE_NUMBER, onboardingAttempt.phoneNumber)
        // apply writes to disk asynchronously, so save returns before the write finishes.
        editor.apply()
    }

    override fun load(): OnboardingAttempt {
        return OnboardingAttempt.Companion.Builder()
                .phoneNumber(sharedPreferences.getString(PHONE_NUMBER, "") ?: "")
                .build()
    }
}
