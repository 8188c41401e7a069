/*
 * Dagger subcomponent for LoginUsernameActivity that pairs UsernameLoginModule with the username
 * view slice module. Its builder binds the activity and a CompanyAuth.UserPasswordAuth value.
 */
package com.obvivo.valvotra.sso.injection

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.sso.model.CompanyAuth
import com.obvivo.valvotra.sso.view.LoginUsernameActivity
import com.obvivo.valvotra.sso.viewslice.usernameViewSlice.injection.UsernameViewSliceModule

import dagger.BindsInstance
import dagger.Subcomponent

@PerActivity
@Subcomponent(
    modules = [
        (UsernameLoginModule::class),
        (UsernameViewSliceModule::class)]
)
interface UsernameLoginComponent {

    fun inject(activity: LoginUsernameActivity)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun activity(activity: LoginUsernameActivity): Builder

        // This company value is available to both listed modules and to the activity's injected
        // fields.
        @BindsInstance
        fun company(company: CompanyAuth.UserPasswordAuth): Builder

        fun build(): UsernameLoginComponent
    }
}
