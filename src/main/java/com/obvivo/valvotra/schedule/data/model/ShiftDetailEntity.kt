/*
 * Carries one shift detail, such as its punch state, time windows, punch timestamp and links, and
 * leaves every field nullable except uid and position.
 */
package com.obvivo.valvotra.schedule.data.model

import com.obvivo.valvotra.schedule.remote.model.PunchState
import java.util.Date

/**
 * Data class equality compares every field, and that comparison decides which entries count as
 * duplicates in ShiftEntity's detail set.
 */
data class ShiftDetailEntity(
    val shiftUid: String?,
    val uid: String,
    val title: String?,
    val state: PunchState?,
    val category: String?,
    val description: String?,
    val buttonText: String?,
    val icon: String?,
    val startDate: Date?,
    val endDate: Date?,
    val availableStartDate: Date?,
    val availableEndDate: Date?,
    val punchTimeStamp: Date?,
    val meta: String?,
    val position: Int,
    val external: Boolean?,
    val uri: String?,
    val offlineUri: String?,
)
