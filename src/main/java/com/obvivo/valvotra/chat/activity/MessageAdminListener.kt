/*
 * Handles the actions chosen in a message admin bottom sheet for one selected message. Each action
 * is passed to the conversation fragment or its view model. Copy places the message body on the
 * clipboard. Report first asks for confirmation in a dialog, and only the positive button sends
 * the report.
 */
package com.obvivo.valvotra.chat.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.crashlytics.android.Crashlytics
import com.obvivo.valvotra.R
import com.obvivo.valvotra.chat.v2.api.Message
import io.reactivex.android.schedulers.AndroidSchedulers

class MessageAdminListener(
        private val fragment: ConversationFragment,
        private val selectedMessage: Message
) : MessageAdminBottomSheet.MessageAdminBottomSheetListener {
    override fun onClickedShowReactions() {
        fragment.showReactions(selectedMessage)
    }

    override fun onClickedEdit() {
    }

    override fun onClickedCopy() {
        // Returns without copying when the fragment has no context or the system service is not a
        // ClipboardManager.
        val clipboard = fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        val clip = ClipData.newPlainText("chat message", selectedMessage.body)
        clipboard.setPrimaryClip(clip)
    }

    override fun onClickReport() {
        // Nothing is shown when the fragment has no context, for example after it has been
        // detached.
        fragment.context?.also { safeContext ->
            val builder = AlertDialog.Builder(safeContext)
            builder.setMessage(R.string.message_alert_report_message)
                    .setTitle(R.string.title_alert_report_message)
                    .setCancelable(true)
                    .setPositiveButton(R.string.report,
                            DialogInterface.OnClickListener { dialog, id ->
                                fragment.subscriptions.add(
                                        fragment.viewModel.clickedReportMessage(selectedMessage)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(
                                                        { it -> fragment.messageReported(it) },
                                                        Crashlytics::logException
                                                ))
                            })
                    .setNegativeButton(
                            R.string.cancel,
                            DialogInterface.OnClickListener { dialog, id -> dialog.cancel() }
                    )
            // Cancel, or a tap outside the dialog since it is cancelable, closes the dialog
            // without reporting.
            builder.create().show()
        }
    }

    override fun onClickedDelete() {
        // Delete goes straight to the view model with no confirmation, unlike report.
        fragment.viewModel.clickedDeleteMessage(selectedMessage)
    }

    override fun onClickedRetry() {
        fragment.clickedResendMessage(selectedMessage)
    }

    override fun onClickedQuote() {
        fragment.clickedQuoteMessage(selectedMessage)
    }

    override fun onClickedCancel() {
    }

}
