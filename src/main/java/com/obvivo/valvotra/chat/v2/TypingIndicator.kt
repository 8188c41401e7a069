/*
 * Closed base for typing states, such as TypingBubble and TypingText.
 */
package com.obvivo.valvotra.chat.v2

sealed class TypingIndicator {
}
