/*
 * Fills one bulletin row with the author's name and avatar, the body, recipient and response
 * counts, the relative publish time, a scheduled banner and an attachment thumbnail. Holders are
 * recycled, so bind first hides or clears every view whose state depends on the bulletin. It then
 * shows those views again only when the data calls for it. Each tap, whether on the avatar, the
 * thumbnail or the whole row, is posted as an Action to the shared actionLiveData, which the
 * list's observer handles.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.obvivo.valvotra.GlideApp
import com.obvivo.valvotra.R
import com.obvivo.valvotra.api.Bulletin
import com.obvivo.valvotra.base.BaseViewHolder
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.BulletinListViewSlice
import java.text.SimpleDateFormat

class BulletinViewHolder(
    itemView: View,
    private val actionLiveData: MutableLiveData<BulletinListViewSlice.Action>,
    private val dateFormat: SimpleDateFormat,
    private val sent: Boolean
) : BaseViewHolder<Bulletin>(itemView) {

    public override fun bind(data: Bulletin) {
        // These are reset before filling because a recycled row may still show the previous
        // bulletin's loading state or thumbnail.
        containerView.findViewById<LinearLayout>(R.id.loading).visibility = View.GONE
        containerView.findViewById<ImageView>(R.id.ivThumbnail).visibility = View.GONE
        containerView.findViewById<TextView>(R.id.tvBody).text = data.body
        containerView.findViewById<TextView>(R.id.tvName).text = data.user.fullName
        // The sent icon goes at the start of the name only when the holder was built for outgoing
        // bulletins, and 0 means no drawable.
        containerView.findViewById<TextView>(R.id.tvName)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(if (sent) R.drawable.icon_bulletin_sent else 0, 0, 0, 0)
        containerView.findViewById<TextView>(R.id.numSentTo).text = data.recipientCount.toString()
        containerView.findViewById<TextView>(R.id.numSeen).text = data.responseCount.toString()
        // The time is cleared first so that a bulletin without a publish date does not keep the
        // time left by the previous binding.
        containerView.findViewById<TextView>(R.id.time).text = ""
        data.publishDate?.let {
            containerView.findViewById<TextView>(R.id.time).text = DateUtils.getRelativeTimeSpanString(context, it.time)
        }
        GlideApp.with(context)
            .load(data.user.smallAvatarFullUrl)
            .roundedAvatar()
            .into(containerView.findViewById<ImageView>(R.id.ivUserIcon))
        containerView.findViewById<ImageView>(R.id.ivUserIcon).setOnClickListener {
            actionLiveData.value = BulletinListViewSlice.Action.UserClicked(data.user)
        }
        // Only the exact status string scheduled shows the banner, with the publish date in the
        // adapter's dateFormat, and any other status hides it.
        if ("scheduled" == data.status) {
            containerView.findViewById<ConstraintLayout>(R.id.scheduledContainer).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.scheduledTextView).text = dateFormat.format(data.publishDate)
        } else {
            containerView.findViewById<ConstraintLayout>(R.id.scheduledContainer).visibility = View.GONE
        }
        if (data.attachments.isNotEmpty()) {
            val attachment = data.attachments.first()
            val fileType = attachment.fileType
            // Only the first attachment is shown. For example, video maps to attachmentvid, while
            // an unknown type gives 0 and leaves the thumbnail hidden.
            val fileTypeIcon = when (fileType) {
                "image" -> R.drawable.attachmentimg
                "video" -> R.drawable.attachmentvid
                "application" -> R.drawable.attachmentpdf
                else -> 0
            }
            if (fileTypeIcon != 0) {
                containerView.findViewById<ImageView>(R.id.ivThumbnail).setImageResource(fileTypeIcon)
                containerView.findViewById<ImageView>(R.id.ivThumbnail).run {
                    visibility = View.VISIBLE
                }
            }
            // A URL holding that marker text is not loaded, so the type icon set above stays.
            // Otherwise Glide replaces it, falling back to a PDF icon for application files or to
            // black for other types.
            attachment.thumbImageUrl?.let {
                if (!it.contains("URL not available")) {
                    val errorDrawable = when (attachment.fileType) {
                        "application" -> ContextCompat.getDrawable(context, R.drawable.icon_attachment_pdf)
                        else -> ColorDrawable(Color.BLACK)
                    }
                    GlideApp.with(context)
                        .load(attachment.thumbImageUrl)
                        .error(errorDrawable)
                        .into(containerView.findViewById<ImageView>(R.id.ivThumbnail))
                }
            }

            containerView.findViewById<ImageView>(R.id.ivThumbnail).setOnClickListener {
                actionLiveData.value = BulletinListViewSlice.Action.AttachmentClicked(attachment)
            }
        } else {
            containerView.findViewById<ImageView>(R.id.ivThumbnail).visibility = View.GONE
        }

        // Tapping anywhere else on the row reports the whole bulletin.
        containerView.setOnClickListener {
            actionLiveData.value = BulletinListViewSlice.Action.BulletinClicked(data)
        }
    }
}
