/*
 * Provides the per-activity PasswordViewModel for LoginPasswordActivity, created through
 * PasswordViewModelFactory.
 */
package com.obvivo.valvotra.sso.injection

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.sso.view.LoginPasswordActivity
import com.obvivo.valvotra.sso.viewmodel.PasswordViewModel
import com.obvivo.valvotra.sso.viewmodel.PasswordViewModelFactory

import dagger.Module
import dagger.Provides

@Module
class PasswordLoginModule {

    @PerActivity
    @Provides
    fun provideViewModel(activity: LoginPasswordActivity, factory: PasswordViewModelFactory): PasswordViewModel {
        // ViewModelProviders returns the activity's stored instance when there is one, so the
        // factory creates the view model only once across configuration changes.
        return ViewModelProviders.of((activity as FragmentActivity), factory)
            .get(PasswordViewModel::class.java)
    }
}
