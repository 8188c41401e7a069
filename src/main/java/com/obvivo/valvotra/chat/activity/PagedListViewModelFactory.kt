/*
 * Builds the paged list view models, giving each one the API interface it pages through, which is
 * supplied by injection. ViewModelProvider calls create with the requested class. When the class
 * matches one of the six listed view models, create builds that view model with its interface, and
 * any other class is built by reflection.
 */
package com.obvivo.valvotra.chat.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvivo.valvotra.BasePageActivity
import javax.inject.Inject

class PagedListViewModelFactory @Inject constructor(
    private val userApiInterface: PagedUserApiInterface,
    private val chatUserApiInterface: PagedChatUserApiInterface,
    private val reactionApiInterface: MessageReactionActivity.PagedReactionApiInterface,
    private val teamUserApiInterface: PagedTeamUserApiInterface,
    private val roleUserApiInterface: PagedRoleUserApiInterface,
    private val bulletinResponseApiInterface: BasePageActivity.PagedMessageResponseApiInterface
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return when (modelClass) {
            PagedUserListViewModel::class.java -> PagedUserListViewModel(userApiInterface)
            PagedChatUserListViewModel::class.java -> PagedChatUserListViewModel(chatUserApiInterface)
            PagedTeamUserListViewModel::class.java -> PagedTeamUserListViewModel(teamUserApiInterface)
            PagedRoleUserListViewModel::class.java -> PagedRoleUserListViewModel(roleUserApiInterface)
            MessageReactionActivity.PagedReactionListViewModel::class.java -> MessageReactionActivity.PagedReactionListViewModel(reactionApiInterface)
            BasePageActivity.PagedMessageResponseListViewModel::class.java -> BasePageActivity.PagedMessageResponseListViewModel(bulletinResponseApiInterface)
            else -> modelClass.newInstance()
        } as T
    }
}
