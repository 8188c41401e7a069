/*
 * Holds one user's request for a role, with its status, id and creation time, filled from JSON by
 * Gson and passed between components as a Parcelable. The parcel constructor reads the fields in
 * the same order writeToParcel writes them. Equality and hashing rest on the id alone.
 */
package com.obvivo.valvotra.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class UserRoleRequest implements Parcelable {
    @SerializedName("user")
    @Expose
    private User requestingUser;
    /**
     * Expected to hold one of the Status constants.
     */
    @SerializedName("status")
    @Expose
    private @Status
    String status;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("role")
    @Expose
    private Role role;
    @SerializedName("created")
    @Expose
    private Date created;

    public static final Creator<UserRoleRequest> CREATOR = new Creator<UserRoleRequest>() {
        @Override
        public UserRoleRequest createFromParcel(Parcel in) {
            return new UserRoleRequest(in);
        }

        @Override
        public UserRoleRequest[] newArray(int size) {
            return new UserRoleRequest[size];
        }
    };

    /**
     * Must read in the same order as writeToParcel: user, status, id, role, created.
     */
    protected UserRoleRequest(Parcel in) {
        // The nested user comes back with only the subset of fields User writes to a parcel.
        requestingUser = in.readParcelable(User.class.getClassLoader());
        status = in.readString();
        // The primitive int is boxed into the Integer field, so a parcelled request always has an
        // id here.
        id = in.readInt();
        role = in.readParcelable(Role.class.getClassLoader());
        created = (Date) in.readValue(Date.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(requestingUser, flags);
        dest.writeString(status);
        // The Integer is unboxed for writeInt, so the id must be set before parcelling.
        dest.writeInt(id);
        dest.writeParcelable(role, flags);
        dest.writeValue(created);
    }

    public UserRoleRequest() {
    }

    public User getRequestingUser() {
        return requestingUser;
    }

    /**
     * Lists the three status strings; the annotation on its own adds no check on what value is
     * assigned.
     */
    public @interface Status {
        String PENDING = "pending";
        String APPROVED = "approved";
        String REJECTED = "rejected";
    }

    public @Status
    String getStatus() {
        return status;
    }

    public void setStatus(@Status String status) {
        this.status = status;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Role getRole() {
        return role;
    }

    public Date getCreated() {
        return created;
    }

    /**
     * Compares by id only, so the id must be non-null here; two requests with the same id are
     * equal whatever their status or role.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserRoleRequest that = (UserRoleRequest) o;
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        // Hashes the id alone to stay consistent with equals, so it also needs a non-null id.
        return id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
