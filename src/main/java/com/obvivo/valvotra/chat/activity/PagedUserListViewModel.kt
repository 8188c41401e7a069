/*
 * Paged list view model for users; adds nothing to PagedListViewModel.
 */
package com.obvivo.valvotra.chat.activity

import com.obvivo.valvotra.api.User

open class PagedUserListViewModel(apiInterface: PagedListViewModel.PagedApiInterface<User>) : PagedListViewModel<User>(apiInterface)
