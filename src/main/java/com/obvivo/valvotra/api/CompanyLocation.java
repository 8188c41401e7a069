package com.obvivo.valvotra.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The company location a user belongs to, as an object in the user JSON.
 */
public class CompanyLocation {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
}
