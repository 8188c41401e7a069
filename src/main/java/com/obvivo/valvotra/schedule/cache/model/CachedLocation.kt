/*
 * Stored location of a shift; all five fields are nullable.
 */
package com.obvivo.valvotra.schedule.cache.model

data class CachedLocation(
    val title: String?,
    val address: String?,
    val latitude: Float?,
    val longitude: Float?,
    val radius: Int?
)
