/*
 * An Rx error consumer that drops every throwable it receives, logging nothing.
 */
package com.obvivo.valvotra.chat.activity

import io.reactivex.functions.Consumer

internal object OnResumeIgnoreError27 : Consumer<Throwable> {
    override fun accept(it: Throwable) {}
}
