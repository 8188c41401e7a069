/*
 * Handles a tap on one reaction in the picker. It moves the picker's selector, then sets or clears
 * that reaction on the message through the view model. Half a second later it hides the popup.
 */
package com.obvivo.valvotra.chat.activity

import android.os.Handler
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.obvivo.valvotra.R

internal class ReactionClickListener(
        private val fragment: ConversationFragment,
        private val reaction: View,
        private val id: Int,
        private val messageId: Int
) : View.OnClickListener {
    override fun onClick(p0: View) {
        // Assumes the fragment's view exists and contains the reaction picker; the double-bang
        // operator throws if the view is null.
        val constraintLayout = fragment.view!!.findViewById<View>(R.id.reactionPicker) as ConstraintLayout
        fragment.moveSelector(constraintLayout, reaction.id, id)
        // If the tapped reaction's view id equals id, the message's reaction is cleared; any other
        // reaction is set instead. The reaction is identified by the view's tag, which must be a
        // String.
        if (reaction.id == id) {
            fragment.viewModel.clearMessageReaction(messageId, reaction.tag as String)
        } else {
            fragment.viewModel.setMessageReaction(messageId, reaction.tag as String)
        }
        // Runs 500 ms after the tap on the thread the Handler is created on, looking up the popup
        // again at that moment.
        Handler().postDelayed({
            val view = fragment.view!!.findViewById<View>(R.id.popupLayout)
            fragment.hidePopup(view)
        }, 500)
    }
}
