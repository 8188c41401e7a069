package com.obvivo.valvotra.api

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Used for creating bulletins
 */
data class BulletinRequestBody(
    val title: String,
    val body: String,
    val teams: List<Int>,
    val attachments: List<String>,
    @SerializedName("publish_date") val publishDate: Date?,
    @SerializedName("allow_view_recipients") val allowViewRecipients: Boolean,
    @SerializedName("allow_comments") val allowComments: Boolean
)
