/*
 * Builds each UsernameViewModel with a fresh MediatorLiveData and the injected company, so no
 * state is shared between instances.
 */
package com.obvivo.valvotra.sso.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.sso.model.CompanyAuth

import javax.inject.Inject

@PerActivity
class UsernameViewModelFactory @Inject constructor(
    private val company: CompanyAuth.UserPasswordAuth
) : ViewModelProvider.Factory {

    /**
     * The result is cast to T without checking modelClass, so only requests for UsernameViewModel
     * are valid.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        UsernameViewModel(MediatorLiveData(), company) as T
}
