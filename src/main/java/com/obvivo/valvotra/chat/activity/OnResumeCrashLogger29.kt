/*
 * An Rx error consumer that sends every throwable to Crashlytics as a non-fatal exception.
 */
package com.obvivo.valvotra.chat.activity

import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

internal object OnResumeCrashLogger29 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Crashlytics.logException(it)
    }
}
