/*
 * Declares what a bulletin list section must offer: it accepts a paged list to display and exposes
 * the user's actions as LiveData.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.obvivo.valvotra.api.Attachment
import com.obvivo.valvotra.api.Bulletin
import com.obvivo.valvotra.api.User
import com.obvivo.valvotra.base.ViewSlice

interface BulletinListViewSlice : ViewSlice
{
    fun showBulletins(bulletins: PagedList<Bulletin>)
    fun getAction(): LiveData<Action>

    // A closed set of user actions. Refresh carries no data, so one shared object serves every
    // pull.
    sealed class Action
    {
        data class BulletinClicked(val bulletin: Bulletin): Action()
        data class AttachmentClicked(val attachment: Attachment): Action()
        data class UserClicked(val user: User): Action()
        object Refresh : Action()
    }
}
