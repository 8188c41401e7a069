/*
 * Supplies pages of users to a paged list. firstPage(id) stores the id and then calls firstPage(),
 * which builds the first request from that id and the last search term. Later pages follow URLs
 * passed in by the caller. Subclasses override firstPage() to place the id elsewhere in the
 * request, so search and id must be set before the first page is requested.
 */
package com.obvivo.valvotra.chat.activity

import com.obvivo.valvotra.api.User
import com.obvivo.valvotra.connection.ObvivoApiInterface
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Response

open class PagedUserApiInterface @Inject constructor(private val obvivoApiInterface: ObvivoApiInterface)
    : PagedListViewModel.PagedApiInterface<User>, PagedListViewModel.SearchableApiInterface {

    private var search: String? = null
    protected var id: Int? = null

    override fun search(search: String?) {
        this.search = search
    }

    override fun firstPage(id: Int?): Single<Response<List<User>>> {
        this.id = id
        return firstPage()
    }

    override fun firstPage(): Single<Response<List<User>>> {
        return obvivoApiInterface.getUsers(search, id, null, null, false)
    }

    override fun nextPage(nextUrl: String): Single<Response<List<User>>> {
        return obvivoApiInterface.getUsersNextPage(nextUrl)
    }

    override fun previousPage(previousUrl: String): Single<Response<List<User>>> {
        // Uses the same URL-based call as nextPage, since both follow a full page URL.
        return obvivoApiInterface.getUsersNextPage(previousUrl)
    }
}
