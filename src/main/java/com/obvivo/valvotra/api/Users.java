package com.obvivo.valvotra.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of users with the number of pages, counted from 1.
 */
public class Users {

    @SerializedName("users")
    @Expose
    private List<User> users = new ArrayList<>();
    @SerializedName("page_count")
    @Expose
    private int pageCount;

    public List<User> getUsers() {
        return users;
    }

    public int getPageCount() {
        return pageCount;
    }
}
