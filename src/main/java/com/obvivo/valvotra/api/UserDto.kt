/*
 * Gson user model with names, avatar URL and a display-name helper.
 */
package com.obvivo.valvotra.api

import com.google.gson.annotations.SerializedName

data class UserDto(
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("small_avatar_full_url") val avatarUrl: String?,
) {
    /**
     * Null or empty parts are dropped, so ("Ann", "Lee") gives "Ann Lee" and (null, "Lee") gives
     * "Lee".
     */
    fun fullName() = "${firstName.takeIf { !it.isNullOrEmpty() }
        ?.let { it + " " } ?: ""}${lastName.takeIf { !it.isNullOrEmpty() } ?: ""}"
}
