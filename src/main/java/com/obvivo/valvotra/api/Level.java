/*
 * A parcelable id-and-title pair: writeToParcel and the protected constructor move both fields
 * through a Parcel in the same order, CREATOR rebuilds it on the receiving side, and equals and
 * hashCode compare the same two fields.
 */
package com.obvivo.valvotra.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A level of the role tree, as a role's own level and as its parent. Parcelled with the Role, and
 * compared by value so that Role.equals holds after a parcel round trip.
 */
public class Level implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;

    public Level() { }

    protected Level(Parcel in) {
        // Reads in the order writeToParcel writes, id then title; readValue gives back null for a
        // null written by writeValue, so missing fields survive the round trip.
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.title = ((String) in.readValue((String.class.getClassLoader())));
    }

    public static final Creator<Level> CREATOR = new Creator<Level>() {
        @Override
        public Level createFromParcel(Parcel source) {
            return new Level(source);
        }

        @Override
        public Level[] newArray(int size) {
            return new Level[size];
        }
    };

    @Override
    public int hashCode() {
        // Built from the same fields as equals, in the same order, so equal levels hash alike.
        return new HashCodeBuilder().append(id).append(title).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Level) == false) {
            return false;
        }
        Level rhs = ((Level) other);
        // EqualsBuilder counts two nulls as equal, so two levels with no id and no title are
        // equal.
        return new EqualsBuilder().append(id, rhs.id).append(title, rhs.title).isEquals();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.title);
    }
}
