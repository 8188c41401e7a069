/*
 * Lets a multi-token autocomplete field find tokens that start at a delimiter preceded by
 * whitespace and end at the next delimiter. Existing User spans act as finished tokens that a
 * backward search never crosses. A completed token gets a trailing space, with its spans copied
 * over.
 */
package com.obvivo.valvotra.chat

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.widget.MultiAutoCompleteTextView

import com.obvivo.valvotra.api.User

class AutoCompleteTokenizer(private val tokenDelimiters: Array<Char>) : MultiAutoCompleteTextView.Tokenizer {

    /**
     * True when pos lies at or before the end of any User span, meaning the backward walk has
     * reached an earlier token.
     */
    private fun isInOtherToken(tokenEnds: List<Int>, pos: Int): Boolean {
        for (end in tokenEnds) {
            if (pos <= end) {
                return true
            }
        }
        return false
    }

    override fun findTokenStart(text: CharSequence, cursor: Int): Int {
        var i = cursor - 1
        if (i < 0)
            return 0

        val tokenEnds: List<Int> = if (text is Spannable) {
            val userSpans = text.getSpans(0, cursor, User::class.java)
            userSpans.indices.map { text.getSpanEnd(userSpans[it]) }
        } else {
            listOf()
        }

        // Example with delimiter '@': in "hi @bo" with cursor 6, the walk goes 5, 4, 3 and stops
        // at 3 because '@' follows a space, so the token includes the delimiter. Without a match,
        // it stops at 0 or at a span end.
        while (i > 0 && !isInOtherToken(tokenEnds, i)) {
            if (tokenDelimiters.contains(text[i]) && Character.isWhitespace(text[i - 1])) {
                break
            }
            i--
        }

        return i
    }

    override fun findTokenEnd(text: CharSequence, cursor: Int): Int {

        val len = text.length
        var i = cursor

        while (i < len) {
            if (tokenDelimiters.contains(text[i])) {
                // Returns the index of the first delimiter at or after cursor, or the
                // length if there is none.
                return i
            }
            i++
        }

        return len
    }

    override fun terminateToken(text: CharSequence): CharSequence {
        val i = text.length

        if (i > 0 && text[i - 1] == ' ') {
            return text
        } else {
            return if (text is Spanned) {
                val sp = SpannableString("$text ")
                TextUtils.copySpansFrom(text, 0, text.length,
                        Any::class.java, sp, 0)
                sp
            } else {
                "$text "
            }
        }
    }

    companion object {
        private const val TAG = "AutoCompleteTokenizer"
    }

}
