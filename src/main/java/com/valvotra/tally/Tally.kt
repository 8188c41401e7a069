/*
 * Wraps a rating prompt in an AlertDialog. build() inflates the layout, wires up the not-now
 * button and puts the app name in the title. setRatingBarChangeListener and show() act on what
 * build() created, so they do nothing if called before it.
 */
package com.valvotra.tally

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import android.widget.TextView

public class Tally {

    public class Builder {
        private var alertDialogBuilder: AlertDialog.Builder? = null
        private var alertView: View? = null
        private var alertDialog: AlertDialog? = null

        fun build(context: Context, appName: String):
                com.valvotra.tally.Tally.Builder {
            alertView = LayoutInflater.from(context).inflate(R.layout.tally_layout,
                    null)
            alertView
                    ?.findViewById<View>(R.id.notNow)
                    ?.setOnClickListener(object :
                            View.OnClickListener {
                        override fun onClick(view: View?) {
                            // alertDialog is only set by show(), so a tap before showing has no
                            // effect.
                            alertDialog?.dismiss()
                        }
                    })
            alertView?.findViewById<TextView>(R.id.title)?.text = context.getString(R.string.tally_title,
                    appName)
            alertDialogBuilder = AlertDialog.Builder(context)
            alertDialogBuilder?.setView(alertView)
            return this
        }

        fun setRatingBarChangeListener(listener: RatingBar.OnRatingBarChangeListener){
            alertView?.findViewById<RatingBar>(R.id.rating)?.setOnRatingBarChangeListener(listener)
        }

        fun show() {
            // AlertDialog.Builder.show() creates and displays a new dialog. The reference kept
            // here is what dismiss() and the not-now button close.
            alertDialog = alertDialogBuilder?.show()
        }

        fun dismiss(){
            alertDialog?.dismiss()
        }
    }
}
