/*
 * Carries a user and whether that user is typing.
 */
package com.obvivo.valvotra.chat.v2

import com.obvivo.valvotra.api.User

data class TypingBubble(val user : User, val isTyping : Boolean) : TypingIndicator()
