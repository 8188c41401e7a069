/*
 * An Rx error consumer that discards every throwable without logging it.
 */
package com.obvivo.valvotra.chat.activity

import io.reactivex.functions.Consumer

internal object OnResumeIgnoreError23 : Consumer<Throwable> {
    override fun accept(it: Throwable) {}
}
