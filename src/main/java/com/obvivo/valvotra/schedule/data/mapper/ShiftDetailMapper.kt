/*
 * Turns a shift detail entity into a domain Detail. It first derives a ShiftState from the punch
 * state and the availability window, then picks the Detail subtype from the category string.
 * ShiftMapper calls the location-taking method so each detail carries its shift's location, while
 * the interface method passes no location.
 */
package com.obvivo.valvotra.schedule.data.mapper

import com.obvivo.valvotra.schedule.data.model.ShiftDetailEntity
import com.obvivo.valvotra.schedule.domain.model.Detail
import com.obvivo.valvotra.schedule.domain.model.Location
import com.obvivo.valvotra.schedule.domain.model.ShiftState
import com.obvivo.valvotra.schedule.remote.model.PunchState
import java.util.Date
import javax.inject.Inject

class ShiftDetailMapper @Inject constructor() : EntityMapper<ShiftDetailEntity, Detail> {

    override fun mapFromEntity(entity: ShiftDetailEntity): Detail {
        return mapFromEntityWithLocation(entity, null)
    }

    fun mapFromEntityWithLocation(entity: ShiftDetailEntity, location: Location?): Detail {
        // The window is checked against the current clock, so mapping the same entity at different
        // times can give different states.
        val state =
            when (entity.state) {
                PunchState.Available -> {
                    val now = Date()
                    // With neither bound set, an Available punch state stays Available.
                    if (entity.availableStartDate == null && entity.availableEndDate == null) {
                        ShiftState.Available
                    } else if (entity.availableStartDate != null && entity.availableEndDate != null && now.after(
                            entity.availableStartDate
                        ) && now.before(
                            entity.availableEndDate
                        )
                    ) {
                        // Both bounds set: Available only strictly between them; e.g. start 9:00,
                        // end 17:00 and now 12:00 gives Available, while now exactly 9:00 or 18:00
                        // gives Unavailable.
                        ShiftState.Available
                    } else if (entity.availableStartDate != null && entity.availableEndDate == null && now.after(
                            entity.availableStartDate
                        )
                    ) {
                        // Only a start bound: Available once now is strictly after it, with no
                        // upper limit.
                        ShiftState.Available
                    } else if (entity.availableEndDate != null && entity.availableStartDate == null && now.before(
                            entity.availableEndDate
                        )
                    ) {
                        // Only an end bound: Available while now is strictly before it.
                        ShiftState.Available
                    } else {
                        // Reached when the window has not opened yet or has already closed.
                        ShiftState.Unavailable
                    }
                }
                PunchState.Success -> {
                    ShiftState.Success(entity.punchTimeStamp)
                }
                PunchState.Failed -> {
                    ShiftState.Error(entity.punchTimeStamp)
                }
                else -> {
                    // Every other punch state value counts as Available, and the availability
                    // dates are ignored.
                    ShiftState.Available
                }
            }

        // "link" and "unscheduled" select their own subtypes, and any other category value yields
        // a PunchDetail.
        return when (entity.category) {
            "link" -> {
                // Link details add the external flag and both URIs, which default to false and
                // empty strings when null.
                Detail.LinkDetail(
                    entity.shiftUid,
                    entity.uid,
                    entity.title ?: "",
                    entity.description ?: "",
                    entity.buttonText,
                    entity.icon,
                    state,
                    entity.startDate,
                    entity.endDate,
                    entity.availableStartDate,
                    entity.availableEndDate,
                    entity.meta,
                    false,
                    entity.position,
                    location,
                    entity.external ?: false,
                    entity.uri ?: "",
                    entity.offlineUri ?: ""
                )
            }
            "unscheduled" -> {
                // An unscheduled detail keeps only uid, description, state, meta and position, so
                // the shift uid, title, dates and location are dropped.
                Detail.UnscheduledDetail(
                    entity.uid,
                    entity.description ?: "",
                    state,
                    entity.meta,
                    entity.position
                )
            }
            else -> {
                Detail.PunchDetail(
                    entity.shiftUid,
                    entity.uid,
                    entity.title ?: "",
                    entity.description ?: "",
                    entity.buttonText,
                    entity.icon,
                    state,
                    entity.startDate,
                    entity.endDate,
                    entity.availableStartDate,
                    entity.availableEndDate,
                    entity.meta,
                    false,
                    entity.position,
                    location
                )
            }
        }
    }

    override fun mapToEntity(domain: Detail): ShiftDetailEntity {
        throw UnsupportedOperationException()
    }
}
