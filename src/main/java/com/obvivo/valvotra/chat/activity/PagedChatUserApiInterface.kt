/*
 * Supplies the first page of users for a chat user list, filtered by a stored search term.
 * search() only records the term, so it must be called before firstPage() builds the request.
 */
package com.obvivo.valvotra.chat.activity

import com.obvivo.valvotra.api.User
import com.obvivo.valvotra.connection.ObvivoApiInterface

import io.reactivex.Single

import javax.inject.Inject

import retrofit2.Response

class PagedChatUserApiInterface @Inject constructor(
    private val obvivoApiInterface: ObvivoApiInterface
) : PagedUserApiInterface(obvivoApiInterface), PagedListViewModel.SearchableApiInterface {

    /**
     * Null until search() is called; firstPage() passes it unchanged as the first getUsers
     * argument.
     */
    private var search: String? = null

    override fun firstPage(): Single<Response<List<User>>> {
        return obvivoApiInterface.getUsers(search, null, null, id, false)
    }

    override fun search(search: String?) {
        this.search = search
    }
}
