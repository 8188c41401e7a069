/*
 * Describes a role with an id, title, code, two Level values, tree position, user counts, a
 * preview list of users and avatar URLs. Gson fills it from JSON, and it is passed between Android
 * components as a Parcelable. The Parcel constructor reads back the nine fields writeToParcel
 * writes, in the same order. The two avatar strings are not written, so a Role read from a Parcel
 * has empty avatars. equals, hashCode and toString use the same nine fields and also ignore the
 * avatars, so two roles that differ only in avatar URLs are equal.
 */
package com.obvivo.valvotra.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Role implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("level")
    @Expose
    private Level level;
    @SerializedName("parent")
    @Expose
    private Level parent;
    @SerializedName("tree_level")
    @Expose
    private Integer treeLevel;
    @SerializedName("user_count")
    @Expose
    private Integer userCount;
    @SerializedName("user_on_duty_count")
    @Expose
    private Integer userOnDutyCount;
    @SerializedName("users_preview")
    @Expose
    private List<User> usersPreview = new ArrayList<>();
    /**
     * Defaults to the empty string, so the NonNull getter returns "" on an instance built by
     * either constructor until a value is set.
     */
    @SerializedName("large_avatar_full_url")
    @NonNull
    private String largeAvatar = "";

    @SerializedName("small_avatar_full_url")
    @NonNull
    private String smallAvatar = "";

    public Role() { }

    /**
     * Takes no avatar URLs; they stay as empty strings until set.
     */
    public Role(Integer id, String title, String code, Level level, Level parent, Integer treeLevel, Integer userCount, Integer userOnDutyCount, List<User> usersPreview) {
        super();
        this.id = id;
        this.title = title;
        this.code = code;
        this.level = level;
        this.parent = parent;
        this.treeLevel = treeLevel;
        this.userCount = userCount;
        this.userOnDutyCount = userOnDutyCount;
        this.usersPreview = usersPreview;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Each with-method sets one field and returns this, so calls can be chained after
     * construction.
     */
    public Role withId(Integer id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Role withTitle(String title) {
        this.title = title;
        return this;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Role withCode(String code) {
        this.code = code;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public Role withLevel(Level level) {
        this.level = level;
        return this;
    }

    public Level getParent() {
        return parent;
    }

    public void setParent(Level parent) {
        this.parent = parent;
    }

    public Role withParent(Level parent) {
        this.parent = parent;
        return this;
    }

    public Integer getTreeLevel() {
        return treeLevel;
    }

    public void setTreeLevel(Integer treeLevel) {
        this.treeLevel = treeLevel;
    }

    public Role withTreeLevel(Integer treeLevel) {
        this.treeLevel = treeLevel;
        return this;
    }

    public Integer getUserCount() {
        return userCount;
    }

    public void setUserCount(Integer userCount) {
        this.userCount = userCount;
    }

    public Role withUserCount(Integer userCount) {
        this.userCount = userCount;
        return this;
    }

    public Integer getUserOnDutyCount() {
        return userOnDutyCount;
    }

    public void setUserOnDutyCount(Integer userOnDutyCount) {
        this.userOnDutyCount = userOnDutyCount;
    }

    public Role withUserOnDutyCount(Integer userOnDutyCount) {
        this.userOnDutyCount = userOnDutyCount;
        return this;
    }

    public List<User> getUsersPreview() {
        return usersPreview;
    }

    public void setUsersPreview(List<User> usersPreview) {
        this.usersPreview = usersPreview;
    }

    public Role withUsersPreview(List<User> usersPreview) {
        this.usersPreview = usersPreview;
        return this;
    }

    @NonNull
    public String getLargeAvatar() {
        return largeAvatar;
    }

    public void setLargeAvatar(@NonNull String largeAvatar) {
        this.largeAvatar = largeAvatar;
    }

    @NonNull
    public String getSmallAvatar() {
        return smallAvatar;
    }

    public void setSmallAvatar(@NonNull String smallAvatar) {
        this.smallAvatar = smallAvatar;
    }

    /**
     * Each readValue must match the writeValue at the same position in writeToParcel; changing one
     * order without the other shifts every later field.
     */
    protected Role(Parcel in) {
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.title = ((String) in.readValue((String.class.getClassLoader())));
        this.code = ((String) in.readValue((String.class.getClassLoader())));
        // Level passes through readValue and writeValue, so it must be a type Parcel can handle
        // generically, such as Parcelable or Serializable; otherwise writeToParcel throws.
        this.level = ((Level) in.readValue((Level.class.getClassLoader())));
        this.parent = ((Level) in.readValue((Level.class.getClassLoader())));
        this.treeLevel = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.userCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.userOnDutyCount = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // Appends into the list made by the field initializer, which runs before this constructor
        // body, so the list is not null here.
        in.readList(this.usersPreview, (User.class.getClassLoader()));
    }

    public static final Creator<Role> CREATOR = new Creator<Role>() {
        @Override
        public Role createFromParcel(Parcel source) {
            return new Role(source);
        }

        @Override
        public Role[] newArray(int size) {
            return new Role[size];
        }
    };

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("id", id).append("title", title).append("code", code).append("level", level).append("parent", parent).append("treeLevel", treeLevel).append("userCount", userCount).append("userOnDutyCount", userOnDutyCount).append("usersPreview", usersPreview).toString();
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, in a different order. Equal roles therefore get equal
        // hash codes; the order changes only the hash value, not that consistency.
        return new HashCodeBuilder().append(userCount).append(id).append(title).append(level).append(treeLevel).append(usersPreview).append(userOnDutyCount).append(parent).append(code).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof rejects null and also accepts subclasses of Role.
        if ((other instanceof Role) == false) {
            return false;
        }
        Role rhs = ((Role) other);
        return new EqualsBuilder().append(userCount, rhs.userCount).append(id, rhs.id).append(title, rhs.title).append(level, rhs.level).append(treeLevel, rhs.treeLevel).append(usersPreview, rhs.usersPreview).append(userOnDutyCount, rhs.userOnDutyCount).append(parent, rhs.parent).append(code, rhs.code).isEquals();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue accepts null for every field, unlike writeInt, so a Role with missing values
        // can still be parceled.
        dest.writeValue(this.id);
        dest.writeValue(this.title);
        dest.writeValue(this.code);
        dest.writeValue(this.level);
        dest.writeValue(this.parent);
        dest.writeValue(this.treeLevel);
        dest.writeValue(this.userCount);
        dest.writeValue(this.userOnDutyCount);
        dest.writeList(this.usersPreview);
    }
}
