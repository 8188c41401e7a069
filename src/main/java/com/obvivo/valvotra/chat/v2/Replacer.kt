/*
 * Works like Matcher.appendReplacement and appendTail but takes CharSequence replacements, so
 * spans inside them survive. The call order is find, then getMention and appendReplacement for
 * each match, then appendTail once; appendPos marks where copying resumes. Example: if the pattern
 * matches "@x" at 2..4 in "a @x b", the output is "a ", then the replacement, then " b".
 */
package com.obvivo.valvotra.chat.v2

import android.text.SpannableStringBuilder
import java.util.regex.Matcher
import java.util.regex.Pattern

// Copies the input into a SpannableStringBuilder piece by piece, swapping each mention match for a replacement
class Replacer (private val input: CharSequence){

    private val pattern: Pattern = LassoChatService.getPatternMention()
    private val matcher: Matcher = pattern.matcher(input)
    private var appendPos = 0

    fun find(): Boolean {
        return matcher.find()
    }

    fun getMention(): CharSequence {
        return matcher.toMatchResult().group()
    }

    fun appendReplacement(sb: SpannableStringBuilder, repl: CharSequence) {
        if (matcher.toMatchResult().start() > appendPos) {
            sb.append(input, appendPos, matcher.toMatchResult().start())
        }
        sb.append(repl)
        appendPos = matcher.toMatchResult().end()
    }

    fun appendTail(sb: SpannableStringBuilder) {
        if (appendPos < input.length) {
            sb.append(input, appendPos, input.length)
        }
    }
}
