/*
 * Numbers each event by its position within a run of consecutive events from the same view, then
 * passes it on as a CountedEvent to the injected AnalyticsInterface. The count and the last view
 * name persist between calls, and reset clears both.
 */
package com.obvivo.valvotra.analytics

import javax.inject.Inject

class ValvotraAnalytics @Inject
constructor(val analyticsInterface: AnalyticsInterface) {

    companion object {
        const val BULLETINS = "bulletins"
        const val TAP_PROFILE_AVATAR = "tap_profile_avatar"
        const val TAP_BULLETIN_ATTACHMENT = "tap_bulletin_attachment"
        const val TAP_RESPOND = "tap_respond"

        const val VIEW_NAME = "view_name"
        const val USER_UID = "user_uid"
        const val ACTION_NUMBER = "action_number"
    }

    var actionCount = 0
    var viewName: String? = null

    fun logEvent(event: AnalyticsEvent) {
        // Example: events from views A, A, B, A are numbered 0, 1, 0, 0.
        if (event.viewName == viewName) {
            // Same view, so count actions
            actionCount++
        } else {
            // Different view, so reset count
            viewName = event.viewName
            actionCount = 0
        }
        analyticsInterface.logEvent(AnalyticsEvent.CountedEvent(event.eventName, event.viewName, actionCount))
    }

    fun reset() {
        actionCount = 0
        // Event view names are non-null, so the first event after a reset never matches null and
        // starts again at 0.
        viewName = null
    }
}
