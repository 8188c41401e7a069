/*
 * Builds a new PhoneCodeViewModel on each create call from the injected onboarding attempt, API,
 * company and the Callable bound under the firebaseToken name; modelClass is not checked, so the
 * unchecked cast returns this type whatever class is requested.
 */
package com.obvivo.valvotra.sso.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.onboarding.v2.OnboardingApi
import com.obvivo.valvotra.onboarding.v2.OnboardingAttempt
import com.obvivo.valvotra.sso.model.CompanyAuth
import java.util.concurrent.Callable
import javax.inject.Inject
import javax.inject.Named

@PerActivity
class PhoneCodeViewModelFactory @Inject constructor(
    private val onboardingAttempt: OnboardingAttempt,
    private val onboardingAPI: OnboardingApi,
    @Named("firebaseToken") private val firebaseToken: Callable<String>,
    private val company: CompanyAuth.MobileAuth
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PhoneCodeViewModel(onboardingAttempt, onboardingAPI, firebaseToken, company) as T
    }
}
