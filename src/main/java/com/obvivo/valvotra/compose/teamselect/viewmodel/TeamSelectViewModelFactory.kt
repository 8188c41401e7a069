/*
 * Builds TeamSelectViewModel from injected objects so the view-model provider can create it with
 * constructor arguments.
 */
package com.obvivo.valvotra.compose.teamselect.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList

import com.obvivo.valvotra.compose.domain.model.BulletinTeamModel
import com.obvivo.valvotra.compose.teamselect.datasource.TeamDataSourceFactory
import com.obvivo.valvotra.compose.teamselect.domain.model.TeamData
import com.obvivo.valvotra.di.PerActivity

import javax.inject.Inject

@PerActivity
class TeamSelectViewModelFactory @Inject constructor(
    private val inputList: LiveData<PagedList<TeamData>>,
    private val selectedTeams: MutableLiveData<Set<BulletinTeamModel>>,
    private val factory: TeamDataSourceFactory
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked, and the cast is unchecked. Any request returns a
     * TeamSelectViewModel that shares the same paged list, selected-team LiveData and data source
     * factory.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TeamSelectViewModel(
            inputList,
            selectedTeams, factory
        ) as T
    }
}
