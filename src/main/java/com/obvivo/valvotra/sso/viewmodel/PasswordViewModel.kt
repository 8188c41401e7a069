/*
 * Drives a password sign-in screen: submitPassword shows loading and passes company, username and
 * password to PostUsernameUseCase, whose LiveData results flow into one state stream through the
 * MediatorLiveData. On success the app starts a session and the user's flags choose onboarding,
 * the app or purgatory. On error the error state is shown. The use case is cleaned up when the
 * view model is cleared.
 */
package com.obvivo.valvotra.sso.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.chat.v2.api.Channel
import com.obvivo.valvotra.sso.domain.PostUsernameUseCase
import com.obvivo.valvotra.sso.model.CompanyAuth

class PasswordViewModel(
    private val mutableState: MediatorLiveData<State>,
    private val postUsernameUseCase: PostUsernameUseCase,
    private val company: CompanyAuth.UserPasswordAuth,
    private val username: String,
    private val app: ValvotraApp
) : ViewModel() {

    sealed class State {
        object ShowLoading : State()
        object ShowError : State()
        object ShowContent : State()
        object GoToApp : State()
        object GoToPurgatory : State()
        data class GoToOnboarding(val channel: Channel) : State()
    }

    val state: LiveData<State>
        get() = mutableState

    init {
        // State starts as content so the form shows before any submission; addSource then sends
        // each emission of the use case's LiveData to onAuthorize while state is observed.
        mutableState.value = State.ShowContent

        mutableState.addSource(postUsernameUseCase.liveData, ::onAuthorize)
    }

    override fun onCleared() {
        postUsernameUseCase.cleanUp()
    }

    fun submitPassword(password: String) {
        mutableState.value = State.ShowLoading
        postUsernameUseCase.execute(company, username, password)
    }

    private fun onAuthorize(it: PostUsernameUseCase.Result?) {
        when (it) {
            is PostUsernameUseCase.Result.OnSuccess -> {
                val user = it.token.user
                app.createSession(user, it.token.token)
                when {
                    // Onboarding is checked before verification, so a user whose onboard flag is
                    // false goes to onboarding even when verified.
                    !user.onboard -> mutableState.value = State.GoToOnboarding(Channel(user.rodiobotChannel))
                    user.verified -> mutableState.value = State.GoToApp
                    else -> mutableState.value = State.GoToPurgatory
                }
            }
            PostUsernameUseCase.Result.OnError -> {
                mutableState.value = State.ShowError
            }
            null -> Unit
        }
    }
}
