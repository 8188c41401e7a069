/*
 * A clickable text span that opens UserInfoModal for one user id and draws its text bold without
 * an underline.
 */
package com.obvivo.valvotra.chat.v2

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.obvivo.valvotra.UserInfoModal

class UserInfoClick(private val context: Context, private val userId: Int): ClickableSpan() {
    override fun onClick(p0: View) {
        val i = Intent(context, UserInfoModal::class.java)
        // The id travels under the "user_id" key, so the receiving activity has to read that same
        // key.
        i.putExtra("user_id", userId)
        context.startActivity(i)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }
}
