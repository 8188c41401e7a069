/*
 * Fetches the current user from the API on an IO thread, keeps only successful responses with a
 * body, and caches each user in the session. It delivers results on the main thread, and on error
 * it emits the session's cached user instead.
 */
package com.obvivo.valvotra.userdetail.repository

import com.obvivo.valvotra.UserSession
import com.obvivo.valvotra.api.User
import com.obvivo.valvotra.connection.ObvivoApiInterface

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class UserDetailRepsitoryImpl @Inject constructor(
    private val obvivoApiInterface: ObvivoApiInterface,
    private val userSession: UserSession
) : UserDetailRepository {

    override fun fetchUserDetail(): Observable<User> =
        obvivoApiInterface.meRx
            .subscribeOn(Schedulers.io())
            .filter { it.isSuccessful && it.body() != null }
            .map { it.body()!! }
            .toObservable()
            .doOnEach {
                // doOnEach also sees completion and error notifications, whose value is null, so
                // only real items update the session.
                it.value?.let { user ->
                    userSession.user = user
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturnItem(userSession.user)
}
