/*
 * Dagger subcomponent for ScheduleActivity. It combines the shared punch module, the screen's own
 * module and three view-slice modules into one PerActivity graph. The activity must be bound
 * through the builder before build(), since providers in ScheduleActivityModule take it as a
 * parameter. inject() then fills the activity.
 */
package com.obvivo.valvotra.schedule.injection

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.schedule.view.ScheduleActivity
import com.obvivo.valvotra.schedule.viewslice.shiftsList.injection.ShiftsListViewSliceModule
import com.obvivo.valvotra.schedule.viewslice.unscheduledPunch.injection.UnscheduledPunchViewSliceModule
import com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule

import dagger.BindsInstance
import dagger.Subcomponent

@PerActivity
@Subcomponent(
    modules = [
        ScheduleSharedModule::class,
        ScheduleActivityModule::class,
        ShiftsListViewSliceModule::class,
        UnscheduledPunchViewSliceModule::class,
        StateViewSliceModule::class
    ]
)
interface ScheduleComponent {

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun activity(activity: ScheduleActivity): Builder

        fun build(): ScheduleComponent
    }

    fun inject(activity: ScheduleActivity)

}
