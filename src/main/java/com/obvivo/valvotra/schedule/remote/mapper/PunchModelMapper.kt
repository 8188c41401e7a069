/*
 * Converts punch entities into the request model sent when posting a punch; the reverse direction
 * is not supported.
 */
package com.obvivo.valvotra.schedule.remote.mapper

import com.obvivo.valvotra.schedule.data.model.PunchEntity
import com.obvivo.valvotra.schedule.remote.model.PunchModel
import javax.inject.Inject

class PunchModelMapper @Inject constructor() : ModelMapper<PunchModel, PunchEntity> {
    /**
     * Every call throws UnsupportedOperationException; only mapToModel is usable.
     */
    override fun mapFromModel(model: PunchModel): PunchEntity = throw UnsupportedOperationException()

    /**
     * Copies each field unchanged; only the names lat and lng become latitude and longitude.
     */
    fun mapToModel(entity: PunchEntity): PunchModel = PunchModel(
            timestamp = entity.timestamp,
            latitude = entity.lat,
            longitude = entity.lng,
            comment = entity.comment,
            shiftDetailUid = entity.shiftDetailUid,
            meta = entity.meta,
            geofenceWarning = entity.geofenceWarning,
            offline = entity.offline
    )
}
