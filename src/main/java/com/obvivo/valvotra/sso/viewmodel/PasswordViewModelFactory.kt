/*
 * Builds a new PasswordViewModel on each create call from the injected use case, company, username
 * and app, giving each instance its own fresh MediatorLiveData; modelClass is ignored, so the
 * unchecked cast does not check the requested type.
 */
package com.obvivo.valvotra.sso.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.sso.domain.PostUsernameUseCase
import com.obvivo.valvotra.sso.model.CompanyAuth
import javax.inject.Inject

@PerActivity
class PasswordViewModelFactory @Inject constructor(
    private val postUsernameUseCase: PostUsernameUseCase,
    private val company: CompanyAuth.UserPasswordAuth,
    private val username: String,
    private val app: ValvotraApp
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PasswordViewModel(MediatorLiveData(), postUsernameUseCase, company, username, app) as T
    }
}
