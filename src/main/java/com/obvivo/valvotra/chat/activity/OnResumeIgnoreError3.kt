/*
 * An Rx error consumer that ignores each throwable, leaving no log.
 */
package com.obvivo.valvotra.chat.activity

import io.reactivex.functions.Consumer

internal object OnResumeIgnoreError3 : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
}
