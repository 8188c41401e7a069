/*
 * SQL for the shifts table: ordered listing, lookup by uid, and deletion of all rows, one uid or a
 * list of uids.
 */
package com.obvivo.valvotra.schedule.cache.db

object ShiftDbConstants {
    const val TABLE_NAME = "shifts"
    private const val COLUMN_UID = "uid"
    private const val COLUMN_START = "startDate"
    private const val COLUMN_POSITION = "position"
    /**
     * Shifts sort by position ascending, then by startDate ascending; two shifts at position 1
     * appear in start order.
     */
    const val QUERY_SHIFTS = "SELECT * FROM $TABLE_NAME ORDER BY $COLUMN_POSITION ASC, $COLUMN_START";
    const val QUERY_SHIFT_WITH_ID = "Select * From $TABLE_NAME WHERE $COLUMN_UID = :uid"
    const val DELETE_SHIFTS = "DELETE FROM $TABLE_NAME"
    const val DELETE_SHIFT = "DELETE FROM $TABLE_NAME WHERE $COLUMN_UID = :uid"
    const val DELETE_SHIFTS_WITH_UIDS = "DELETE FROM $TABLE_NAME WHERE $COLUMN_UID IN (:uids)"
}
