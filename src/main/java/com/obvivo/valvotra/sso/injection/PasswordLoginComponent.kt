/*
 * Dagger subcomponent for LoginPasswordActivity that combines PasswordLoginModule with the
 * password view slice module. Its builder binds the activity, a CompanyAuth.UserPasswordAuth value
 * and a username string.
 */
package com.obvivo.valvotra.sso.injection

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.sso.model.CompanyAuth
import com.obvivo.valvotra.sso.view.LoginPasswordActivity
import com.obvivo.valvotra.sso.viewslice.passwordViewSlice.injection.PasswordViewSliceModule

import dagger.BindsInstance
import dagger.Subcomponent

import javax.inject.Named

@PerActivity
@Subcomponent(
    modules = [
        (PasswordLoginModule::class),
        (PasswordViewSliceModule::class)]
)
interface PasswordLoginComponent {

    fun inject(activity: LoginPasswordActivity)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun activity(activity: LoginPasswordActivity): Builder

        @BindsInstance
        fun company(company: CompanyAuth.UserPasswordAuth): Builder

        // The "username" qualifier keeps this String separate from any unqualified String binding.
        // Consumers must inject it with the same @Named qualifier.
        @BindsInstance
        @Named("username")
        fun username(username: String): Builder

        fun build(): PasswordLoginComponent
    }
}
