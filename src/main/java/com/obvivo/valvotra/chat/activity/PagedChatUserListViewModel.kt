/*
 * Adds no behavior; it passes the given paged user API straight to PagedUserListViewModel.
 */
package com.obvivo.valvotra.chat.activity

import com.obvivo.valvotra.api.User

class PagedChatUserListViewModel(
    apiInterface: PagedListViewModel.PagedApiInterface<User>
) : PagedUserListViewModel(apiInterface)
