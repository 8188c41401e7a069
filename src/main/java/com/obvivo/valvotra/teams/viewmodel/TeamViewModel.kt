/*
 * Exposes the paged role list to the screen and lets it reload the list.
 */
package com.obvivo.valvotra.teams.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList

import com.obvivo.valvotra.api.Role
import com.obvivo.valvotra.teams.datasource.RoleDataSourceFactory

class TeamViewModel constructor(
    private val inputList: LiveData<PagedList<Role>>,
    private val roleFactory: RoleDataSourceFactory): ViewModel()
{

    fun getRoleList(): LiveData<PagedList<Role>> {
        return inputList
    }

    fun refreshRoles() {
        // Invalidating the newest source makes Paging request a fresh one from the factory and
        // reload from page 1; with no source yet, nothing happens.
        roleFactory.liveData.value?.invalidate()
    }
}
