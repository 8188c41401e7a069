/*
 * Per-activity Dagger subcomponent that injects a TeamsFragment with the team and role-list
 * modules; the fragment must be given to the builder before build, since the team module's
 * providers take it.
 */
package com.obvivo.valvotra.teams.injection

import com.obvivo.valvotra.TeamsFragment
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.teams.viewslice.roleListViewSlice.injection.RoleListViewSliceModule

import dagger.BindsInstance
import dagger.Subcomponent

@PerActivity
@Subcomponent(modules = [TeamModule::class, RoleListViewSliceModule::class])
interface TeamComponent {

    fun inject(fragment: TeamsFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun fragment(fragment: TeamsFragment): Builder
        fun build(): TeamComponent
    }
}
