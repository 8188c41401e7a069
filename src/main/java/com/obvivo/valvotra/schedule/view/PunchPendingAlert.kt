/*
 * Builds a single-button dialog, reusing the punch warning layout, telling the user a punch is
 * still being processed and when it becomes available. The available time is formatted, inserted
 * into the body text and made bold and black through the inherited setSpan; the cancel button is
 * hidden and OK just dismisses. The flag-based build from PunchAlert.Builder remains callable on
 * this builder too.
 */
package com.obvivo.valvotra.schedule.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.ParcelableSpan
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obvivo.valvotra.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PunchPendingAlert(dialog: Dialog) : PunchAlert(dialog) {

    class Builder(val availableTime: Date) : PunchAlert.Builder() {

        fun build(context: Context): PunchAlert {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.dialog_punch_warning)
            dialog.findViewById<TextView>(R.id.title)
                .setText(context.getText(R.string.punch_processing_title))
            dialog.findViewById<ImageView>(R.id.hand)
                .setImageResource(R.drawable.icon_hand_stop_red)

            // Formats in the default time zone with US AM/PM markers, so a 14:05 local time
            // becomes "2:05 PM".
            val pendingDateString = SimpleDateFormat("h:mm a", Locale.US).format(availableTime)
            val text = String.format(
                context.getString(R.string.punch_processing_body), pendingDateString
            )

            val string = SpannableString(text)

            val blackSpan: ParcelableSpan = ForegroundColorSpan(Color.BLACK)
            val boldSpan: ParcelableSpan = StyleSpan(Typeface.BOLD)
            // Only the first occurrence of the time string in the body is highlighted.
            setSpan(string, pendingDateString, boldSpan)
            setSpan(string, pendingDateString, blackSpan)

            dialog.findViewById<TextView>(R.id.textBody)
                .setText(string)

            dialog.findViewById<TextView>(R.id.punchButton).setText(R.string.ok)

            dialog.findViewById<TextView>(R.id.punchButton)
                .setOnClickListener { dialog.dismiss() }
            // GONE rather than INVISIBLE, so the layout reserves no space for the hidden cancel
            // button.
            dialog.findViewById<TextView>(R.id.cancelButton).visibility = View.GONE

            return PunchPendingAlert(dialog)
        }
    }
}
