/*
 * Function object that reports any Throwable it receives to Crashlytics and returns nothing.
 */
package com.obvivo.valvotra.sso.view

import com.crashlytics.android.Crashlytics

private object SmsErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Crashlytics.logException(error)
    }
}
