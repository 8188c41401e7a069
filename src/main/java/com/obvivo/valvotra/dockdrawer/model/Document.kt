/*
 * Immutable record of one document together with the id and title of its drawer.
 */
package com.obvivo.valvotra.dockdrawer.model

import android.os.Parcelable
import com.obvivo.valvotra.api.Attachment
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, so each property must be of
 * a type it can write.
 */
@Parcelize
data class Document(val id: Int, val title: String, val url: String,
                    val attachment: Attachment?, val created: Date, val size: Long,
                    val type: String, val drawerTitle: String, val drawer: Int,
                    val creator: String, val canEdit: Boolean) : Parcelable
