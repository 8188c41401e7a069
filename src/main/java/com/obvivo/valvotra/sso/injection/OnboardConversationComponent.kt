/*
 * Dagger subcomponent that injects OnboardConversationActivity. It takes only the activity from
 * its builder and gets the view model from OnboardConversationModule within one per-activity
 * scope.
 */
package com.obvivo.valvotra.sso.injection

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.sso.view.OnboardConversationActivity

import dagger.BindsInstance
import dagger.Subcomponent

@PerActivity
@Subcomponent(modules = [OnboardConversationModule::class])
interface OnboardConversationComponent {

    fun inject(activity: OnboardConversationActivity)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun activity(activity: OnboardConversationActivity): Builder
        fun build(): OnboardConversationComponent
    }
}
