/*
 * Dagger subcomponent for ShiftDetailsActivity. It combines the shared punch module,
 * ShiftDetailsModule and three view-slice modules into one PerActivity graph. Both the activity
 * and the shift uid must be given to the builder before build(). Its StateViewSliceModule comes
 * from a different package than the one ScheduleComponent uses.
 */
package com.obvivo.valvotra.schedule.injection

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.schedule.view.ShiftDetailsActivity
import com.obvivo.valvotra.schedule.viewslice.punchList.injection.PunchListViewSliceModule
import com.obvivo.valvotra.schedule.viewslice.shiftView.injection.ShiftViewSliceModule
import com.obvivo.valvotra.schedule.viewslice.stateViewSlice.injection.StateViewSliceModule

import dagger.BindsInstance
import dagger.Subcomponent

import javax.inject.Named

@PerActivity
@Subcomponent(
    modules = [
        ScheduleSharedModule::class,
        ShiftDetailsModule::class,
        PunchListViewSliceModule::class,
        ShiftViewSliceModule::class,
        StateViewSliceModule::class
    ]
)
interface ShiftDetailsComponent {

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        fun activity(activity: ShiftDetailsActivity): Builder

        @BindsInstance
        fun uid(@Named("shiftUid") uid: String): Builder

        fun build(): ShiftDetailsComponent
    }

    fun inject(activity: ShiftDetailsActivity)

}
