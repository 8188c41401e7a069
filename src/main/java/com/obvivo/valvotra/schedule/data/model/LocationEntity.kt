/*
 * Immutable value holding a location's title, address, coordinates and radius, each nullable.
 */
package com.obvivo.valvotra.schedule.data.model

data class LocationEntity(
        val title: String?,
        val address: String?,
        val latitude: Float?,
        val longitude: Float?,
        val radius: Int?
)
