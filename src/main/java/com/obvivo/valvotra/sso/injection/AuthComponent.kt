/*
 * Dagger subcomponent that injects AuthActivity. Its builder must receive the activity before
 * build(), and AuthModule's per-activity bindings draw their Context and view model from it.
 */
package com.obvivo.valvotra.sso.injection

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.sso.view.AuthActivity

import dagger.BindsInstance
import dagger.Subcomponent

@PerActivity
@Subcomponent(
    modules = [
        (AuthModule::class)]
)
interface AuthComponent {

    fun inject(activity: AuthActivity)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun activity(activity: AuthActivity): Builder
        fun build(): AuthComponent
    }
}
