/*
 * Contract for a swipeable deck of bulletin cards. Callers push a PagedList of bulletins in and
 * observe user events as Action values through the returned LiveData.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.obvivo.valvotra.api.Attachment
import com.obvivo.valvotra.api.Bulletin
import com.obvivo.valvotra.api.User
import com.obvivo.valvotra.base.ViewSlice

interface SwipeDeckViewSlice : ViewSlice {

    /**
     * Closed set of user events, so observers can match every case exhaustively.
     */
    sealed class Action {
        data class Swiped(val bulletin: Bulletin): Action()
        data class BulletinClicked(val bulletin: Bulletin): Action()
        data class AttachmentClicked(val attachment: Attachment): Action()
        data class UserClicked(val user: User): Action()
        /**
         * Carries the bulletin id with the survey link, so the handler knows which bulletin it
         * came from.
         */
        data class TakeSurvey(val bulletinId: Int, val url: String): Action()
        data class OpenPdf(val url: String): Action()
        /**
         * Single instance, since it carries no data.
         */
        object GotIt: Action()
    }

    fun showBulletins(bulletins: PagedList<Bulletin>)
    fun swipeTopCard()
    fun getAction(): LiveData<Action>
}
