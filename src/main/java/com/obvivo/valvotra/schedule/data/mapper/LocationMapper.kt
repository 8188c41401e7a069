/*
 * Converts a nullable data-layer location record into one of three domain Location variants,
 * chosen by which fields are present, with a missing title or address becoming an empty string.
 */
package com.obvivo.valvotra.schedule.data.mapper

import com.obvivo.valvotra.schedule.data.model.LocationEntity
import com.obvivo.valvotra.schedule.domain.model.Location
import javax.inject.Inject

class LocationMapper @Inject constructor() : EntityMapper<LocationEntity?, Location> {

    override fun mapFromEntity(entity: LocationEntity?): Location {
        return if (entity == null) {
            Location.NoLocation
        } else {
            // Both coordinates must be non-null for a GPS location; e.g. a latitude with no
            // longitude falls through to a named location and the radius is dropped.
            if (entity.latitude != null && entity.longitude != null) {
                Location.GpsLocation(
                    entity.title ?: "",
                    entity.address ?: "",
                    entity.latitude,
                    entity.longitude,
                    entity.radius
                )
            } else {
                Location.NamedLocation(entity.title ?: "", entity.address ?: "")
            }
        }
    }

    override fun mapToEntity(domain: Location): LocationEntity? {
        throw UnsupportedOperationException()
    }
}
