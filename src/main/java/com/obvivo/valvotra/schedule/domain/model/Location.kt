/*
 * Models where a shift happens: no location, a named address, or an address with GPS coordinates
 * and an optional radius that can become a platform location.
 */
package com.obvivo.valvotra.schedule.domain.model

sealed class Location(open val title: String = "", open val address: String = "") {

  object NoLocation : Location()

  data class NamedLocation(override val title: String, override val address: String) :
    Location(title, address)

  data class GpsLocation(
    override val title: String,
    override val address: String,
    val latitude: Float,
    val longitude: Float,
    val radius: Int?
  ) :
    Location(title, address) {

    fun toAndroidLocation(): android.location.Location {
      // Only latitude and longitude are set, widened from Float to Double; title, address and
      // radius are not carried over.
      return android.location.Location("").apply {
        latitude = this@GpsLocation.latitude.toDouble()
        longitude = this@GpsLocation.longitude.toDouble()
      }
    }
  }

}
