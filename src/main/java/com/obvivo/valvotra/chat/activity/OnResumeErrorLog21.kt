/*
 * An Rx error consumer that writes each throwable to the Android error log under the
 * ConversationFragment tag.
 */
package com.obvivo.valvotra.chat.activity

import android.util.Log
import io.reactivex.functions.Consumer

internal object OnResumeErrorLog21 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Log.e("ConversationFragment", "send button: ", e)
    }
}
