/*
 * Event that carries an on-duty flag and passes fixed arguments to LocalNotificationEvent.
 */
package com.obvivo.valvotra.connection.event

open class LocalNotificationOffDutyEvent(
        val onDuty: Boolean
) : LocalNotificationEvent("", 4)
