/*
 * Provides the per-activity PhoneCodeViewModel for PhoneCodeActivity, created through
 * PhoneCodeViewModelFactory.
 */
package com.obvivo.valvotra.sso.injection

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.sso.view.PhoneCodeActivity
import com.obvivo.valvotra.sso.viewmodel.PhoneCodeViewModel
import com.obvivo.valvotra.sso.viewmodel.PhoneCodeViewModelFactory

import dagger.Module
import dagger.Provides

@Module
class PhoneCodeModule {

    @PerActivity
    @Provides
    fun provideViewModel(activity: PhoneCodeActivity, factory: PhoneCodeViewModelFactory): PhoneCodeViewModel {
        // The instance is kept in the activity's view model store, so later lookups and
        // configuration changes reuse it instead of calling the factory again.
        return ViewModelProviders.of((activity as FragmentActivity), factory)
            .get(PhoneCodeViewModel::class.java)
    }
}
