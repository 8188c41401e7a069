/*
 * Publishes user-detail results. On construction it publishes a model built from the session's
 * current user. execute() then fetches a fresh user from the repository, wraps it with the same
 * scheme string, and publishes it as a success. Both published models share the scheme read once
 * from the app's string resources.
 */
package com.obvivo.valvotra.userdetail.domain

import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.UserSession
import com.obvivo.valvotra.domain.BaseUseCase
import com.obvivo.valvotra.userdetail.model.UserDetailModel
import com.obvivo.valvotra.userdetail.repository.UserDetailRepository

import javax.inject.Inject

class GetUserDetailUseCaseImpl @Inject constructor(
    private val repository: UserDetailRepository,
    private val userSession: UserSession,
    valvotraApp: ValvotraApp
) : BaseUseCase<GetUserDetailUseCase.Result>(), GetUserDetailUseCase {

    private val scheme = valvotraApp.getString(R.string.scheme)

    init {
        // Publishing here means a result exists before execute() is called or any fetch completes.
        liveData.value = GetUserDetailUseCase.Result.OnSuccess(UserDetailModel(userSession.getUser(), scheme = scheme))
    }

    override fun execute() {
        val disposable = repository.fetchUserDetail()
                .map { user -> UserDetailModel(user, scheme = scheme) }
                .subscribe(::success, ::error)
        // The subscription goes to the base class's track rather than being kept in this class.
        track(disposable)
    }

    fun success(user: UserDetailModel) {
        liveData.value = GetUserDetailUseCase.Result.OnSuccess(user)
    }

    fun error(throwable: Throwable) {
        // Errors are ignored; the last published result stays in place.
    }

}
