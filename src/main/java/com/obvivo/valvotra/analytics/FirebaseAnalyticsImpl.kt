/*
 * Sends analytics events to Firebase Analytics under the event's name, with a parameter bundle
 * that holds the injected user's uid, the view name and, for counted events only, the action
 * number, all under the key names defined in ValvotraAnalytics.
 */
package com.obvivo.valvotra.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.obvivo.valvotra.api.User
import javax.inject.Inject

class FirebaseAnalyticsImpl @Inject constructor(val firebase: FirebaseAnalytics, val user: User) : AnalyticsInterface {

    override fun logEvent(event: AnalyticsEvent) {
        val bundle = Bundle()
        bundle.putString(ValvotraAnalytics.USER_UID, user.uid)
        if (event is AnalyticsEvent.CountedEvent) {
            bundle.putInt(ValvotraAnalytics.ACTION_NUMBER, event.actionNumber)
        }
        bundle.putString(ValvotraAnalytics.VIEW_NAME, event.viewName)
        firebase.logEvent(event.eventName, bundle)
    }
}
