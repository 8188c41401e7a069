/*
 * Provides the per-activity objects for team selection. These are a paged LiveData of teams built
 * from the data source factory, an initially empty MutableLiveData for selected bulletin teams,
 * the activity exposed as a Context, and the view model. Every provider is PerActivity-scoped, so
 * all injections within one TeamSelectComponent share the same instances.
 */
package com.obvivo.valvotra.compose.teamselect.injection

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.obvivo.valvotra.compose.domain.model.BulletinTeamModel
import com.obvivo.valvotra.compose.teamselect.datasource.TeamDataSourceFactory
import com.obvivo.valvotra.compose.teamselect.domain.model.TeamData
import com.obvivo.valvotra.compose.teamselect.view.TeamSelectActivity
import com.obvivo.valvotra.compose.teamselect.viewmodel.TeamSelectViewModel
import com.obvivo.valvotra.compose.teamselect.viewmodel.TeamSelectViewModelFactory
import com.obvivo.valvotra.di.PerActivity

import dagger.Module
import dagger.Provides

@Module
class TeamSelectModule {

    @PerActivity
    @Provides
    internal fun provideTeamList(factory: TeamDataSourceFactory): LiveData<PagedList<TeamData>> {

        // Each page holds 30 teams, and the first load asks for 60, which is two pages.
        // Placeholders are off, so the list only grows as pages actually arrive.
        val config = PagedList.Config.Builder()
            .setPageSize(30)
            .setInitialLoadSizeHint(60)
            .setEnablePlaceholders(false)
            .build()

        return LivePagedListBuilder(factory, config).build()

    }

    @PerActivity
    @Provides
    fun provideSelectedTeamsLiveData() = MutableLiveData<Set<BulletinTeamModel>>()

    @PerActivity
    @Provides
    fun provideContext(activity: TeamSelectActivity) = activity as Context


    /**
     * ViewModelProviders keeps the view model in the activity's store, so it survives
     * configuration changes. The factory is used only when no instance exists yet.
     */
    @PerActivity
    @Provides
    fun provideViewModel(
            activity: TeamSelectActivity,
            factory: TeamSelectViewModelFactory
    ): TeamSelectViewModel =
            ViewModelProviders.of(activity, factory).get(TeamSelectViewModel::class.java)


}
