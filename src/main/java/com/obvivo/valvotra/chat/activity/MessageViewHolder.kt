/*
 * Looks up the child views of a chat list row once, when the holder is built, so binding code
 * reads fields instead of searching the view tree on every bind. Besides the views, it carries
 * mutable slots for a touch listener and three animator update listeners. It also has one helper
 * that shares a single long-click listener between the message text and the link preview.
 */
package com.obvivo.valvotra.chat.activity

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obvivo.valvotra.R
import com.obvivo.valvotra.ui.LinkPreviewView

class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Every lookup is declared nullable, so a row layout without a given id leaves that field null
     * and callers must use safe calls.
     */
    val body: TextView? = itemView.findViewById<TextView>(R.id.message)
    val userName: TextView? = itemView.findViewById<TextView>(R.id.usernameView)
    val avatar: ImageView? = itemView.findViewById<ImageView>(R.id.avatarView)
    val timestamp: TextView? = itemView.findViewById<TextView>(R.id.timestamp)
    val timestampView: View? = itemView.findViewById<View>(R.id.timestampView)
    val linkPreviewView: LinkPreviewView? = itemView.findViewById(R.id.link_preview_view)
    val notDeliveredIcon: ImageView? = itemView.findViewById<ImageView>(R.id.not_delivered_icon)
    val button: View? = itemView.findViewById<View>(R.id.load)
    val typingDots: ViewGroup? = itemView.findViewById<ViewGroup>(R.id.typingDots)

    val dotOne: ImageView? = itemView.findViewById<ImageView>(R.id.dotOne)
    val dotTwo: ImageView? = itemView.findViewById<ImageView>(R.id.dotTwo)
    val dotThree: ImageView? = itemView.findViewById<ImageView>(R.id.dotThree)

    val typingText: TextView? = itemView.findViewById<TextView>(R.id.typingText);

    val reactions: View? = itemView.findViewById<View>(R.id.reactions);

    /**
     * Each reaction is an icon view paired with a TextView, presumably for its count or label.
     */
    val yesIcon: View? = itemView.findViewById<View>(R.id.reactionsYesIcon);
    val yes: TextView? = itemView.findViewById<TextView>(R.id.reactionsYes)

    val loveIcon: View? = itemView.findViewById<View>(R.id.reactionsLoveIcon);
    val love: TextView? = itemView.findViewById<TextView>(R.id.reactionsLove)

    val lolIcon: View? = itemView.findViewById<View>(R.id.reactionsLolIcon);
    val lol: TextView? = itemView.findViewById<TextView>(R.id.reactionsLol)

    val madIcon: View? = itemView.findViewById<View>(R.id.reactionsMadIcon);
    val mad: TextView? = itemView.findViewById<TextView>(R.id.reactionsMad)

    val huhIcon: View? = itemView.findViewById<View>(R.id.reactionsHuhIcon);
    val huh: TextView? = itemView.findViewById<TextView>(R.id.reactionsHuh)

    val reactionButton: ImageView? = itemView.findViewById<ImageView>(R.id.reactionButton);

    val options: RecyclerView? = itemView.findViewById<RecyclerView>(R.id.responses);

    /**
     * Null until binding code assigns it; kept per holder, so whatever is stored stays with this
     * row while the holder is reused.
     */
    var listener: RecyclerView.OnItemTouchListener? = null

    /**
     * Three update-listener slots, all null until assigned elsewhere, held beside the three dot
     * views.
     */
    var listenerOne: ValueAnimator.AnimatorUpdateListener? = null
    var listenerTwo: ValueAnimator.AnimatorUpdateListener? = null
    var listenerThree: ValueAnimator.AnimatorUpdateListener? = null

    /**
     * Attaches the same listener to the message text and the link preview, not to the whole row; a
     * view missing from the layout is skipped.
     */
    fun setOnLongClickListener(longClickListener: View.OnLongClickListener) {
        body?.setOnLongClickListener(longClickListener)
        linkPreviewView?.setOnLongClickListener(longClickListener)
    }
}
