package com.obvivo.valvotra.compose.teamselect.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList

import com.obvivo.valvotra.compose.domain.model.BulletinTeamModel
import com.obvivo.valvotra.compose.teamselect.datasource.TeamDataSource
import com.obvivo.valvotra.compose.teamselect.datasource.TeamDataSourceFactory
import com.obvivo.valvotra.compose.teamselect.domain.model.TeamData

class TeamSelectViewModel(
    private val inputList: LiveData<PagedList<TeamData>>,
    private val selectedTeams: MutableLiveData<Set<BulletinTeamModel>>,
    private val teamDatSourceFactory: TeamDataSourceFactory
) : ViewModel() {

    fun addRecipientTeam(team: BulletinTeamModel) {
        // add() returns false for a team already in the set, so a duplicate triggers no reload.
        if (teamDatSourceFactory.selectedTeams.add(team)) {
            // The value is null until the factory has created a source; the safe call then skips
            // invalidation.
            with(teamDatSourceFactory.liveData.value as TeamDataSource?) {
                this?.invalidate()
            }
        }
        // Posted even when the set did not change; observers receive the factory's own set.
        selectedTeams.postValue(teamDatSourceFactory.selectedTeams)
    }

    fun removeRecipientTeam(team: BulletinTeamModel) {
        if (teamDatSourceFactory.selectedTeams.remove(team)) {
            with(teamDatSourceFactory.liveData.value as TeamDataSource?) {
                this?.invalidate()
            }
        }
        selectedTeams.postValue(teamDatSourceFactory.selectedTeams)
    }

    fun getTeamList() = inputList

    fun getSelectedTeams(): LiveData<Set<BulletinTeamModel>> = selectedTeams

    fun refreshTeams() {
        with(teamDatSourceFactory.liveData.value as TeamDataSource?) {
            this?.invalidate()
        }
    }

    fun clearSearch() {
        teamDatSourceFactory.search = null
        teamDatSourceFactory.clearCache()
        with(teamDatSourceFactory.liveData.value as TeamDataSource?) {
            this?.invalidate()
        }
    }

    fun search(search: String) {
        // The query and cache are reset before invalidating, so the source built next loads the
        // new query, not cached pages.
        teamDatSourceFactory.search = search
        teamDatSourceFactory.clearCache()
        with(teamDatSourceFactory.liveData.value as TeamDataSource?) {
            this?.invalidate()
        }
    }
}
