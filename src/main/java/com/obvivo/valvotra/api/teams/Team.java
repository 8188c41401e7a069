/*
 * Team model read from JSON through Gson annotations and passed between Android components as a
 * Parcelable. Identity rests on the id alone: hashCode and equals ignore every other field, while
 * compareTo orders teams by title instead. The parcel round trip rebuilds each field, including
 * the member list and the two avatar URLs, into a new Team.
 */
package com.obvivo.valvotra.api.teams;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obvivo.valvotra.api.User;

import java.util.ArrayList;
import java.util.List;

public class Team implements Parcelable, Comparable<Team> {

    public static int TEAM_EVERYONE_ID = 1;

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title = null;
    @Expose
    @SerializedName("users")
    private List<User> users = null;
    @Expose
    @SerializedName("user_count")
    private Integer userCount;
    @SerializedName("large_avatar_full_url")
    @NonNull
    private String largeAvatar = "";
    @SerializedName("small_avatar_full_url")
    @NonNull
    private String smallAvatar = "";

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Team withId(Integer id) {
        this.id = id;
        return this;
    }

    public Integer getUserCount() {
        return userCount;
    }

    public @NonNull String getLargeAvatar() {
        return largeAvatar;
    }

    public void setLargeAvatar(@NonNull String avatar) {
        this.largeAvatar = avatar;
    }

    public @NonNull String getSmallAvatar() {
        return smallAvatar;
    }

    public void setSmallAvatar(@NonNull String smallAvatar) {
        this.smallAvatar = smallAvatar;
    }

    @Override
    public String toString() {
        // A missing id or title yields the fixed text rather than a partial one; id 7 titled Sales
        // gives "7: Sales".
        if (id ==  null || title == null) {
            return "null team";
        }
        return id.toString() + ": " + title;
    }

    public static final Creator<Team> CREATOR = new Creator<Team>() {

        @Override
        public Team createFromParcel(Parcel in) {
            Team team = new Team();
            team.id = ((Integer) in.readValue(Integer.class.getClassLoader())).intValue();
            team.title = (String) in.readValue(String.class.getClassLoader());
            // Users are read into a new ArrayList, so the rebuilt team holds its own list.
            List<User> users = new ArrayList<>();
            in.readList(users, User.class.getClassLoader());
            team.setUsers(users);
            team.userCount = (Integer) in.readValue(Integer.class.getClassLoader());
            // Avatars are read with readString to match the writeString calls that wrote them.
            team.largeAvatar = in.readString();
            team.smallAvatar = in.readString();
            return team;
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is id, title, users, userCount, largeAvatar, smallAvatar. createFromParcel reads
     * in exactly this order, so
     * both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeValue(id);
        dest.writeValue(title);
        dest.writeList(users);
        dest.writeValue(userCount);
        dest.writeString(largeAvatar);
        dest.writeString(smallAvatar);
    }

    @Override
    public int hashCode() {
        // The id serves as its own hash, so teams that are equal by id also hash alike.
        return id;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the id is compared; two teams with the same id but different titles or members are
        // equal.
        return ((obj instanceof Team) && id.equals(((Team)obj).getId()));
    }

    @Override
    public int compareTo(@NonNull Team o) {
        // If either title is null, this team is reported as the smaller one.
        if (title == null || o.getTitle() == null) {
            return -1;
        }
        // String.compareTo is case-sensitive, so "Zeta" sorts before "alpha".
        return title.compareTo(o.getTitle());
    }
}
