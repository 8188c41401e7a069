/*
 * Provides the per-activity OnboardConversationViewModel for OnboardConversationActivity, built
 * from the injected factory.
 */
package com.obvivo.valvotra.sso.injection

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.sso.view.OnboardConversationActivity
import com.obvivo.valvotra.sso.viewmodel.OnboardConversationViewModel
import com.obvivo.valvotra.sso.viewmodel.OnboardConversationViewModelFactory

import dagger.Module
import dagger.Provides

@Module
class OnboardConversationModule {

    @PerActivity
    @Provides
    fun provideViewModel(activity: OnboardConversationActivity, factory: OnboardConversationViewModelFactory): OnboardConversationViewModel {
        // The view model is stored against the activity, so it is reused across configuration
        // changes, and the factory runs only when none is stored.
        return ViewModelProviders.of((activity as FragmentActivity), factory)
            .get(OnboardConversationViewModel::class.java)
    }
}
