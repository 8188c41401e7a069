/*
 * Describes a team a bulletin can target. Gson fills userCount from the "user_count" key.
 */
package com.obvivo.valvotra.compose.domain.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BulletinTeamModel(
    val id: Int,
    val title: String?,
    @SerializedName("user_count") val userCount: Int
) : Parcelable {

    /**
     * Equality and hashing use only id, so lists and sets treat entries with the same id as one
     * team even if the title or count differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is BulletinTeamModel && id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
