package com.obvivo.valvotra.analytics

interface AnalyticsInterface {

    /**
     * ValvotraAnalytics always passes a CountedEvent here, whatever event it was given.
     */
    fun logEvent(event: AnalyticsEvent)
}
