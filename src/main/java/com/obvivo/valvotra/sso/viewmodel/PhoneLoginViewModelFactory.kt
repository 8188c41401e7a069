/*
 * Hands its four injected dependencies to each new PhoneLoginViewModel for ViewModelProvider.
 * create ignores modelClass and always builds a PhoneLoginViewModel.
 */
package com.obvivo.valvotra.sso.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.onboarding.v2.OnboardingApi
import com.obvivo.valvotra.onboarding.v2.OnboardingAttempt
import com.obvivo.valvotra.onboarding.v2.OnboardingPersistence
import com.obvivo.valvotra.sso.model.CompanyAuth

import javax.inject.Inject

@PerActivity
class PhoneLoginViewModelFactory @Inject constructor(
    private val onboardingAttempt: OnboardingAttempt,
    private val onboardingAPI: OnboardingApi,
    private val onboardingPersistence: OnboardingPersistence,
    private val company: CompanyAuth.MobileAuth
) : ViewModelProvider.Factory {
    /**
     * Only correct when PhoneLoginViewModel is requested; with any other class, the unchecked cast
     * defers the mismatch to a ClassCastException where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PhoneLoginViewModel(
            onboardingAttempt,
            onboardingAPI,
            onboardingPersistence,
            company
        ) as T
}
