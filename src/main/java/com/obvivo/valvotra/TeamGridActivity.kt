package com.obvivo.valvotra

import com.obvivo.valvotra.api.User
import com.obvivo.valvotra.chat.activity.PagedTeamUserListViewModel

/**
 * Paged user listing backed by a team user list view model
 */
open class TeamGridActivity : BasePageActivity<User, PagedTeamUserListViewModel>() {

    /**
     * Tells the base page activity which view model class backs this listing.
     */
    override fun getViewModelClass() = PagedTeamUserListViewModel::class.java
}
