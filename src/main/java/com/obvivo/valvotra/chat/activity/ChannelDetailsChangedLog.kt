/*
 * Supplies a fixed log message as a function, returning the same text on every call.
 */
package com.obvivo.valvotra.chat.activity

internal object ChannelDetailsChangedLog : () -> String {
    override fun invoke(): String  = "channel details changed"
}
