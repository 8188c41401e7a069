/*
 * SQL for the shiftDetails table: full listing, lookup by uid, deletion by uid list, by state list
 * or of every row, and a status update.
 */
package com.obvivo.valvotra.schedule.cache.db

object ShiftDetailDbConstants {
    const val TABLE_NAME = "shiftDetails"
    private const val COLUMN_UID = "uid"
    private const val COLUMN_STATE = "state"
    private const val COLUMN_TIMESTAMP = "punchTimeStamp"
    const val QUERY_SHIFT_DETAILS = "SELECT * FROM $TABLE_NAME";
    const val QUERY_SHIFT_DETAIL_WITH_ID = "SELECT * From $TABLE_NAME WHERE $COLUMN_UID = :uid"
    const val DELETE_ALL_SHIFT_DETAILS = "DELETE FROM $TABLE_NAME"
    const val DELETE_SHIFT_DETAILS_WITH_UIDS = "DELETE FROM $TABLE_NAME WHERE $COLUMN_UID IN (:uids)"
    /**
     * Removes every detail whose state is in the list; Room binds one parameter per element.
     */
    const val DELETE_SHIFT_DETAILS_WITH_STATES = "DELETE FROM $TABLE_NAME WHERE $COLUMN_STATE IN (:states)"
    /**
     * Sets the state and punchTimeStamp together for a single uid; the Date is stored through
     * Converters as epoch milliseconds.
     */
    const val UPDATE_SHIFT_DETAIL_STATUS = "UPDATE $TABLE_NAME SET $COLUMN_STATE = :state, $COLUMN_TIMESTAMP = :timeStamp WHERE $COLUMN_UID = :uid"
}
