/*
 * Dagger subcomponent that injects PhoneLoginActivity. Its builder binds the activity and a
 * CompanyAuth.MobileAuth value, and PhoneLoginModule provides the view model in one per-activity
 * scope.
 */
package com.obvivo.valvotra.sso.injection

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.sso.model.CompanyAuth
import com.obvivo.valvotra.sso.view.PhoneLoginActivity

import dagger.BindsInstance
import dagger.Subcomponent

@PerActivity
@Subcomponent(
    modules = [
        (PhoneLoginModule::class)]
)
interface PhoneLoginComponent {

    fun inject(activity: PhoneLoginActivity)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun activity(activity: PhoneLoginActivity): Builder

        @BindsInstance
        fun company(company: CompanyAuth.MobileAuth): Builder

        fun build(): PhoneLoginComponent
    }
}
