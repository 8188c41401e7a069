/*
 * Holds one company decoded by Gson, with the avatar URL key renamed.
 */
package com.obvivo.valvotra.api

import com.google.gson.annotations.SerializedName

data class CompanyDto(
    val id: Int,
    val name: String,
    @SerializedName("large_avatar_full_url") val largeAvatarFullURL: String
)
