/*
 * Gson model carrying one exposed valid flag that defaults to false.
 */
package com.obvivo.valvotra.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PhoneCheckStatus {
    @SerializedName("valid")
    @Expose
    var valid = false
}
