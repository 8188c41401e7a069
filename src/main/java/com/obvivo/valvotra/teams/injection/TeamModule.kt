/*
 * Supplies the team view model and a Context, both derived from the fragment bound in the
 * subcomponent.
 */
package com.obvivo.valvotra.teams.injection

import android.content.Context

import androidx.lifecycle.ViewModelProviders

import com.obvivo.valvotra.TeamsFragment
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.teams.viewmodel.TeamViewModel
import com.obvivo.valvotra.teams.viewmodel.TeamViewModelFactory

import dagger.Module
import dagger.Provides

@Module()
class TeamModule {

    /**
     * ViewModelProviders keeps the view model in the fragment's store, so the factory is only used
     * when none is stored yet.
     */
    @PerActivity
    @Provides
    fun provideViewModel(fragment: TeamsFragment, factory: TeamViewModelFactory):TeamViewModel {
        return ViewModelProviders
            .of(fragment, factory)
            .get(TeamViewModel::class.java)
    }

    @PerActivity
    @Provides
    fun provideContext(fragment: TeamsFragment): Context {
        // requireContext throws if the fragment is not attached, so injection must run after
        // attach.
        return fragment.requireContext()
    }
}
