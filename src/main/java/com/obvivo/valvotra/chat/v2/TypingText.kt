/*
 * A typing state given as plain text rather than a user.
 */
package com.obvivo.valvotra.chat.v2

data class TypingText(val text: String) : TypingIndicator()
