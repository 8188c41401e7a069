/*
 * Realm object that Gson fills from snake_case JSON keys, holding an input type, a list of Option
 * and reaction data; it can also travel in an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the same five fields in the same order, or each value lands in the wrong
 * field.
 */
package com.obvivo.valvotra.chat.v2.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

open class Payload() : RealmObject(), Parcelable {
    /**
     * Starts as "default" unless JSON or a parcel sets it; a parcel that held null sets it back to
     * null.
     */
    @SerializedName("input_type")
    var inputType: String? = "default"
    var options: RealmList<Option> = RealmList()
    @SerializedName("reaction_set")
    var reactionSet: ReactionSet? = null
    @SerializedName("reaction_default")
    var reactionDefault: String? = null
    @SerializedName("reaction_you")
    var reactionYou: String? = null
    @SerializedName("reaction_display")
    var reactionDisplay: Boolean? = null

    // Options are not part of the parcel
    constructor(parcel: Parcel) : this() {
        inputType = parcel.readString()
        reactionSet = parcel.readParcelable(ReactionSet::class.java.classLoader)
        reactionDefault = parcel.readString()
        reactionYou = parcel.readString()
        // readValue returns null when null was written, and the safe cast keeps that null instead
        // of throwing.
        reactionDisplay = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inputType)
        parcel.writeParcelable(reactionSet, flags)
        parcel.writeString(reactionDefault)
        parcel.writeString(reactionYou)
        parcel.writeValue(reactionDisplay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Payload> {
        override fun createFromParcel(parcel: Parcel): Payload {
            return Payload(parcel)
        }

        override fun newArray(size: Int): Array<Payload?> {
            return arrayOfNulls(size)
        }
    }
}
