/*
 * Requests the first page of users with the stored id as the third getUsers argument rather than
 * the second, and with no search term.
 */
package com.obvivo.valvotra.chat.activity

import com.obvivo.valvotra.api.User
import com.obvivo.valvotra.connection.ObvivoApiInterface
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response

class PagedRoleUserApiInterface @Inject constructor(private val obvivoApiInterface: ObvivoApiInterface) : PagedUserApiInterface(obvivoApiInterface) {

    override fun firstPage(): Single<Response<List<User>>> {
        return obvivoApiInterface.getUsers(null, null, id, null, false)
    }
}
