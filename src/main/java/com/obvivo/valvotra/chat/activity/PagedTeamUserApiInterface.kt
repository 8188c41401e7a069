/*
 * Requests the first page of users with the stored id as the second getUsers argument, as the
 * parent does, but always with a null search term.
 */
package com.obvivo.valvotra.chat.activity

import com.obvivo.valvotra.api.User
import com.obvivo.valvotra.connection.ObvivoApiInterface
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response

class PagedTeamUserApiInterface @Inject constructor(private val obvivoApiInterface: ObvivoApiInterface) : PagedUserApiInterface(obvivoApiInterface) {

    override fun firstPage(): Single<Response<List<User>>> {
        return obvivoApiInterface.getUsers(null, id, null, null, false)
    }
}
