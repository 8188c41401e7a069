package com.obvivo.valvotra.api

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Used for updating existing bulletins
 */
data class BulletinUpdateRequestBody(
    val title: String?,
    val body: String?,
    val attachments: List<String>?,
    @SerializedName("publish_date") val publishDate: Date?,
    @SerializedName("allow_comments") val allowComments: Boolean?,
    @SerializedName("allow_view_recipients") val allowViewRecipients: Boolean?
)
