/*
 * Declares the callbacks a conversation message list hands back to its host: sending, quoting and
 * resending messages, reactions and their popup, user lookup and detail, read tracking, reloading
 * one message by id and monument handling.
 */
package com.obvivo.valvotra.chat.activity

import com.obvivo.valvotra.api.User
import com.obvivo.valvotra.chat.v2.api.Message

interface ConversationAdapterContract {

    interface View {

        fun clickedSendMessage(message: Message)

        fun showReactionButton(): Boolean

        fun showBottomSheetForMessage(selectedMessage: Message)

        fun showReactions(message: Message)

        fun clickedQuoteMessage(message: Message)

        fun clickedResendMessage(message: Message)

        /**
         * May return null, so callers must cope with a user that is not known.
         */
        fun getUserDetail(userId: Int): User?

        fun updateUser(userId: Int)

        fun showUserDetail(user:User)

        fun updateLastRead(message: Message)

        fun moveReactionPopup(chatBubble: android.view.View, messageId: Int, reaction: String?)

        fun reloadMessage(messageId: Int)

        fun handleMonument(message: Message)
    }

}
