/*
 * Loads roles from the API page by page for the Paging library, with each page keyed by its
 * 1-based page number. Every request's subscription goes into the CompositeDisposable passed in by
 * the factory, and invalidating clears it. A response that is unsuccessful, has no body or has
 * null roles never reaches the callback.
 */
package com.obvivo.valvotra.teams.datasource

import androidx.paging.PageKeyedDataSource

import com.obvivo.valvotra.api.Role
import com.obvivo.valvotra.connection.ObvivoApiInterface

import io.reactivex.disposables.CompositeDisposable

class RoleDataSource (
    private val api: ObvivoApiInterface,
    private val compositeDisposable: CompositeDisposable)
    : PageKeyedDataSource<Int, Role>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Role>) {

        // Page 1 loads first: its next key is 2, and the previous key is null, so nothing is
        // loaded before it.
        val initialPage = 1
        compositeDisposable.add(api.getRoleList(initialPage).subscribe({ response ->
            if (response.isSuccessful) {
                response.body()?.let{
                    it.roles?.let {
                        callback.onResult(
                            it,
                            null,
                            initialPage + 1
                        )
                    }
                }
            }
        }, {
            // Errors are ignored.
        }))
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Role>) {
            compositeDisposable.add(api.getRoleList(params.key).subscribe({ response ->
                if(response.isSuccessful) {
                    response.body()?.let{ roles ->
                        roles.roles?.let {
                            // The next key is the requested key plus one, so page 3 leads to page
                            // 4.
                            callback.onResult(
                                it,
                                params.key + 1
                            )
                        }
                    }
                }
            }, {
                // Errors are ignored.
            }))
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Role>) {
        TODO("not implemented")
    }

    override fun invalidate() {
        super.invalidate()
        // The factory passes the same disposable to every source it creates, so clearing it here
        // also cancels pending requests of other sources from that factory.
        compositeDisposable.clear()
    }
}
