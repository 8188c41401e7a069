/*
 * Converts between two forms of a user mention: encoded mention text matched by the chat service's
 * mention pattern, and display text where each mention is an "@name" span. The User span set
 * during display conversion is what replaceUserSpans reads to rebuild the encoded text.
 */
package com.obvivo.valvotra.chat.v2

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.obvivo.valvotra.R
import com.obvivo.valvotra.api.User
import com.obvivo.valvotra.chat.Mention

object Mentions {

    fun replaceRfcAtMentionsWithSpannable(context: Context, message: String, chatService: LassoChatService?): CharSequence {
        val sb = SpannableStringBuilder()
        val replacer = Replacer(message)

        while (replacer.find()) {
            val mention: Mention? = LassoChatService.parseAtMention(replacer.getMention(), chatService)
            if (mention != null) {
                val spannableString = SpannableString("@" + mention.name)
                spannableString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.brandPrimary)),
                        0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(UserInfoClick(context, mention.id), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (chatService != null) {
                    spannableString.setSpan(chatService.getUser(mention.id), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                replacer.appendReplacement(sb, spannableString)
            } else {
                replacer.appendReplacement(sb, "@Valvotra User")
            }
        }
        replacer.appendTail(sb)
        return sb
    }

    fun replaceUserSpans(spannable: Spanned): CharSequence {
        val userSpans = spannable.getSpans(0, spannable.length - 1, User::class.java)
        var i = 0
        val sb = StringBuilder()

        for (span in userSpans) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            if (i < start) {
                sb.append(spannable.subSequence(i, start))
            }
            sb.append(LassoChatService.createAtMention(span))
            i = end
        }
        val textLength = spannable.length
        if (i < textLength) {
            sb.append(spannable.subSequence(i, textLength))
        }
        return sb
    }
}
