/*
 * Dagger component for the onboarding flow. It joins LassoOnboardingModule with bindings exposed
 * by ApiComponent, which must supply the Gson, SharedPreferences and named strings that the module
 * consumes. Each new*Component method returns a builder for one screen's subcomponent. That
 * subcomponent inherits this graph and its @Onboarding instances, so every screen built from one
 * component shares the same attempt, repositories and router.
 */
package com.obvivo.valvotra.onboarding.v2.di

import com.obvivo.valvotra.di.ApiComponent
import com.obvivo.valvotra.onboarding.v2.OnboardingAttempt
import com.obvivo.valvotra.sso.injection.AuthComponent
import com.obvivo.valvotra.sso.injection.CompanySelectTableComponent
import com.obvivo.valvotra.sso.injection.MultiLoginComponent
import com.obvivo.valvotra.sso.injection.PasswordLoginComponent
import com.obvivo.valvotra.sso.injection.PhoneCodeComponent
import com.obvivo.valvotra.sso.injection.PhoneLoginComponent
import com.obvivo.valvotra.sso.injection.UsernameLoginComponent

import dagger.Component

@Component(
    modules = [
        LassoOnboardingModule::class
    ],
    dependencies = [
        ApiComponent::class
    ]
)
@Onboarding
interface OnboardingComponent {

    fun newAuthComponent(): AuthComponent.Builder

    fun newPhoneLoginComponent(): PhoneLoginComponent.Builder

    fun newPasswordLoginComponent(): PasswordLoginComponent.Builder

    fun newUsernameLoginComponent(): UsernameLoginComponent.Builder

    fun newPhoneCodeComponent(): PhoneCodeComponent.Builder

    fun newCompanySelectComponent(): CompanySelectTableComponent.Builder

    fun newMultiLoginComponent(): MultiLoginComponent.Builder

    fun onboardingAttempt(): OnboardingAttempt
}
