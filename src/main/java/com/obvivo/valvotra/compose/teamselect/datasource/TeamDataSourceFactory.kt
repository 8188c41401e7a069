/*
 * Creates TeamDataSource instances for paging and keeps the state they share across invalidations:
 * the search text, loaded teams, the next page key and selected teams. Each new source is also
 * posted to liveData.
 */
package com.obvivo.valvotra.compose.teamselect.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.obvivo.valvotra.api.teams.Team
import com.obvivo.valvotra.compose.domain.model.BulletinTeamModel
import com.obvivo.valvotra.compose.teamselect.domain.model.TeamData
import com.obvivo.valvotra.connection.ObvivoApiInterface
import com.obvivo.valvotra.di.PerActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@PerActivity
class TeamDataSourceFactory @Inject constructor(
    private val api: ObvivoApiInterface
) : DataSource.Factory<Int, TeamData>() {

    var search: String? = null

    val liveData = MutableLiveData<TeamDataSource>()
    var next: Int? = null

    var selectedTeams: MutableSet<BulletinTeamModel> = mutableSetOf()
    var cache: MutableSet<Team> = mutableSetOf()

    private val compositeDisposable = CompositeDisposable()


    override fun create(): DataSource<Int, TeamData> {
        val result = TeamDataSource(api, compositeDisposable, this)
        liveData.postValue(result)
        return result
    }

    /**
     * Without this, the next source's loadInitial returns the old cached teams and does not fetch
     * for a new search.
     */
    fun clearCache() {
        cache.clear()
        next = null
    }
}
