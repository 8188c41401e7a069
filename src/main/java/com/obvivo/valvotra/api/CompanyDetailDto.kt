package com.obvivo.valvotra.api

import com.google.gson.annotations.SerializedName

// ---------------------------------- Companies ----------------------------------------------------

data class CompanyDetailDto(
    val id: Int,
    val name: String,
    @SerializedName("large_avatar_full_url") val largeAvatarFullURL: String,
    @SerializedName("auth_type") val authType: String,
    @SerializedName("client_id") val clientID: String? = null,
    @SerializedName("connection") val connection: String? = null,
    @SerializedName("auth_url") val authURL: String? = null,
    @SerializedName("token_url") val tokenURL: String? = null,
    @SerializedName("custom_button_text") val customLoginButtonText: String? = null,
    @SerializedName("default_button_text") val defaultLoginButtonText: String? = null

)
