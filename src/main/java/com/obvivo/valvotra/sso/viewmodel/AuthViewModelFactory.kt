/*
 * Creates the login view model for `ViewModelProvider`. The four use cases and the app object come
 * in through constructor injection and are passed straight on to `AuthViewModelImpl`.
 */
package com.obvivo.valvotra.sso.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.sso.domain.FetchCompanyDetailUseCase
import com.obvivo.valvotra.sso.domain.GetAuthTokenFromCodeUseCase
import com.obvivo.valvotra.sso.domain.PostOauthUseCase
import com.obvivo.valvotra.sso.domain.RefreshTokenUseCase

import javax.inject.Inject

@PerActivity
class AuthViewModelFactory @Inject constructor(
        private val getAuthTokenFromCodeUseCase: GetAuthTokenFromCodeUseCase,
        private val postOauthUseCase: PostOauthUseCase,
        private val fetchCompanyDetailUseCase: FetchCompanyDetailUseCase,
        private val refreshTokenUseCase: RefreshTokenUseCase,
        private val app: ValvotraApp
) : ViewModelProvider.Factory {

    /**
     * `modelClass` is never read, so every call builds an `AuthViewModelImpl`. The unchecked cast
     * to `T` is why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new `MediatorLiveData` is created on each call, so each view model instance gets its
        // own state holder.
        return AuthViewModelImpl(
                MediatorLiveData(),
                getAuthTokenFromCodeUseCase,
                postOauthUseCase,
                fetchCompanyDetailUseCase,
                refreshTokenUseCase,
                app
        ) as T
    }
}
