/*
 * Adds nothing to PagedUserListViewModel; it only gives this list its own type.
 */
package com.obvivo.valvotra.chat.activity

import com.obvivo.valvotra.api.User

class PagedTeamUserListViewModel(apiInterface: PagedListViewModel.PagedApiInterface<User>) : PagedUserListViewModel(apiInterface)
