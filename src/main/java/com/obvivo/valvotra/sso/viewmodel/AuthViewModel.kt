/*
 * Declares the login screen's view model contract. Callers start a step with one of the abstract
 * actions, each keyed by a company id, and observe `state` for the outcome. Each outcome is one
 * `State` subclass, which carries the data the next screen needs. The order of calls and the
 * choice of state are left to the implementation.
 */
package com.obvivo.valvotra.sso.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.obvivo.valvotra.api.Token
import com.obvivo.valvotra.chat.v2.api.Channel
import com.obvivo.valvotra.sso.model.CompanyAuth

abstract class AuthViewModel : ViewModel() {
    /**
     * `ShowError` and `RefreshFailed` are objects with no payload, so the UI can only tell them
     * apart by type. The other states carry either a `CompanyAuth` variant, a `Token` or a
     * `Channel`.
     */
    sealed class State {
        data class MultiLogin(val company: CompanyAuth.Oauth) : State()
        object ShowError : State()
        data class OauthLogin(val oauth: CompanyAuth.Oauth) : State()
        data class MobileLogin(val company: CompanyAuth.MobileAuth) : State()
        data class UsernamePassword(val company: CompanyAuth.UserPasswordAuth) : State()
        data class EnterApp(val token: Token) : State()
        data class Onboard(val channel: Channel) : State()
        object RefreshFailed : State()
    }

    /**
     * Exposed as read-only `LiveData`, so observers cannot push states themselves.
     */
    abstract val state: LiveData<State>

    abstract fun loginToCompany(companyId: Int)

    abstract fun getAuthTokenFromCode(companyId: Int,
                                      code: String,
                                      redirect: String)

    abstract fun submitTokenToLasso(companyId: Int,
                                    token: String)

    abstract fun refreshToken(companyId: Int,
                              refreshToken: String)
}
