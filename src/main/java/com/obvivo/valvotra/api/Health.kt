/*
 * Health status decoded by Gson, mapping maintenance_mode onto maintenanceMode.
 */
package com.obvivo.valvotra.api

import com.google.gson.annotations.SerializedName

data class Health(
    @SerializedName("maintenance_mode") val maintenanceMode: Boolean
)
