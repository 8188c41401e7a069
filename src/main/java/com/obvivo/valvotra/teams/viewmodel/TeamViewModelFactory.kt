/*
 * Builds TeamViewModel from the injected paged role list and the role source factory, and is
 * scoped per activity.
 */
package com.obvivo.valvotra.teams.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList

import com.obvivo.valvotra.api.Role
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.teams.datasource.RoleDataSourceFactory

import javax.inject.Inject

@PerActivity
class TeamViewModelFactory @Inject constructor(
    private val inputList: LiveData<PagedList<Role>>,
    private val factory: RoleDataSourceFactory):
    ViewModelProvider.Factory {

    /**
     * Always returns a TeamViewModel cast to T, whatever class is asked for, so it serves only
     * requests for TeamViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        TeamViewModel(inputList, factory) as T

}
