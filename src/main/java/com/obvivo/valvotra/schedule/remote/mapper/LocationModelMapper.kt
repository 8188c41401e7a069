package com.obvivo.valvotra.schedule.remote.mapper

import com.obvivo.valvotra.schedule.data.model.LocationEntity
import com.obvivo.valvotra.schedule.remote.model.LocationModel
import javax.inject.Inject

class LocationModelMapper @Inject constructor() : ModelMapper<LocationModel?, LocationEntity?> {
    /**
     * This never returns null. A null model still yields an entity whose fields are all null.
     */
    override fun mapFromModel(model: LocationModel?): LocationEntity? = LocationEntity(
            title = model?.title,
            address = model?.address,
            latitude = model?.latitude,
            longitude = model?.longitude,
            radius = model?.radius
    )
}
