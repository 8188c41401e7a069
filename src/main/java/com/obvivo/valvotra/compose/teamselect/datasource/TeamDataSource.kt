/*
 * Loads pages of teams from the API as TeamData items, each flagged with whether that team is in
 * the selected set. It reads and writes its factory's shared state: the cache, the next-page key,
 * the search text and the selected teams. loadInitial uses cached teams if there are any and
 * otherwise fetches page 1. Both fetch paths add the results to the cache and store the next key.
 * Subscriptions go into the factory's disposable container, which invalidate clears.
 */
package com.obvivo.valvotra.compose.teamselect.datasource

import androidx.paging.PageKeyedDataSource
import com.obvivo.valvotra.compose.teamselect.domain.model.TeamData
import com.obvivo.valvotra.connection.ObvivoApiInterface
import io.reactivex.disposables.CompositeDisposable

class TeamDataSource(
    private val api: ObvivoApiInterface,
    private val compositeDisposable: CompositeDisposable,
    private val factory: TeamDataSourceFactory
) : PageKeyedDataSource<Int, TeamData>() {


    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, TeamData>
    ) {
        // Using the cache lets a recreated source show teams that were already loaded without
        // fetching them again. Selection flags are worked out again from the current selected set,
        // so selection changes appear.
        if (factory.cache.isNotEmpty()) {
            val result = factory.cache.map {
                TeamData(factory.selectedTeams.map { it.id }.contains(it.id), it)
            }
            callback.onResult(
                result,
                null,
                factory.next
            )
            return
        }

        compositeDisposable.add(
            api.getTeamList(1, factory.search).subscribe(
                {
                    if (it.isSuccessful) {
                        it.body()?.teams?.also { teamsList ->
                            factory.cache.addAll(teamsList)
                            // next is the following page while pages remain: pageNum 2 of
                            // pageCount 3 gives 3, and pageNum 3 of 3 gives null, which ends
                            // paging.
                            factory.next = it.body()?.let { body ->
                                if (body.pageNum < body.pageCount) {
                                    body.pageNum + 1
                                } else {
                                    null
                                }
                            }
                            // The previous key is null because page 1 is the start of the list.
                            callback.onResult(
                                teamsList.map { team ->
                                    TeamData(
                                        factory.selectedTeams.map { it.id }.contains(team.id),
                                        team
                                    )
                                },
                                null,
                                factory.next
                            )
                        }
                    }
                },
                {
                    // Load errors are ignored
                }
            )
        )
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, TeamData>) {
        TODO("not implemented")
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, TeamData>) {
        // params.key is the next value given to the previous callback, so pages are requested in
        // order and each one is added to the cache.
        compositeDisposable.add(
            api.getTeamList(params.key, factory.search).subscribe(
                {
                    if (it.isSuccessful) {
                        it.body()?.teams?.also { teamsList ->
                            factory.cache.addAll(teamsList)
                            factory.next = it.body()?.let { body ->
                                if (body.pageNum < body.pageCount) {
                                    body.pageNum + 1
                                } else {
                                    null
                                }
                            }
                            callback.onResult(
                                teamsList.map { team ->
                                    TeamData(
                                        factory.selectedTeams.map { it.id }.contains(team.id),
                                        team
                                    )
                                },
                                factory.next
                            )
                        }
                    }
                },
                {
                    // Load errors are ignored
                }
            )
        )
    }

    /**
     * Clearing disposes pending requests so a discarded source delivers no results. The container
     * is shared through the factory and stays usable, so later sources keep adding to it.
     */
    override fun invalidate() {
        super.invalidate()
        compositeDisposable.clear()
    }
}
