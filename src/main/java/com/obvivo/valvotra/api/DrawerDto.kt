/*
 * Holds one drawer summary decoded by Gson, with several fields renamed from their JSON keys.
 */
package com.obvivo.valvotra.api

import com.google.gson.annotations.SerializedName

/**
 * hasItem is nullable, so a missing has_item key leaves it null.
 */
data class DrawerDto(
    val id: Int,
    val title: String,
    @SerializedName("can_edit") val canEdit: Boolean,
    @SerializedName("item_count") val count: Int,
    @SerializedName("small_avatar_full_url") val url: String,
    @SerializedName("has_item") val hasItem: Boolean?
)
