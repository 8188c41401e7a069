/*
 * Shows a bottom-sheet dialog of actions for one document and reports the chosen option through an
 * injected MutableLiveData. init must run first, since it stores the context that showSettingsMenu
 * needs; without it nothing is shown. Each option posts its action and then calls dismiss, which
 * closes the dialog and posts Dismiss, so an active observer sees the option followed by Dismiss.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.settings

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obvivo.valvotra.R
import com.obvivo.valvotra.base.BaseViewSlice
import com.obvivo.valvotra.dockdrawer.model.Document
import javax.inject.Inject

class SettingsViewSliceImpl @Inject constructor(
    private val actionLiveData: MutableLiveData<SettingsViewSlice.Action>
) : BaseViewSlice(), SettingsViewSlice {
    override val action: MutableLiveData<SettingsViewSlice.Action>
        get() = actionLiveData

    /**
     * Holds the most recently opened sheet so dismiss can close it; it stays null until
     * showSettingsMenu has built one.
     */
    var dialog: BottomSheetDialog? = null

    /**
     * Registers this slice with the given lifecycle and takes the context, resources and container
     * from the host view.
     */
    override fun init(lifecycle: Lifecycle, view: View) {
        lifecycle.addObserver(this)
        context = view.context
        this.resources = view.resources
        containerView = view
    }

    override fun showSettingsMenu(document: Document) {
        // Nothing is shown when no context is stored yet or the document has no attachment; the
        // attachment's file type and print capability shape the options.
        context?.let { context ->
            val attachment = document.attachment ?: return@let

            val attachmentOptionsView =
                LayoutInflater.from(context).inflate(R.layout.attachment_options_bottom_dialog, null)
            // A new dialog is built on every call and replaces the stored reference.
            dialog = BottomSheetDialog(context)
            dialog?.setContentView(attachmentOptionsView)
            val heading = attachmentOptionsView.findViewById<TextView>(R.id.heading)
            heading.text = document.title

            with(attachmentOptionsView) {
                findViewById<ImageButton>(R.id.closeButton).setOnClickListener {
                    dismiss()
                }
                findViewById<TextView>(R.id.rename)
                    .setOnClickListener {
                        actionLiveData.value = SettingsViewSlice.Action.Rename(document)
                        dismiss()
                    }
                findViewById<TextView>(R.id.saveToDrawer)
                    .setOnClickListener {
                        actionLiveData.value = SettingsViewSlice.Action.AddToDrawer(document)
                        dismiss()
                    }
                findViewById<TextView>(R.id.saveToGallery)
                    .setOnClickListener {
                        actionLiveData.value = SettingsViewSlice.Action.Download(document)
                        dismiss()
                    }
                findViewById<TextView>(R.id.delete)
                    .setOnClickListener {
                        actionLiveData.value = SettingsViewSlice.Action.Delete(document)
                        dismiss()
                    }

                // Read-only documents lose the delete and rename rows; the other rows stay.
                if (!document.canEdit) {
                    findViewById<TextView>(R.id
                        .delete).visibility = View.GONE
                    findViewById<TextView>(R.id
                        .rename).visibility = View.GONE
                }

                // Only the exact strings "image" and "video" relabel the save row; any other file
                // type keeps the layout's own text.
                if ("image" == attachment.fileType) {
                    findViewById<TextView>(R.id.saveToGallery).setText(R.string.save_image)
                }

                if ("video" == attachment.fileType) {
                    findViewById<TextView>(R.id.saveToGallery).setText(R.string.save_video)
                }

                findViewById<TextView>(R.id.print).visibility = if(attachment.canPrint()){
                    View.VISIBLE
                }else{
                    View.GONE
                }

                findViewById<TextView>(R.id.print)
                    .setOnClickListener {
                        actionLiveData.value = SettingsViewSlice.Action.Print(document)
                        dismiss()
                    }
                findViewById<TextView>(R.id.share)
                    .setOnClickListener {
                        actionLiveData.value = SettingsViewSlice.Action.Share(document)
                        dismiss()
                    }
            }
            dialog?.show()
        }
    }

    /**
     * Posts Dismiss even when no dialog was ever shown, because the dialog call is null-safe and
     * the post is unconditional.
     */
    override fun dismiss() {
        dialog?.dismiss()
        actionLiveData.value = SettingsViewSlice.Action.Dismiss
    }
}
