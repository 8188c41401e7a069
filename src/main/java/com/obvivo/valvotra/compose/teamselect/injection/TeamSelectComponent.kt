/*
 * Declares the activity-scoped Dagger subcomponent for team selection, which combines the
 * team-select module with the list and menu view-slice modules. The builder must receive the
 * TeamSelectActivity instance before build. The context and view model providers depend on that
 * instance. Calling inject then fills the activity's injected fields.
 */
package com.obvivo.valvotra.compose.teamselect.injection

import com.obvivo.valvotra.compose.teamselect.view.TeamSelectActivity
import com.obvivo.valvotra.compose.teamselect.viewslice.list.injection.TeamListViewSliceModule
import com.obvivo.valvotra.compose.teamselect.viewslice.menu.injection.MenuViewSliceModule
import com.obvivo.valvotra.di.PerActivity

import dagger.BindsInstance
import dagger.Subcomponent

@PerActivity
@Subcomponent(modules = [
    TeamSelectModule::class,
    TeamListViewSliceModule::class, MenuViewSliceModule::class
])
interface TeamSelectComponent {


    @Subcomponent.Builder
    interface Builder {

        /**
         * Dagger requires this call before build, since TeamSelectModule's providers take the
         * activity as a parameter.
         */
        @BindsInstance
        fun activity( activity: TeamSelectActivity) : Builder

        fun build(): TeamSelectComponent
    }

    fun inject(activity: TeamSelectActivity)


}
