/*
 * Provides the per-activity PhoneLoginViewModel for PhoneLoginActivity, created through
 * PhoneLoginViewModelFactory.
 */
package com.obvivo.valvotra.sso.injection

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.sso.view.PhoneLoginActivity
import com.obvivo.valvotra.sso.viewmodel.PhoneLoginViewModel
import com.obvivo.valvotra.sso.viewmodel.PhoneLoginViewModelFactory

import dagger.Module
import dagger.Provides

@Module
class PhoneLoginModule {
    @PerActivity
    @Provides
    fun provideViewModel(activity: PhoneLoginActivity, factory: PhoneLoginViewModelFactory): PhoneLoginViewModel {
        // ViewModelProviders reuses the view model already stored for this activity, so state
        // survives configuration changes and the factory runs only on first creation.
        return ViewModelProviders.of((activity as FragmentActivity), factory)
            .get(PhoneLoginViewModel::class.java)
    }
}
