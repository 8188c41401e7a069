/*
 * Maps a text change event to true when the new text has at least one character, and to false when
 * it is empty.
 */
package com.obvivo.valvotra.chat.activity

import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent
import io.reactivex.functions.Function

internal object OnResumeNonEmptyText : Function<TextViewTextChangeEvent, Boolean> {
    override fun apply(it: TextViewTextChangeEvent): Boolean  = it.text.length > 0
}
