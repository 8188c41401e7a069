package com.obvivo.valvotra.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether an email address is still free. A missing field reads as false.
 */
public class Availability {

    @SerializedName("available")
    @Expose
    private boolean available;

    public boolean getAvailable() {
        return available;
    }
}
