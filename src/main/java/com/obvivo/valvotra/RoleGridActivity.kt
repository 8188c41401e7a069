package com.obvivo.valvotra

import com.obvivo.valvotra.api.User
import com.obvivo.valvotra.chat.activity.PagedRoleUserListViewModel

/**
 * Paged user listing backed by a role user list view model
 */
open class RoleGridActivity : BasePageActivity<User, PagedRoleUserListViewModel>() {

    /**
     * Tells the base page activity which view model class backs this listing.
     */
    override fun getViewModelClass() = PagedRoleUserListViewModel::class.java
}
