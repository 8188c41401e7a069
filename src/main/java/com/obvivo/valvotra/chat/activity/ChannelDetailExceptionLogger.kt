/*
 * Forwards each throwable it is invoked with to Crashlytics as a logged exception.
 */
package com.obvivo.valvotra.chat.activity

import com.crashlytics.android.Crashlytics

internal object ChannelDetailExceptionLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Crashlytics.logException(e)
    }
}
