/*
 * Pairs the bulletin conversation list view with its view model: the view supplies Rx consumers
 * for fetched bulletin responses and for Realm channel collection changes, while the view model
 * answers last-read queries and handles channel clicks by bulletin id.
 */
package com.obvivo.valvotra.bulletin.ui

import com.obvivo.valvotra.ValvotraBaseViewInterface
import com.obvivo.valvotra.ValvotraBaseViewModelInterface
import com.obvivo.valvotra.api.Bulletin
import com.obvivo.valvotra.chat.v2.api.Channel
import com.obvivo.valvotra.chat.v2.api.Message

import io.reactivex.functions.Consumer
import io.realm.Realm
import io.realm.RealmResults
import io.realm.rx.CollectionChange

import retrofit2.Response

interface BulletinConversationsListContract {
    interface View : ValvotraBaseViewInterface {
        fun bulletinConsumer(): Consumer<Response<Bulletin>>
        fun readChannelsConsumer(realm: Realm): Consumer<CollectionChange<RealmResults<Channel>>>
    }

    interface ViewModel : ValvotraBaseViewModelInterface {
        fun lastReadMessage(channel: Channel): Message
        fun clickedChannelForBulletinId(bulletinId: Int)
    }
}
