/*
 * Bulletin data whose JSON field names are mapped by Gson's SerializedName annotations, and which
 * is passed between Android components as a Parcelable. Identity is the id alone: equals and
 * hashCode ignore every other field, so two copies with different content compare equal. A null
 * publish date is filled from the created date whenever the constructor runs.
 */
package com.obvivo.valvotra.api

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvivo.valvotra.compose.domain.model.BulletinTeamModel
import java.util.Date
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Bulletin(val id: Int, val title: String?, val body: String,
               @SerializedName("recipient_count") val recipientCount: Int = 0,
               @SerializedName("response_count") val responseCount: Int = 0,
               val created: Date,
               val user: User,
               @SerializedName("needs_response") var needsResponse: Boolean = false,
               val attachments: kotlin.collections.List<Attachment> = emptyList(),
               @SerializedName("allow_view_recipients") val allowViewRecipients: Boolean = true,
               @SerializedName("can_view_recipients") val canViewRecipients: Boolean = true,
               @SerializedName("allow_comments") val allowComments: Boolean = true,
               @SerializedName("publish_date") var publishDate: Date? = null,
               @SerializedName("webview_url") var webViewUrl: String? = null,
               @SerializedName("response_date") var responseDate:Date? = null,
               @SerializedName("teams") var teams: List<BulletinTeamModel>? = null,
               @SerializedName("content_type") var contentType: String? = null,
               val status: String? = null) : Parcelable {

    /**
     * This runs in the primary constructor, so copy() with a null publish date also falls back to
     * the created date.
     */
    init {
        if (publishDate == null) {
            // Without a publish date, fall back to the created date.
            publishDate = created
        }
    }

    fun isSurvey() : Boolean {
        // The comparison is exact, so a null or differently cased content type is not a survey.
        return contentType == "survey"
    }

    /**
     * Holds only string constants for comparison against the status field.
     */
    sealed class Status {
        companion object {
            const val SCHEDULED = "scheduled"
            const val PUBLISHED = "published"
        }
    }

    override fun equals(other: Any?): Boolean {
        return (other != null && other is Bulletin && this.id == other.id)
    }

    override fun hashCode(): Int {
        // Returning the id keeps hashCode consistent with equals, so sets and maps keep one
        // bulletin per id.
        return id
    }
}
