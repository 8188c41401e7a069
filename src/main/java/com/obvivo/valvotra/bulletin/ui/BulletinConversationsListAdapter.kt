package com.obvivo.valvotra.bulletin.ui

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter
import com.afollestad.sectionedrecyclerview.SectionedViewHolder

import com.obvivo.valvotra.GlideApp
import com.obvivo.valvotra.R
import com.obvivo.valvotra.chat.v2.Mentions
import com.obvivo.valvotra.chat.v2.api.Channel
import com.obvivo.valvotra.chat.v2.api.Message

import io.realm.Realm
import io.realm.RealmResults
import io.realm.rx.CollectionChange

/**
 * The bulletin comment channels as one section under a "Comments" header, newest first. Each row
 * shows the bulletin's title, the channel's last message and its time, with a dot while unread; a
 * tap asks the view to open that bulletin's comments.
 */
class BulletinConversationsListAdapter(
    private val view: ConversationsListAdapterInterface.View
) : SectionedRecyclerViewAdapter<SectionedViewHolder>() {

    interface ConversationsListAdapterInterface {
        interface View {
            /**
             * The message the row previews for the channel.
             */
            fun getLastRead(channel: Channel): Message

            fun clickedChannelForBulletinId(bulletinId: Int)
        }
    }

    /**
     * Live Realm results, valid while the Realm they came from stays open.
     */
    private var channels: List<Channel> = emptyList()

    /**
     * Every change redraws the whole list, since the header shifts each row by one.
     */
    fun applyReadChannelChanges(realm: Realm, change: CollectionChange<RealmResults<Channel>>) {
        channels = change.collection
        notifyDataSetChanged()
    }

    override fun getSectionCount() = 1

    override fun getItemCount(section: Int) = channels.size

    /**
     * Position 0 is the header whenever there are rows; the channel rows follow with their ids.
     */
    override fun getItemId(position: Int): Long =
        if (position == 0) Long.MIN_VALUE else channels[position - 1].id.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionedViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_HEADER) {
            HeaderViewHolder(inflater.inflate(R.layout.sectioned_list_header_item, parent, false))
        } else {
            ChannelViewHolder(inflater.inflate(R.layout.chat_list_item, parent, false))
        }
    }

    override fun onBindHeaderViewHolder(holder: SectionedViewHolder, section: Int, expanded: Boolean) {
        (holder as HeaderViewHolder).bind()
    }

    override fun onBindFooterViewHolder(holder: SectionedViewHolder, section: Int) { }

    override fun onBindViewHolder(holder: SectionedViewHolder, section: Int, relativePosition: Int, absolutePosition: Int) {
        (holder as ChannelViewHolder).bind(channels[relativePosition])
    }

    class HeaderViewHolder(itemView: View) : SectionedViewHolder(itemView) {
        fun bind() {
            itemView.findViewById<TextView>(R.id.titleView).setText(R.string.comments_tab_title)
        }
    }

    inner class ChannelViewHolder(itemView: View) : SectionedViewHolder(itemView) {

        fun bind(channel: Channel) {
            val context = itemView.context
            val message = view.getLastRead(channel)

            itemView.findViewById<TextView>(R.id.nameText).text = channel.title
            itemView.findViewById<TextView>(R.id.messageText).text =
                message.body?.let { Mentions.replaceRfcAtMentionsWithSpannable(context, it, null) } ?: ""
            itemView.findViewById<TextView>(R.id.timestamp).text =
                message.ts?.let { DateUtils.getRelativeTimeSpanString(context, (it * 1E3).toLong()) } ?: ""
            itemView.findViewById<View>(R.id.new_dot).visibility =
                if (channel.hasUnreadMessages()) View.VISIBLE else View.GONE

            itemView.findViewById<View>(R.id.avatarStack).visibility = View.GONE
            val avatar = itemView.findViewById<ImageView>(R.id.avatarView)
            avatar.visibility = View.VISIBLE
            GlideApp.with(context)
                .load(channel.avatarUrls.firstOrNull())
                .roundedAvatar()
                .into(avatar)

            itemView.setOnClickListener {
                channel.bulletinId?.let { view.clickedChannelForBulletinId(it) }
            }
        }
    }
}
