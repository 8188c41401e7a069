/*
 * A shared dialog button listener that closes its dialog whichever button was pressed.
 */
package com.obvivo.valvotra.chat.activity

import android.content.DialogInterface

internal object DismissOnClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
