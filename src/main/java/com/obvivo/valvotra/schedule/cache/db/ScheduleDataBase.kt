/*
 * Room database holding cached shifts, shift details, punches and config, with Converters
 * registered for Date and PunchState columns. getInstance lazily builds one shared instance using
 * double-checked locking on a private lock, and stop closes and clears it under the same lock. The
 * file name includes the user id, but while an instance exists it is returned regardless of the
 * user passed. Callers must call stop before a different user's database can be opened.
 */
package com.obvivo.valvotra.schedule.cache.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.obvivo.valvotra.api.User
import com.obvivo.valvotra.schedule.cache.dao.CachedPunchDao
import com.obvivo.valvotra.schedule.cache.dao.CachedShiftDao
import com.obvivo.valvotra.schedule.cache.dao.CachedShiftDetailDao
import com.obvivo.valvotra.schedule.cache.dao.DbConfigDao
import com.obvivo.valvotra.schedule.cache.model.CachedPunch
import com.obvivo.valvotra.schedule.cache.model.CachedShift
import com.obvivo.valvotra.schedule.cache.model.CachedShiftDetail
import com.obvivo.valvotra.schedule.cache.model.DbConfig

@TypeConverters(Converters::class)
@Database(
    entities = [
        CachedShift::class,
        CachedShiftDetail::class,
        CachedPunch::class,
        DbConfig::class
   ],
   version = 7

)
abstract class ScheduleDataBase : RoomDatabase() {

    abstract fun cachedShiftDao(): CachedShiftDao

    abstract fun cachedShiftDetailDao(): CachedShiftDetailDao

    abstract fun cachedPunchDao(): CachedPunchDao

    abstract fun dbConfigDao(): DbConfigDao

    companion object {

        /**
         * Volatile so a thread reading outside the lock sees a fully published instance.
         */
        @Volatile
        private var INSTANCE: ScheduleDataBase? = null

        private val lock = Any()

        fun getInstance(context: Context, user: User): ScheduleDataBase {

            val current = INSTANCE
            if (current == null) {

                synchronized(lock) {

                    // Rechecked inside the lock because another thread may have built the instance
                    // while this one waited.
                    if (INSTANCE == null) {

                        // For user id 42 the file is 42-schedule.db; on a version change without a
                        // migration, Room drops and recreates the tables, losing cached data.
                        INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            ScheduleDataBase::class.java,
                            "${user.id}-schedule.db"
                        ).fallbackToDestructiveMigration()
                            .build()
                    }

                    return INSTANCE as ScheduleDataBase
                }
            }

            return current
        }
    }

    /**
     * Closes the shared instance, not necessarily this object, and nulls it so the next
     * getInstance builds a fresh database.
     */
    fun stop() {

        synchronized(lock) {
            INSTANCE?.close()
            INSTANCE = null
        }
    }
}
