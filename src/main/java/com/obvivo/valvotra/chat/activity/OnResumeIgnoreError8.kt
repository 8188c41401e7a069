/*
 * An Rx error consumer that silently discards every throwable it receives.
 */
package com.obvivo.valvotra.chat.activity

import io.reactivex.functions.Consumer

internal object OnResumeIgnoreError8 : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
}
