/*
 * Dagger subcomponent that injects MultiLoginActivity. Its builder takes the activity and a
 * CompanyAuth.Oauth value, and both become bindings inside this scope.
 */
package com.obvivo.valvotra.sso.injection

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.sso.model.CompanyAuth
import com.obvivo.valvotra.sso.view.MultiLoginActivity

import dagger.BindsInstance
import dagger.Subcomponent

@PerActivity
@Subcomponent(
    modules = [
        (MultiLoginModule::class)]
)
interface MultiLoginComponent {

    fun inject(activity: MultiLoginActivity)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun activity(activity: MultiLoginActivity): Builder

        @BindsInstance
        fun company(company: CompanyAuth.Oauth): Builder

        fun build(): MultiLoginComponent
    }
}
