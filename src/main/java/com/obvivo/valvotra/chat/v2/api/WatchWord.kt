/*
 * Data class wrapping a single word, so equality compares the word.
 */
package com.obvivo.valvotra.chat.v2.api

data class WatchWord(val word: String)
