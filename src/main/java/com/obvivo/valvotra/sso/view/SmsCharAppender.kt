/*
 * Consumer that appends each received character to the activity's code field and moves the cursor
 * to the end.
 */
package com.obvivo.valvotra.sso.view

import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.phone_code_activity.*

private class SmsCharAppender(private val activity: PhoneCodeActivity)
    : Consumer<Char> {

    override fun accept(char: Char) {
        with(activity) {
            // The append edits the Editable in place, and setText then re-applies it.
            codeText.setText(codeText.text.append(char))
            codeText.setSelection(codeText.text.length)
        }
    }
}
