/*
 * Analytics event carrying an event name and a view name; the counted subclass adds an action
 * number.
 */
package com.obvivo.valvotra.analytics

open class AnalyticsEvent(open val eventName: String, open val viewName: String) {
    data class CountedEvent(override val eventName: String, override val viewName: String, val actionNumber: Int) : AnalyticsEvent(eventName, viewName)
}
