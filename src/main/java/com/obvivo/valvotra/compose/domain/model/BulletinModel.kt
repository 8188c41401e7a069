/*
 * Holds a bulletin being composed: its text, target teams, attachment, optional schedule date and
 * permissions. It is a mutable parcelable data class, so it can be passed between Android
 * components. The defaults describe an empty bulletin, with -1 standing for no ID.
 */
package com.obvivo.valvotra.compose.domain.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.obvivo.valvotra.api.Attachment
import java.util.Date
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BulletinModel(

    // ID is optional
    var id: Int = -1,

    var title: String = "",
    var body: String = "",
    var teams: List<BulletinTeamModel> = emptyList(),
    var attachments: Attachment? = null,
    var scheduledDate: Date? = null,
    var allowCanViewRecipients: Boolean = true,
    var allowComments: Boolean = true,

    // Status is optional
    var status: String? = null

) : Parcelable {

    companion object {

        /**
         * Returns the all-default instance, the same as calling the constructor with no arguments.
         */
        fun create(): BulletinModel {
            return BulletinModel()
        }
    }
}
