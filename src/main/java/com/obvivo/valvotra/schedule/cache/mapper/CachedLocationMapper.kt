/*
 * Copies the five location fields between the cached and data forms and accepts a null source in
 * either direction.
 */
package com.obvivo.valvotra.schedule.cache.mapper

import com.obvivo.valvotra.schedule.cache.model.CachedLocation
import com.obvivo.valvotra.schedule.data.model.LocationEntity

import javax.inject.Inject

/**
 * Both type arguments are nullable, but each method still returns a non-null object.
 */
class CachedLocationMapper @Inject constructor(): CacheMapper<CachedLocation?, LocationEntity?> {
    /**
     * A null cached value gives a LocationEntity whose five fields are all null, not a null
     * result.
     */
    override fun mapFromCached(cached: CachedLocation?): LocationEntity {
        return LocationEntity(
            title = cached?.title,
            address = cached?.address,
            latitude = cached?.latitude,
            longitude = cached?.longitude,
            radius = cached?.radius
        )
    }

    /**
     * A null entity likewise becomes a CachedLocation with every field null.
     */
    override fun mapToCached(entity: LocationEntity?): CachedLocation {
        return CachedLocation(
            title = entity?.title,
            address = entity?.address,
            latitude = entity?.latitude,
            longitude = entity?.longitude,
            radius = entity?.radius
        )
    }
}
