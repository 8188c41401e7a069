/*
 * Keeps the team-selection state for a paged team list. Adding or removing a team edits the set
 * held by the data source factory, reloads the current source only if the set changed, and then
 * republishes the set. Search and refresh change the factory's query and cache before invalidating
 * the current source.
 */
package com.obvivo.valvotra.compose.teamselect.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList

import com.obvivo.valvotra.compose.domain.model.BulletinTeamModel
import com.obvivo.valvotra.compose.teamselect.datasource.TeamDataSourceFactory
import com.obvivo.valvotra.compose.teamselect.domain.model.TeamData

class TeamSelectViewModel(
    private val inputList: LiveData<PagedList<TeamData>>,
    private val selectedTeams: MutableLiveData<Set<BulletinTeamModel>>,
    private val teamDataSourceFactory: TeamDataSourceFactory
) : ViewModel() {

    fun addRecipientTeam(team: BulletinTeamModel) {
        // add is false for a team that is already chosen, so no reload happens, but the set is
        // still posted.
        if (teamDataSourceFactory.selectedTeams.add(team)) {
            with(teamDataSourceFactory.liveData.value) {
                // A null value means no source exists yet, so nothing is invalidated.
                this?.invalidate()
            }
        }
        // postValue may be called off the main thread, and quick successive posts can merge into
        // one update for observers.
        selectedTeams.postValue(teamDataSourceFactory.selectedTeams)
    }

    fun removeRecipientTeam(team: BulletinTeamModel) {
        if (teamDataSourceFactory.selectedTeams.remove(team)) {
            with(teamDataSourceFactory.liveData.value) {
                this?.invalidate()
            }
        }
        selectedTeams.postValue(teamDataSourceFactory.selectedTeams)
    }

    fun getTeamList() = inputList

    fun getSelectedTeams(): LiveData<Set<BulletinTeamModel>> = selectedTeams

    fun refreshTeams() {
        with(teamDataSourceFactory.liveData.value) {
            this?.invalidate()
        }
    }

    fun clearSearch() {
        teamDataSourceFactory.search = null
        teamDataSourceFactory.clearCache()
        with(teamDataSourceFactory.liveData.value) {
            this?.invalidate()
        }
    }

    fun search(search: String) {
        teamDataSourceFactory.search = search
        teamDataSourceFactory.clearCache()
        with(teamDataSourceFactory.liveData.value) {
            this?.invalidate()
        }
    }
}
