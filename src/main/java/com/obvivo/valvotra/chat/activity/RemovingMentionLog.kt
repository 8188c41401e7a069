/*
 * Builds a log message with the given user's full name, formatted only when the function is
 * invoked.
 */
package com.obvivo.valvotra.chat.activity

import com.obvivo.valvotra.api.User

internal class RemovingMentionLog(private val user: User) : () -> String {
    override fun invoke(): String  = "Removing ${user.fullName}"
}
