/*
 * Builds a request body whose serialized "users" field holds only the ids of the given users, in
 * the list's own order; an empty list yields an empty array.
 */
package com.obvivo.valvotra.api.teams;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obvivo.valvotra.api.User;

import java.util.ArrayList;
import java.util.List;

public class GroupChannelUsersListRequestBody {
    @Expose
    @SerializedName("users")
    private List<Integer> users = new ArrayList<>();

    public GroupChannelUsersListRequestBody(List<User> users) {
        for(User user: users) {
            this.users.add(user.getId());
        }
    }

    public @NonNull List<Integer> getUserIds() {
        return this.users;
    }

}
