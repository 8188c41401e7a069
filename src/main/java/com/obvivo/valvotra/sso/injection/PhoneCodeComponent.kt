/*
 * Dagger subcomponent that injects PhoneCodeActivity. Its builder binds the activity and a
 * CompanyAuth.MobileAuth value, and PhoneCodeModule supplies the view model in the same
 * per-activity scope.
 */
package com.obvivo.valvotra.sso.injection

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.sso.model.CompanyAuth
import com.obvivo.valvotra.sso.view.PhoneCodeActivity

import dagger.BindsInstance
import dagger.Subcomponent

@PerActivity
@Subcomponent(
    modules = [
        (PhoneCodeModule::class)]
)
interface PhoneCodeComponent {

    fun inject(activity: PhoneCodeActivity)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun activity(activity: PhoneCodeActivity): Builder

        @BindsInstance
        fun company(company: CompanyAuth.MobileAuth): Builder

        fun build(): PhoneCodeComponent
    }
}
