/*
 * Drives sign-in to a company: a fetched company description chooses which login screen state to
 * show, and an OAuth code or a refresh token is turned into an access token that is then submitted
 * through postOauthUseCase. Each use case publishes results on its own LiveData, and the mediator
 * state observes all four. The callbacks chain the use cases: onAuthToken or onRefreshToken calls
 * submitTokenToLasso, whose result reaches onTokenSubmitted, which creates the app session and
 * emits the next state. The stored refresh token is updated as new ones arrive and is cleared when
 * a refresh fails.
 */
package com.obvivo.valvotra.sso.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.chat.v2.api.Channel
import com.obvivo.valvotra.sso.domain.FetchCompanyDetailUseCase
import com.obvivo.valvotra.sso.domain.GetAuthTokenFromCodeUseCase
import com.obvivo.valvotra.sso.domain.PostOauthUseCase
import com.obvivo.valvotra.sso.domain.RefreshTokenUseCase
import com.obvivo.valvotra.sso.model.CompanyAuth
import mu.KLogging

class AuthViewModelImpl(
        override val state: MediatorLiveData<AuthViewModel.State>,
        private val getAuthTokenFromCodeUseCase: GetAuthTokenFromCodeUseCase,
        private val postOauthUseCase: PostOauthUseCase,
        private val fetchCompanyDetailUseCase: FetchCompanyDetailUseCase,
        private val refreshTokenUseCase: RefreshTokenUseCase,
        private val app: ValvotraApp
) : AuthViewModel() {

    // Set once a token refresh has been requested
    private var isRefresh: Boolean = false

    companion object : KLogging()

    /**
     * The sources are registered here, so every result from every use case reaches its handler,
     * but MediatorLiveData only observes its sources while state itself has an active observer.
     */
    init {
        state.addSource(fetchCompanyDetailUseCase.liveData, ::onCompanyFetched)
        state.addSource(getAuthTokenFromCodeUseCase.liveData, ::onAuthToken)
        state.addSource(postOauthUseCase.liveData, ::onTokenSubmitted)
        state.addSource(refreshTokenUseCase.liveData, ::onRefreshToken)
    }

    override fun getAuthTokenFromCode(companyId: Int, code: String, redirect: String) {
        getAuthTokenFromCodeUseCase.execute(companyId, code, redirect)
    }

    /**
     * Releases all four use cases when the view model is destroyed.
     */
    override fun onCleared() {
        getAuthTokenFromCodeUseCase.cleanUp()
        postOauthUseCase.cleanUp()
        fetchCompanyDetailUseCase.cleanUp()
        refreshTokenUseCase.cleanUp()
    }

    /**
     * Only OnSuccess is acted on, so a failed or null code exchange emits no state from here.
     */
    private fun onAuthToken(result: GetAuthTokenFromCodeUseCase.Result?) {
        if (result is GetAuthTokenFromCodeUseCase.Result.OnSuccess) {
            submitTokenToLasso(result.companyId, result.accessToken)
            // Stores the refresh token under its company so refreshToken can be called with it
            // later.
            app.setOauthRefresh(result.companyId, result.refreshToken)
        }
    }

    override fun submitTokenToLasso(companyId: Int, token: String) {
        postOauthUseCase.execute(companyId, token)
    }

    /**
     * Any result other than OnSuccess, null included, becomes ShowError.
     */
    private fun onTokenSubmitted(result: PostOauthUseCase.Result?) {
        if (result is PostOauthUseCase.Result.OnSuccess) {
            val inResume = isRefresh

            val user = result.token.user

            logger.info { "Creating session" }
            // The session is created before a state is emitted, so observers reacting to Onboard
            // or EnterApp find it in place.
            app.createSession(result.token.user, result.token.token)

            // A user who has not onboarded gets Onboard with a Channel built from rodiobotChannel;
            // any other user gets EnterApp carrying the whole token.
            if (!user.onboard) {
                val channel = Channel(user.rodiobotChannel)
                channel.category
                state.value = AuthViewModel.State.Onboard(channel)
            } else {
                state.value = AuthViewModel.State.EnterApp(result.token)
            }
        } else {
            state.value = AuthViewModel.State.ShowError
        }

    }

    override fun loginToCompany(companyId: Int) {
        fetchCompanyDetailUseCase.execute(companyId)
    }

    override fun refreshToken(companyId: Int, refreshToken: String) {
        isRefresh = true
        refreshTokenUseCase.execute(companyId, refreshToken)
    }

    /**
     * On success, a non-null refresh token replaces the stored one, otherwise the old one is kept,
     * and the access token goes down the same submit path as a normal login. A missing access
     * token counts as a failure. OnError also fails, and any other result is ignored.
     */
    private fun onRefreshToken(result: RefreshTokenUseCase.Result?) {
        if (result is RefreshTokenUseCase.Result.OnSuccess) {
            CompanySelectViewModelImpl.logger.info { "Refreshed token successfully" }
            val r = result

            if (r.authToken.refreshToken != null) {
                app.setOauthRefresh(r.companyId, r.authToken.refreshToken)
            }

            if (r.authToken.accessToken != null) {
                submitTokenToLasso(r.companyId, r.authToken.accessToken)
            } else {
                refreshFailed()
            }

        } else if (result == RefreshTokenUseCase.Result.OnError) {
            refreshFailed()
        }
    }

    /**
     * Clears the stored company and refresh token and emits RefreshFailed.
     */
    private fun refreshFailed() {
        CompanySelectViewModelImpl.logger.info { "Refreshed token failed" }
        app.setOauthRefresh(null, null)
        state.value = AuthViewModel.State.RefreshFailed
    }

    /**
     * OnError shows an error, OnSuccess selects a login screen, and anything else, null included,
     * leaves the state unchanged.
     */
    private fun onCompanyFetched(result: FetchCompanyDetailUseCase.Result?) {
        if (result == FetchCompanyDetailUseCase.Result.OnError) {
            state.value = AuthViewModel.State.ShowError
        } else if (result is FetchCompanyDetailUseCase.Result.OnSuccess) {
            dispatchLogin(result.companyAuth)
        }
    }

    /**
     * Maps each CompanyAuth kind to a state that carries the company: Oauth gives MultiLogin,
     * MobileAuth gives MobileLogin and UserPasswordAuth gives UsernamePassword.
     */
    private fun dispatchLogin(company: CompanyAuth) {
        when (company) {
            is CompanyAuth.Oauth -> {
                state.value = AuthViewModel.State.MultiLogin(company)
            }
            is CompanyAuth.MobileAuth -> {
                state.value = AuthViewModel.State.MobileLogin(company)
            }
            is CompanyAuth.UserPasswordAuth -> {
                state.value = AuthViewModel.State.UsernamePassword(company)
            }
        }
    }
}
