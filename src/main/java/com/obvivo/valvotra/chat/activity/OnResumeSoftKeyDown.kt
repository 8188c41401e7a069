/*
 * A predicate that passes editor action events meaning "submit": either the keyboard's send action
 * or a hardware Enter key press.
 */
package com.obvivo.valvotra.chat.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.jakewharton.rxbinding3.widget.TextViewEditorActionEvent
import io.reactivex.functions.Predicate

internal object OnResumeSoftKeyDown : Predicate<TextViewEditorActionEvent> {
    override fun test(event: TextViewEditorActionEvent): Boolean {
        val keyEvent = event.keyEvent
        // A hardware Enter arrives as IME_NULL with a key event. Only its ACTION_DOWN passes, so
        // the ACTION_UP of the same press does not pass a second time. A null key event with
        // IME_NULL is rejected.
        return event.actionId == EditorInfo.IME_ACTION_SEND ||
                (event.actionId == EditorInfo.IME_NULL
                        && keyEvent != null
                        && keyEvent.action == KeyEvent.ACTION_DOWN
                        && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)
    }
}
