/*
 * An empty class with no annotations or members; it contributes no bindings.
 */
package com.obvivo.valvotra.schedule.injection

class ScheduleDataStoreModule {

}
