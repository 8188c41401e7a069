/*
 * Dagger subcomponent for UnscheduledPunchActivity, using AddPunchModule under PerActivity scope.
 * The activity instance must be passed to the builder before build(), because the module's
 * providers take it as a parameter; inject() then fills the activity's fields.
 */
package com.obvivo.valvotra.schedule.injection

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.schedule.view.UnscheduledPunchActivity

import dagger.BindsInstance
import dagger.Subcomponent

@PerActivity
@Subcomponent(
    modules = [AddPunchModule::class]
)
interface AddPunchComponent {

    @Subcomponent.Builder
    interface Builder{

        @BindsInstance
        fun activity(activity: UnscheduledPunchActivity):Builder
        fun build(): AddPunchComponent
    }

    fun inject(activity: UnscheduledPunchActivity)

}
