/*
 * Holds a titled, addressed location with coordinates and a radius, all nullable.
 */
package com.obvivo.valvotra.schedule.remote.model

data class LocationModel(
    val title: String?,
    val address: String?,
    val latitude: Float?,
    val longitude: Float?,
    val radius: Int?
)
