/*
 * Models a user account that Gson fills from JSON, Realm stores, and Android passes between
 * components as a Parcelable. Only seven fields are persisted: id as primary key, uid, username,
 * first and last name, job title and small avatar URL. These are read and written through the
 * realmGet$/realmSet$ accessors, while each @Ignore field lives only in memory and is touched
 * directly. Getters give defaults for unset flags, and the with* setters return the same instance
 * for chaining. Equality and hashing rest on the id alone, while sorting uses the display name.
 */
package com.obvivo.valvotra.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obvivo.valvotra.api.teams.Team;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_obvivo_rodio_api_UserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implementing the proxy interface lets the persisted fields be read and written through the
 * realmGet$/realmSet$ methods at the end of the class.
 */
public class User extends RealmObject implements Parcelable, Comparable<User>,
        com_obvivo_rodio_api_UserRealmProxyInterface {

    @Expose
    @Ignore
    @SerializedName("born")
    private String born;
    @Expose
    @Ignore
    @SerializedName("can_admin_drawers")
    private Boolean canAdminDrawers;
    @Expose
    @Ignore
    @SerializedName("can_post")
    private Boolean canPost;
    @Expose
    @Ignore
    @SerializedName("company_location")
    private CompanyLocation companyLocation;
    @Expose
    @Ignore
    @SerializedName("company_report_url")
    private String companyReportUrl;
    @Expose
    @Ignore
    @SerializedName("device_lock_trade_uid")
    private Object deviceLockTradeUid;
    @Expose
    @Ignore
    @SerializedName("email")
    private String email;
    /**
     * Unset means disabled; getIsScheduleEnabled turns null into false.
     */
    @Expose
    @Nullable
    @Ignore
    @SerializedName("enable_schedule")
    private Boolean enableSchedule;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @Ignore
    @SerializedName("gender")
    private String gender;
    @Expose
    @Ignore
    @SerializedName("hired")
    private String hired;
    /**
     * Primary key for the stored record and the sole basis of equals and hashCode; getId throws
     * while it is null.
     */
    @Expose
    @PrimaryKey
    @SerializedName("id")
    private Integer id;
    @Expose
    @Ignore
    @SerializedName("integrations")
    private List<Integration> integrations;
    @Expose
    @Ignore
    @SerializedName("is_active")
    private Boolean isActive;
    @Expose
    @Ignore
    @SerializedName("is_company_manager")
    private Boolean isCompanyManager;
    /**
     * Unlike the other flags, a null here reads as true through getIsOnDuty.
     */
    @Expose
    @Ignore
    @SerializedName("is_on_duty")
    private Boolean isOnDuty;
    @Expose
    @Ignore
    @SerializedName("is_verified")
    private Boolean isVerified;
    @Expose
    @SerializedName("job_title")
    private String jobTitle;
    @Expose
    @Ignore
    @SerializedName("large_avatar_full_url")
    private String largeAvatarFullUrl;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @Ignore
    @SerializedName("manager_report_url")
    private String managerReportUrl;
    @Expose
    @Ignore
    @SerializedName("mobile_phone")
    private String mobilePhone;
    @Expose
    @SerializedName("small_avatar_full_url")
    private String smallAvatarFullUrl;
    @Expose
    @Ignore
    @SerializedName("teams")
    private List<Team> teams;
    /**
     * Starts as "0" from the constructor, so it is non-null before JSON or a parcel overwrites it.
     */
    @NonNull
    @Expose
    @SerializedName("uid")
    private String uid;
    @Expose
    @Ignore
    @SerializedName("user_report_url")
    private String userReportUrl;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("is_onboard")
    @Ignore
    private Boolean isOnboard;

    @Expose
    @SerializedName("rodiobot_channel")
    @Ignore
    private Integer rodiobotChannel;

    @Expose
    @SerializedName("on_duty_opt")
    @Ignore
    private Boolean onDutyOpt;

    /**
     * Sets in-memory defaults so the list getters and the onboard, channel and drawer flags are
     * non-null on a fresh instance; any field absent from a parcel keeps these values.
     */
    public User() {
        // A managed instance is a RealmObjectProxy subclass, and its object context must be
        // injected before the realmSet$ call below runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Goes through the accessor rather than the field so a managed proxy records the value
        // too.
        realmSet$uid("0");
        this.teams = new ArrayList<>();
        this.isOnboard = false;
        this.rodiobotChannel = 0;
        this.onDutyOpt = false;
        this.integrations = new ArrayList<>();
        this.canAdminDrawers = false;
    }

    /**
     * Rebuilds a user from the 14 values writeToParcel writes, read back in exactly the same
     * order; reordering either side shifts every later value into the wrong field. Fields outside
     * that set, such as teams, gender or verified, come back as constructor defaults or null.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {

        @SuppressWarnings({
                "unchecked"
        })
        public User createFromParcel(Parcel in) {
            // Starting from the no-arg constructor gives the unparcelled fields their defaults
            // before the parcelled ones are applied.
            User instance = new User();
            instance.setLastName(((String) in.readValue((String.class.getClassLoader()))));
            instance.setUid(((String) in.readValue((String.class.getClassLoader()))));
            // In-memory-only fields are assigned directly, while persisted ones go through their
            // setters and so through the realmSet$ accessors.
            instance.largeAvatarFullUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.setId(((Integer) in.readValue((Integer.class.getClassLoader()))));
            instance.setSmallAvatarFullUrl(((String) in.readValue((String.class.getClassLoader()))));
            instance.email = ((String) in.readValue((String.class.getClassLoader())));
            instance.setJobTitle(((String) in.readValue((String.class.getClassLoader()))));
            instance.setUsername(((String) in.readValue((String.class.getClassLoader()))));
            instance.isActive = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
            instance.setFirstName(((String) in.readValue((String.class.getClassLoader()))));
            instance.mobilePhone = ((String) in.readValue((String.class.getClassLoader())));
            instance.canPost = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
            instance.isOnDuty = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
            // Overwrites the false default set by the constructor.
            instance.onDutyOpt = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
            return instance;
        }

        public User[] newArray(int size) {
            return (new User[size]);
        }
    };


    @Nullable
    public String getUserReportUrl() {
        return userReportUrl;
    }

    @Nullable
    public String getManagerReportUrl() {
        return managerReportUrl;
    }

    @Nullable
    public String getCompanyReportUrl() {
        return companyReportUrl;
    }

    @NonNull
    public Integer getRodiobotChannel() {
        return rodiobotChannel;
    }

    public void setRodiobotChannel(Integer rodiobotChannel) {
        this.rodiobotChannel = rodiobotChannel;
    }

    public List<Integration> getIntegrations() {
        return integrations;
    }

    /**
     * A null flag reads as not verified.
     */
    public boolean getVerified() {
        return isVerified != null ? isVerified : false;
    }

    public void setVerified(Boolean verified) {
        isVerified = verified;
    }

    @NonNull
    public User withVerified(boolean verified) {
        isVerified = verified;
        return this;
    }

    /**
     * Yields "Valvotra User" with id 0; uid stays at its "0" default.
     */
    @NonNull
    public static User createDummyUser() {
        return new User().withFirstName("Valvotra").withLastName("User").withId(0);
    }

    @NonNull
    public static User createDummyUser(int userId) {
        return new User().withFirstName("Valvotra").withLastName("User").withId(userId);
    }

    /**
     * Picks the first usable label: the full name, then the username, then the id as text, then
     * "null user". For example, with no names, no username and id 7, it returns "7".
     */
    @Override
    public String toString() {

        String fullName = getFullName();
        if (fullName != null && !fullName.isEmpty()) {
            return fullName;

        } else {
            if (getUsername() != null) {
                return getUsername();
            }

            // Reads the raw id rather than calling getId, which would throw when the id is null.
            if (realmGet$id() != null) {
                return Integer.toString(realmGet$id());
            }

            return "null user";
        }
    }

    @Nullable
    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }

    public User withUsername(String username) {
        realmSet$username(username);
        return this;
    }

    @Nullable
    public String getLastName() {
        return realmGet$lastName();
    }

    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    public User withLastName(String lastName) {
        realmSet$lastName(lastName);
        return this;
    }

    /**
     * Null, meaning absent from JSON, is treated as disabled.
     */
    @NonNull
    public Boolean getIsScheduleEnabled() {
        return enableSchedule != null ? enableSchedule : false;
    }

    @Nullable
    public String getBorn() {
        return born;
    }

    public void setBorn(String born) {
        this.born = born;
    }

    public User withBorn(String born) {
        this.born = born;
        return this;
    }

    @Nullable
    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public User withGender(String gender) {
        this.gender = gender;
        return this;
    }

    @Nullable
    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public User withIsActive(Boolean isActive) {
        this.isActive = isActive;
        return this;
    }

    /**
     * Throws IllegalStateException instead of returning null, so callers holding a user built
     * without an id, or after setId(null), must expect it.
     */
    public Integer getId() {
        if (realmGet$id() == null) {
            throw new IllegalStateException("User ID not set");
        }

        return realmGet$id();
    }

    public void setId(Integer id) {
        realmSet$id(id);
    }

    public User withId(Integer id) {
        realmSet$id(id);
        return this;
    }

    @Nullable
    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public User withUid(String uid) {
        realmSet$uid(uid);
        return this;
    }

    @Nullable
    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public User withMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
        return this;
    }

    @Nullable
    public String getLargeAvatarFullUrl() {
        return largeAvatarFullUrl;
    }

    public void setLargeAvatarFullUrl(String largeAvatarFullUrl) {
        this.largeAvatarFullUrl = largeAvatarFullUrl;
    }

    public User withLargeAvatarFullUrl(String largeAvatarFullUrl) {
        this.largeAvatarFullUrl = largeAvatarFullUrl;
        return this;
    }

    @Nullable
    public String getHired() {
        return hired;
    }

    public void setHired(String hired) {
        this.hired = hired;
    }

    public User withHired(String hired) {
        this.hired = hired;
        return this;
    }

    @Nullable
    public CompanyLocation getCompanyLocation() {
        return companyLocation;
    }

    public void setCompanyLocation(CompanyLocation companyLocation) {
        this.companyLocation = companyLocation;
    }

    public User withCompanyLocation(CompanyLocation companyLocation) {
        this.companyLocation = companyLocation;
        return this;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public User withEmail(String email) {
        this.email = email;
        return this;
    }

    @Nullable
    public String getFirstName() {
        return realmGet$firstName();
    }

    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    public User withFirstName(String firstName) {
        realmSet$firstName(firstName);
        return this;
    }

    /**
     * Returns the upper-cased first letter of the first name, so "ann" gives 'A'; it gives the
     * char value 0 when the first name is null or empty, and the last name is never used.
     */
    public char getFirstCharacter() {
        if (realmGet$firstName() != null && realmGet$firstName().length() > 0) {
            return Character.toUpperCase(realmGet$firstName().charAt(0));
        } else {
            return 0;
        }
    }

    /**
     * Joins the non-empty names with a single space, only when both are present. "Ann" and "Lee"
     * give "Ann Lee"; "" and "Lee" give "Lee" with no leading space; two nulls give "".
     */
    @NonNull
    public String getFullName() {
        String fullName = "";
        if (realmGet$firstName() != null && realmGet$firstName().length() > 0) {
            fullName += realmGet$firstName();
        }

        if (realmGet$lastName() != null && realmGet$lastName().length() > 0) {
            if (fullName.length() > 0) {
                fullName += " ";
            }

            fullName += realmGet$lastName();
        }

        return fullName;
    }

    @Nullable
    public Boolean getIsCompanyManager() {
        return isCompanyManager;
    }

    public void setIsCompanyManager(Boolean isCompanyManager) {
        this.isCompanyManager = isCompanyManager;
    }

    public User withIsCompanyManager(Boolean isCompanyManager) {
        this.isCompanyManager = isCompanyManager;
        return this;
    }

    /**
     * The constructor sets an empty list, but setTeams and withTeams store whatever they are
     * given.
     */
    @NonNull
    public List<Team> getTeams() {
        return teams;
    }

    public void setTeams(List<Team> teams) {
        this.teams = teams;
    }

    public User withTeams(List<Team> teams) {
        this.teams = teams;
        return this;
    }


    @Nullable
    public String getSmallAvatarFullUrl() {
        return realmGet$smallAvatarFullUrl();
    }

    public void setSmallAvatarFullUrl(String smallAvatarFullUrl) {
        realmSet$smallAvatarFullUrl(smallAvatarFullUrl);
    }

    public User withSmallAvatarFullUrl(String smallAvatarFullUrl) {
        realmSet$smallAvatarFullUrl(smallAvatarFullUrl);
        return this;
    }


    @Nullable
    public String getJobTitle() {
        return realmGet$jobTitle();
    }


    public void setJobTitle(String jobTitle) {
        realmSet$jobTitle(jobTitle);
    }


    public User withJobTitle(String jobTitle) {
        realmSet$jobTitle(jobTitle);
        return this;
    }

    @NonNull
    public User withCanPost(Boolean canPost) {
        this.canPost = canPost;
        return this;
    }

    /**
     * A null flag reads as on duty, the opposite of the other boolean getters.
     */
    @NonNull
    public Boolean getIsOnDuty() {
        return isOnDuty != null ? isOnDuty : true;
    }

    public void setIsOnDuty(Boolean isOnDuty) {
        this.isOnDuty = isOnDuty;
    }

    public User withIsOnDuty(Boolean isOnDuty) {
        this.isOnDuty = isOnDuty;
        return this;
    }

    /**
     * Null means the permission was not sent and is treated as not allowed.
     */
    public boolean canPost() {
        if (canPost == null) {
            return false;
        }

        return canPost;
    }

    /**
     * Orders by full name ignoring case and never consults the id, so two users with different ids
     * but the same name compare as 0 while equals reports them as different.
     */
    @Override
    public int compareTo(@NonNull User otherUser) {
        return getFullName().compareToIgnoreCase(otherUser.getFullName());
    }

    /**
     * True only when the other object is a User with a non-null id equal to this id. If the other
     * id is null the result is false even for the same instance, and a null id here against a set
     * id also gives false because Integer.equals(null) is false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof User) {
            User userObj = (User) obj;
            if (userObj.realmGet$id() != null) {
                return userObj.realmGet$id().equals(this.realmGet$id());
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // It hashes to the id value so equal users share a hash; a null id hashes to 0.
        return Objects.hashCode(realmGet$id());
    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 14 values in the order createFromParcel reads them; persisted fields are read through
     * realmGet$ so a managed proxy supplies its stored values.
     */
    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeValue(realmGet$lastName());
        dest.writeValue(realmGet$uid());
        dest.writeValue(largeAvatarFullUrl);
        dest.writeValue(realmGet$id());
        dest.writeValue(realmGet$smallAvatarFullUrl());
        dest.writeValue(email);
        dest.writeValue(realmGet$jobTitle());
        dest.writeValue(realmGet$username());
        dest.writeValue(isActive);
        dest.writeValue(realmGet$firstName());
        dest.writeValue(mobilePhone);
        dest.writeValue(canPost);
        dest.writeValue(isOnDuty);
        dest.writeValue(onDutyOpt);
    }



    /**
     * Lazily created shared instance returned by rodiobot(); it stays null until the first call.
     */
    private static User userRodiobot;

    /**
     * Returns the same object on every call, built once with id 1 and username "rodiobot", so any
     * change a caller makes is seen by all other callers.
     */
    public static User rodiobot() {
        if (userRodiobot == null) {

            // RODIOBOT system user
            userRodiobot = new User();
            userRodiobot.setId(1);
            userRodiobot.setUsername("rodiobot");
        }

        return userRodiobot;
    }

    /**
     * Non-null on fresh instances because the constructor sets false; setOnboard stores whatever
     * it is given.
     */
    @NonNull
    public Boolean getOnboard() {
        return isOnboard;
    }

    public void setOnboard(Boolean onboard) {
        isOnboard = onboard;
    }

    public User withOnboard(boolean b) {
        isOnboard = b;
        return this;
    }

    public Boolean getOnDutyOpt() {
        return onDutyOpt;
    }

    public void setOnDutyOpt(Boolean onDutyOpt) {
        this.onDutyOpt = onDutyOpt;
    }

    public Boolean getCanAdminDrawers() {
        return canAdminDrawers;
    }

    public void setCanAdminDrawers(Boolean canAdminDrawers) {
        this.canAdminDrawers = canAdminDrawers;
    }

    /**
     * The persisted-field accessors below are plain field reads and writes on an unmanaged object.
     * On a managed object the proxy subclass overrides them to use the database, which is why the
     * public getters and setters call them instead of touching the fields.
     */
    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$jobTitle() {
        return jobTitle;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public String realmGet$smallAvatarFullUrl() {
        return smallAvatarFullUrl;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$jobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$smallAvatarFullUrl(String smallAvatarFullUrl) {
        this.smallAvatarFullUrl = smallAvatarFullUrl;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }
}
