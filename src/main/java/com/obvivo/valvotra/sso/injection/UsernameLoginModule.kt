/*
 * Provides the per-activity UsernameViewModel for LoginUsernameActivity, created through
 * UsernameViewModelFactory.
 */
package com.obvivo.valvotra.sso.injection

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.sso.view.LoginUsernameActivity
import com.obvivo.valvotra.sso.viewmodel.UsernameViewModel
import com.obvivo.valvotra.sso.viewmodel.UsernameViewModelFactory

import dagger.Module
import dagger.Provides

@Module
class UsernameLoginModule {

    /**
     * The parameter order differs from the sibling modules, but Dagger matches parameters by type,
     * so the order has no effect.
     */
    @PerActivity
    @Provides
    fun provideViewModel(
        factory: UsernameViewModelFactory,
        activity: LoginUsernameActivity
    ): UsernameViewModel {
        return ViewModelProviders.of((activity as FragmentActivity), factory)
            .get(UsernameViewModel::class.java)
    }
}
