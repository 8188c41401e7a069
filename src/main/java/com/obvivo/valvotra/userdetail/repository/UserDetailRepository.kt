/*
 * Contract for delivering the current user as an RxJava Observable stream.
 */
package com.obvivo.valvotra.userdetail.repository

import com.obvivo.valvotra.api.User

import io.reactivex.Observable

interface UserDetailRepository {
    fun fetchUserDetail(): Observable<User>
}
