/*
 * Builds a new role data source whenever Paging asks for one and publishes the newest source
 * through liveData, so callers can reach it to invalidate it.
 */
package com.obvivo.valvotra.teams.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.obvivo.valvotra.api.Role
import com.obvivo.valvotra.connection.ObvivoApiInterface
import com.obvivo.valvotra.di.PerUserSession

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

@PerUserSession
class RoleDataSourceFactory @Inject constructor(private val api: ObvivoApiInterface) : DataSource.Factory<Int, Role>() {

    val liveData = MutableLiveData<RoleDataSource>()
    private val compositeDisposable = CompositeDisposable()

    override fun create(): DataSource<Int, Role> {
        val source = RoleDataSource(api, compositeDisposable)
        // postValue delivers the source later on the main thread, so liveData.value can briefly
        // lag behind create.
        liveData.postValue(source)
        return source
    }
}
