package com.obvivo.valvotra.bulletin.ui

import com.obvivo.valvotra.connection.event.BulletinsNeedResponseEvent
import com.obvivo.valvotra.connection.event.BulletinsNotificationCountChangedEvent
import com.obvivo.valvotra.di.PerUserSession

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import javax.inject.Inject

/**
 * While the main screen is resumed, turns the number of bulletins waiting for an answer into the
 * text of the bulletins tab badge: the count, or "" for none. The count is sticky, so resuming
 * applies the latest one at once.
 */
@PerUserSession
class BulletinNotificationHandler @Inject constructor() {

    private val eventBus = EventBus.getDefault()

    fun onViewResumed() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    fun onViewPaused() {
        eventBus.unregister(this)
    }

    @Subscribe(sticky = true)
    fun onNeedResponseCountChanged(event: BulletinsNeedResponseEvent) {
        val text = if (event.num > 0) event.num.toString() else ""
        eventBus.post(BulletinsNotificationCountChangedEvent(text))
    }
}
