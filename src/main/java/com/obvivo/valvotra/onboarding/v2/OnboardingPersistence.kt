/*
 * Contract for saving and restoring an OnboardingAttempt.
 */
package com.obvivo.valvotra.onboarding.v2

interface OnboardingPersistence {
    fun save(onboardingAttempt: OnboardingAttempt)
    fun load(): OnboardingAttempt
}
