/*
 * Realm object holding a nullable integer per reaction code, with Gson keys equal to the uppercase
 * codes; it is parcelable so a Payload can carry it. A key missing from the JSON leaves its field
 * null rather than zero.
 */
package com.obvivo.valvotra.chat.v2.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ReactionSet() : RealmObject(), Parcelable {
    @SerializedName("LOVE")
    var love: Int? = null
    @SerializedName("YES")
    var yes: Int? = null
    @SerializedName("LOL")
    var lol: Int? = null
    @SerializedName("HUH")
    var huh: Int? = null
    @SerializedName("MAD")
    var mad: Int? = null

    /**
     * Reads in the same order writeToParcel writes: love, yes, lol, huh, mad; reordering either
     * side shifts every value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        love = parcel.readValue(Int::class.java.classLoader) as? Int
        yes = parcel.readValue(Int::class.java.classLoader) as? Int
        lol = parcel.readValue(Int::class.java.classLoader) as? Int
        huh = parcel.readValue(Int::class.java.classLoader) as? Int
        mad = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * writeValue records each value's type along with it, so a null field is written as null and
     * comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(love)
        parcel.writeValue(yes)
        parcel.writeValue(lol)
        parcel.writeValue(huh)
        parcel.writeValue(mad)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReactionSet> {
        override fun createFromParcel(parcel: Parcel): ReactionSet {
            return ReactionSet(parcel)
        }

        override fun newArray(size: Int): Array<ReactionSet?> {
            return arrayOfNulls(size)
        }
    }
}
