/*
 * Builds and shows a punch warning dialog whose icon and body text depend on whether the punch is
 * out of range, out of order or both. Builder.build inflates the layout, picks the body, makes the
 * out-of-order and out-of-range phrases bold and black wherever they occur in it, wires both
 * buttons and wraps the dialog in a PunchAlert, whose show() displays it. setSpan is shared with
 * subclass builders.
 */
package com.obvivo.valvotra.schedule.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.ParcelableSpan
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obvivo.valvotra.R

open class PunchAlert(val dialog: Dialog) {
    fun show() {
        dialog.show()
    }

    open class Builder {
        fun build(
            context: Context,
            outOfRange: Boolean,
            outOfOrder: Boolean,
            isLink: Boolean,
            positiveClickListener: View.OnClickListener
        ): PunchAlert {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.dialog_punch_warning)
            var string: SpannableString
            // Branch order matters: both flags give the combined text, range alone keeps the red
            // hand, and every other case, including neither flag, gets the out-of-order body with
            // the layout's own icon.
            when {
                outOfRange && outOfOrder -> {
                    dialog.findViewById<ImageView>(R.id.hand)
                        .setImageResource(R.drawable.icon_hand_stop_red)
                    string = SpannableString(context.getText(R.string.out_of_order_and_range_body))
                }
                outOfRange -> {
                    dialog.findViewById<ImageView>(R.id.hand)
                        .setImageResource(R.drawable.icon_hand_stop_red)
                    string = SpannableString(context.getText(R.string.out_of_range_body))
                }
                else -> string = SpannableString(context.getText(R.string.out_of_order_body))
            }

            val outOfOrderString = context.getString(R.string.out_of_order)
            val outOfRangeString = context.getString(R.string.out_of_range)
            val blackSpan: ParcelableSpan = ForegroundColorSpan(Color.BLACK)
            val boldSpan: ParcelableSpan = StyleSpan(Typeface.BOLD)
            setSpan(string, outOfOrderString, boldSpan)
            // A fresh span object is needed per range, because setting a span instance that is
            // already attached moves it instead of adding a second one, so reusing boldSpan would
            // leave only the out-of-range phrase bold.
            setSpan(string, outOfRangeString, StyleSpan(Typeface.BOLD))
            setSpan(string, outOfOrderString, blackSpan)
            setSpan(string, outOfRangeString, ForegroundColorSpan(Color.BLACK))

            dialog.findViewById<TextView>(R.id.textBody)
                .setText(string)

            // Only the label changes for links; the click behaviour below is the same.
            if (isLink) dialog.findViewById<TextView>(R.id.punchButton).setText(R.string.open)

            dialog.findViewById<TextView>(R.id.punchButton)
                .setOnClickListener { v ->
                    positiveClickListener.onClick(v)
                    dialog.dismiss()
                }
            dialog.findViewById<TextView>(R.id.cancelButton)
                .setOnClickListener { dialog.dismiss() }

            return PunchAlert(dialog)
        }

        fun setSpan(
            text: SpannableString,
            spanText: String,
            span: ParcelableSpan
        ) {
            // Case-sensitive match on the first occurrence only; when the phrase is absent start
            // is -1 and no span is set.
            val start = text.indexOf(spanText, 0, false)
            val end = start + spanText.length
            if (start >= 0) {
                text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
