/*
 * Splits the conversation screen into a View and a ViewModel interface, both extending the app's
 * base contracts. The View takes Realm collection changes of messages and lists of chat users as
 * RxJava consumers, renders channel state, progress and input mode, and can close itself. The
 * ViewModel holds the channel, history fetching, typing and text-change streams, sending,
 * resending and deleting messages, user lookups and read state.
 */
package com.obvivo.valvotra.chat.activity

import android.content.Context
import com.jakewharton.rxbinding3.InitialValueObservable
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent
import com.obvivo.valvotra.ValvotraBaseViewInterface
import com.obvivo.valvotra.ValvotraBaseViewModelInterface
import com.obvivo.valvotra.api.User
import com.obvivo.valvotra.attachment.AttachmentHandler
import com.obvivo.valvotra.chat.v2.api.Channel
import com.obvivo.valvotra.chat.v2.api.Message
import com.obvivo.valvotra.chat.v2.api.Option
import io.reactivex.functions.Consumer
import io.realm.RealmResults
import io.realm.rx.CollectionChange

interface ConversationContract {

    interface View: ValvotraBaseViewInterface {

        /**
         * The consumer is meant for a Realm change stream, so it receives both the current results
         * and the change set describing which rows changed.
         */
        fun messagesConsumer(): Consumer<CollectionChange<RealmResults<Message>>>

        fun getChannel(): Channel

        fun setChannel(channel: Channel)

        fun chatUsersDetailChanged() : Consumer<List<User>>

        fun channelDetailChanged(channel: Channel)

        fun showProgress(show: Boolean)

        fun isChannelSet(): Boolean

        fun showChannelDetail(channel: Channel)

        fun setInputType(inputType: String, prompt: String, options: List<Option>)

        fun dismissConversation()

        fun showUserDetail(user: User)

    }


    interface ViewModel: ValvotraBaseViewModelInterface {

        fun setChannel(channel: Channel)

        fun getChannel(): Channel

        fun fetchHistory()

        fun getTextChangesObservable(): InitialValueObservable<TextViewTextChangeEvent>

        fun setTextChangesObservable(observable: InitialValueObservable<TextViewTextChangeEvent>?)

        /**
         * The return is nullable, so a caller must check it before subscribing it to a message
         * source.
         */
        fun clickedSendMessage(handler: AttachmentHandler): Consumer<Message>?

        fun resendArchivedMessage(context: Context, message: Message)

        fun clickedDeleteMessage(message: Message)

        fun getMe(): User

        fun getUser(userId: Int): User

        fun getUserDetail(userId: Int): User

        fun updateUser(userId: Int)

        fun updateLastRead(message: Message)

        fun typing(isActive: Boolean)

        fun setViewActive(isActive: Boolean)

        fun clickedChannelDetails(): Boolean

        fun handleMonument(message: Message)
        fun clickedMonument(message: Message)
    }

}
