/*
 * Runs the onboarding request, then loads details of the session's channel, and publishes the
 * channel or a bare error to the live data on the main thread. A failure of either request skips
 * the rest and ends in onError.
 */
package com.obvivo.valvotra.sso.domain

import com.obvivo.valvotra.UserSession
import com.obvivo.valvotra.chat.v2.ChatApi
import com.obvivo.valvotra.chat.v2.api.Channel
import com.obvivo.valvotra.connection.ObvivoApiInterface
import com.obvivo.valvotra.domain.BaseUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PostOnboardingStartUseCaseImpl @Inject constructor(
    private val obvivoApiInterface: ObvivoApiInterface,
    private val chatApi: ChatApi,
    private val userSession: UserSession
) : BaseUseCase<PostOnboardingStartUseCase.Result>(), PostOnboardingStartUseCase {

    override fun execute() {
        val disposable = obvivoApiInterface.userOnboard()
            .subscribeOn(Schedulers.io())
            .flatMap {
                // This is read only after userOnboard emits, so it uses the session value at that
                // moment, not the value at the time execute was called.
                val roChannelId = userSession.user.rodiobotChannel
                chatApi.getChatChannelDetails(roChannelId)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSuccess, ::onError)
        track(disposable)
    }

    private fun onSuccess(channel: Channel) {
        liveData.value = PostOnboardingStartUseCase.Result.OnSuccess(channel)
    }

    private fun onError(error: Throwable) {
        liveData.value = PostOnboardingStartUseCase.Result.OnError
    }
}
