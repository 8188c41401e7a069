/*
 * Shows a prompt and a wheel of options in a bottom sheet hosted by the given parent layout. The
 * sheet view is inflated once, at construction. Each call to show() fills the wheel, prompt and
 * done button again and hands the view to the parent. Both the done button and hide() dismiss the
 * sheet through the parent.
 */
package com.obvivo.valvotra.chat.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import com.flipboard.bottomsheet.BottomSheetLayout
import com.obvivo.valvotra.R
import com.obvivo.valvotra.chat.v2.api.Option

class SelectionBottomSheet(context: Context, val prompt : String, val options : List<Option>, private val parent : BottomSheetLayout) : View.OnClickListener {

    val bottomSheetLayout : BottomSheetLayout = LayoutInflater.from(context).inflate(R.layout.wheel_picker_sheet, parent, false)
            as BottomSheetLayout

    override fun onClick(v: View?) {

    }

    fun show() {
        bottomSheetLayout.findViewById<WheelPicker>(com.marketsource.repfirst.R.id.wheelPicker).data = this@SelectionBottomSheet.options
        bottomSheetLayout.findViewById<TextView>(com.marketsource.repfirst.R.id.done).setOnClickListener{ parent.dismissSheet() }
        bottomSheetLayout.findViewById<TextView>(com.marketsource.repfirst.R.id.prompt).text = prompt
        parent.showWithSheetView(bottomSheetLayout)
    }

    fun hide() {
        parent.dismissSheet()
    }
}
