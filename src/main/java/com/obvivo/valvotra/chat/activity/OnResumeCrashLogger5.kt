/*
 * An Rx error consumer that logs each received throwable to Crashlytics as non-fatal.
 */
package com.obvivo.valvotra.chat.activity

import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

internal object OnResumeCrashLogger5 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Crashlytics.logException(e)
    }
}
