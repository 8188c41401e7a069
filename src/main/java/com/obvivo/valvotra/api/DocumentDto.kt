/*
 * Holds one document decoded by Gson, with its drawer, author and optional attachment.
 */
package com.obvivo.valvotra.api

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * attachmentId has no SerializedName, so Gson reads the camelCase key attachmentId, unlike its
 * snake_case neighbours.
 */
data class DocumentDto(
    val id: Int,
    val title: String?,
    val drawer: Int,
    @SerializedName("drawer_title") val drawerTitle: String?,
    @SerializedName("is_new") val isNew: Boolean,
    val created: Date,
    val attachmentId: Int,
    @SerializedName("attachment_obj") val attachment: Attachment?,
    val user: UserDto,
    @SerializedName("can_edit") val canEdit: Boolean?
)
