package com.obvivo.valvotra.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of roles. A page without the key gives null.
 */
public class Roles {

    @SerializedName("roles")
    @Expose
    private List<Role> roles;

    public List<Role> getRoles() {
        return roles;
    }
}
