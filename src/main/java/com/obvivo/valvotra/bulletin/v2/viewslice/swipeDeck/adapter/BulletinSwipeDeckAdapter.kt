/*
 * Feeds bulletin cards from a paged list into a swipe deck, inflating a new card for each position
 * and filling it from one Bulletin. Taps on the card, avatar, thumbnail and main button become
 * actions posted to the injected MutableLiveData, so whoever observes it handles navigation.
 * submitList swaps the backing PagedList and moves a weakly held callback that turns every paging
 * change into a full notifyDataSetChanged. getMore asks the list to load around its last item so
 * the next page arrives while the user swipes.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obvivo.valvotra.GlideApp
import com.obvivo.valvotra.R
import com.obvivo.valvotra.api.Bulletin
import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.SwipeDeckViewSlice
import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.SwipeDeckViewSlice.Action.AttachmentClicked
import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.SwipeDeckViewSlice.Action.BulletinClicked
import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.SwipeDeckViewSlice.Action.GotIt
import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.SwipeDeckViewSlice.Action.TakeSurvey
import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.SwipeDeckViewSlice.Action.UserClicked

import javax.inject.Inject

import kotlinx.android.extensions.LayoutContainer

class BulletinSwipeDeckAdapter @Inject constructor(
    private val actionLiveData: MutableLiveData<SwipeDeckViewSlice.Action>
) : BaseAdapter() {
    /**
     * Null until the first submitList; until then getCount reports 0, and getItem and getItemId
     * throw.
     */
    private var pagedList: PagedList<Bulletin>? = null
    /**
     * Kept so the old list's callback can be removed on the next submitList, and so the callback
     * stays reachable, since the list only holds it weakly.
     */
    private var callback: PagedList.Callback? = null

    /**
     * Each insert, change or remove reported by the paged list rebinds the whole deck; position
     * and count are ignored.
     */
    inner class Callback : PagedList.Callback() {
        override fun onInserted(position: Int, count: Int) {
            notifyDataSetChanged()
        }

        override fun onChanged(position: Int, count: Int) {
            notifyDataSetChanged()
        }

        override fun onRemoved(position: Int, count: Int) {
            notifyDataSetChanged()
        }
    }

    /**
     * Suppressed because convertView is never reused: a fresh card is inflated on every call, so
     * each bind starts from layout defaults.
     */
    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A null parent makes requireNotNull throw IllegalArgumentException.
        val view = LayoutInflater.from(requireNotNull(parent).context).inflate(R.layout.card_bulletin, parent, false)
        ViewHolder(view).bind(getItem(position))
        return view
    }

    override fun getItem(position: Int): Bulletin {
        // Throws when no list was submitted, and also when get returns null for a position that is
        // not loaded yet.
        return pagedList?.get(position) ?: throw IllegalStateException()
    }

    override fun getItemId(position: Int): Long {
        // Uses the same lookup as getItem, so a missing list or an unloaded position throws here
        // too.
        return (pagedList?.get(position)?.id ?: throw IllegalStateException()).toLong()
    }

    override fun getCount(): Int {
        return pagedList?.size ?: 0
    }

    inner class ViewHolder(override val containerView: View) : LayoutContainer {

        fun bind(item: Bulletin) {
            with(item) {
                // Thumbnail, video indicator and spinner start hidden and are shown only when the
                // first attachment has a usable thumbnail URL.
                containerView.findViewById<ImageView>(R.id.ivThumbnail).visibility = View.GONE
                containerView.findViewById<ImageView>(R.id.ivTypeIndicator).visibility = View.GONE
                containerView.findViewById<ProgressBar>(R.id.thumbnailProgressbar).visibility = View.GONE


                containerView.findViewById<TextView>(R.id.tvMsgDetailBody).text = body
                containerView.findViewById<TextView>(R.id.tvName).text = user.fullName

                if (title.isNullOrBlank()) {
                    containerView.findViewById<TextView>(R.id.bulletinTitle).visibility = View.GONE
                } else {
                    containerView.findViewById<TextView>(R.id.bulletinTitle).visibility = View.VISIBLE
                    containerView.findViewById<TextView>(R.id.bulletinTitle).text = item.title
                }

                // A non-empty webViewUrl turns the button into a survey button; otherwise it keeps
                // its layout look and text and posts GotIt.
                if (!webViewUrl.isNullOrEmpty()) {
                    containerView.findViewById<Button>(R.id.gotIt).setBackgroundResource(R.drawable.cover_botton_green_solid)
                    containerView.findViewById<Button>(R.id.gotIt).setText(R.string.bulletin_take_survey)
                    containerView.findViewById<Button>(R.id.gotIt).setOnClickListener {
                        // webViewUrl is read again when the button is clicked, so it is checked
                        // for null before the !! is applied.
                        if (webViewUrl != null)
                            actionLiveData.value = TakeSurvey(id, webViewUrl!!)
                    }
                } else {
                    containerView.findViewById<Button>(R.id.gotIt).setOnClickListener {
                        actionLiveData.value = GotIt
                    }
                }

                // publishDate is preferred, and created is used only when publishDate is null.
                val timeStamp = (publishDate ?: created).time

                // The result is text relative to the current time, such as "5 minutes ago".
                containerView.findViewById<TextView>(R.id.sent).text =
                    DateUtils.getRelativeTimeSpanString (containerView.context, timeStamp)

                containerView.findViewById<TextView>(R.id.numSentTo).text = recipientCount.toString()
                if (user.jobTitle.isNullOrBlank()) {
                    containerView.findViewById<TextView>(R.id.title).visibility = View.GONE
                } else {
                    containerView.findViewById<TextView>(R.id.title).visibility = View.VISIBLE
                    containerView.findViewById<TextView>(R.id.title).text = user.jobTitle
                }

                GlideApp.with(containerView.context)
                    .load(user.smallAvatarFullUrl)
                    .roundedAvatar()
                    .into(containerView.findViewById<ImageView>(R.id.avatar))

                containerView.findViewById<ImageView>(R.id.avatar).setOnClickListener {
                    actionLiveData.value = UserClicked(user)
                }


                // Only the first attachment is previewed; any others are ignored on the card.
                if (attachments.isNotEmpty()) {
                    val attachment = attachments.first()
                    // A thumbnail whose URL contains the marker text gets no preview and no click
                    // handler for the attachment.
                    val url = attachment.thumbImageUrl ?: ""
                    if (!url.contains("URL not available")) {
                        // This drawable is used only when loading fails: a PDF icon when fileType
                        // is exactly "application", black otherwise.
                        val placeholder =
                            if (attachment.fileType == "application") ContextCompat.getDrawable(containerView.context, R.drawable.icon_attachment_pdf) else ColorDrawable(
                                Color.BLACK
                            )
                        // The spinner stays visible until the listener reports success or failure.
                        containerView.findViewById<ProgressBar>(R.id.thumbnailProgressbar).visibility = View.VISIBLE
                        GlideApp.with(containerView.context)
                            .load(url)
                            .listener(object : RequestListener<Drawable> {
                                // Returning false lets Glide still apply the error drawable to the
                                // ImageView.
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // The video indicator is hidden as well, so a failed video
                                    // preview shows no play marker.
                                    containerView.findViewById<ImageView>(R.id.ivTypeIndicator).visibility = View.GONE
                                    containerView.findViewById<ProgressBar>(R.id.thumbnailProgressbar).visibility = View.GONE
                                    return false
                                }

                                // Returning false leaves Glide to set the loaded image on the
                                // ImageView itself.
                                override fun onResourceReady(
                                    resource: Drawable?,
                                    model: Any?,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    containerView.findViewById<ProgressBar>(R.id.thumbnailProgressbar).visibility = View.GONE
                                    return false
                                }
                            })
                            .error(placeholder)
                            .into(containerView.findViewById<ImageView>(R.id.ivThumbnail))

                        // The ImageView is shown before the load ends, so the spinner sits over it
                        // while Glide works.
                        containerView.findViewById<ImageView>(R.id.ivThumbnail).visibility = View.VISIBLE
                        // Only a fileType of exactly "video" shows the indicator; a later load
                        // failure hides it again.
                        if ("video" == attachment.fileType) {
                            containerView.findViewById<ImageView>(R.id.ivTypeIndicator).visibility = View.VISIBLE
                        }
                        containerView.findViewById<ImageView>(R.id.ivThumbnail).setOnClickListener {
                            actionLiveData.value = AttachmentClicked(attachment)
                        }
                    }
                }
                // A tap anywhere on the card that no child handles posts the whole bulletin.
                containerView.setOnClickListener {
                    actionLiveData.value = BulletinClicked(item)
                }
            }
        }
    }

    /**
     * Order matters: detach from the old list, swap, invalidate, then attach to the new list, so
     * the old list can no longer trigger refreshes.
     */
    fun submitList(newList: PagedList<Bulletin>) {
        pagedList?.run {
            callback?.let { removeWeakCallback(it) }
        }
        pagedList = newList
        // Invalidated rather than changed, because the whole data set was replaced.
        notifyDataSetInvalidated()
        callback = Callback()
        // A null snapshot means no earlier changes are replayed; only changes from now on reach
        // the callback.
        pagedList?.addWeakCallback(null, callback!!)
    }

    /**
     * Does nothing when there is no list or it is empty.
     */
    fun getMore() {
        with(pagedList) {
            if (this != null && !isEmpty()) {
                // Marks the last item as accessed, which lets the PagedList start the next page;
                // with 20 items loaded this is loadAround(19).
                loadAround(this.lastIndex)
            }
        }
    }
}
