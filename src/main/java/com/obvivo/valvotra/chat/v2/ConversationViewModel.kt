package com.obvivo.valvotra.chat.v2

/**
 * Typing-indicator timeout; its unit is set by the code that uses it.
 */
const val TYPING_TIMEOUT: Long = 4
