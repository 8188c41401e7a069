/*
 * Holds a count, an option code and a list of users read from JSON through Gson annotations, and
 * can be passed between Android components as a Parcelable. writeToParcel and CREATOR must handle
 * the fields in the same order: count as a plain int, option as a nullable value, then users as a
 * list. The with-methods set a field and return the same object so calls can be chained.
 */
package com.obvivo.valvotra.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Response implements Parcelable {

    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("option")
    @Expose
    private Integer option;
    @SerializedName("users")
    @Expose
    private List<User> users = new ArrayList<>();

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Response withCount(Integer count) {
        this.count = count;
        return this;
    }

    public Integer getOption() {
        return option;
    }

    public void setOption(Integer option) {
        this.option = option;
    }

    public Response withOption(Integer option) {
        this.option = option;
        return this;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public Response withUsers(List<User> users) {
        this.users = users;
        return this;
    }

    public static final Creator<Response> CREATOR = new Creator<Response>() {
        @SuppressWarnings({
                "unchecked"
        })
        public Response createFromParcel(Parcel in) {
            Response instance = new Response();
            // Reads count with readInt to mirror writeInt in writeToParcel, so after a round trip
            // count is never null.
            instance.setCount(in.readInt());
            instance.setOption(((Integer) in.readValue((Integer.class.getClassLoader()))));
            List<User> users = new ArrayList<>();
            // Elements are read with User's class loader into a new list, which then replaces the
            // default one.
            in.readList(users, User.class.getClassLoader());
            instance.setUsers(users);
            return instance;
        }

        public Response[] newArray(int size) {
            return (new Response[size]);
        }

    };

    public static Creator<Response> getCREATOR() {
        return CREATOR;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeInt unboxes count, so a null count throws NullPointerException here. option goes
        // through writeValue, which accepts null.
        dest.writeInt(count);
        dest.writeValue(option);
        dest.writeList(users);
    }

    public int describeContents() {
        return  0;
    }

}
