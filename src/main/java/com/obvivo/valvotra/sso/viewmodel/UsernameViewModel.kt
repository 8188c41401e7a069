/*
 * Holds the username screen's state in a MediatorLiveData and exposes it read-only as LiveData.
 * The state starts at ShowContent, and submitting a username moves it to GoToPassword carrying the
 * company and that username. Nothing here sets ShowLoading or ShowError.
 */
package com.obvivo.valvotra.sso.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.obvivo.valvotra.sso.model.CompanyAuth

class UsernameViewModel(
    private val mediatorState: MediatorLiveData<State>,
    private val company: CompanyAuth.UserPasswordAuth
) : ViewModel() {

    val state: LiveData<State>
        get() = mediatorState

    init {
        // Setting value is synchronous, so this model must be constructed on the main thread.
        mediatorState.value = State.ShowContent
    }

    sealed class State {
        object ShowLoading : State()
        object ShowError : State()
        object ShowContent : State()
        data class GoToPassword(val company: CompanyAuth.UserPasswordAuth, val username: String) :
            State()
    }

    fun submitUsername(username: String) {
        // The username is forwarded as given, an empty string included.
        mediatorState.value = State.GoToPassword(company, username)
    }
}
