/*
 * Lets the user rename one document passed in the launching intent. onCreate exits early when the
 * document extra is missing. Otherwise it injects a view model scoped to the document's id, fills
 * the title field, loads a blurred background and a preview of any attachment, and opens the
 * keyboard on the title. The save menu item asks the view model to rename only when the new title
 * is non-blank and differs from the old one. When the view model reports Success, the typed title
 * goes back to the caller under "title" with RESULT_OK and the screen closes.
 */
package com.obvivo.valvotra.dockdrawer.view

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
import android.widget.EditText
import android.widget.ImageButton
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obvivo.valvotra.GlideApp
import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.ValvotraBaseActivity
import com.obvivo.valvotra.dockdrawer.model.Document
import com.obvivo.valvotra.dockdrawer.viewmodel.RenameDocumentViewModel
import com.obvivo.valvotra.extension.observe
import com.obvivo.valvotra.viewslice.state.StateViewSlice
import javax.inject.Inject
import jp.wasabeef.glide.transformations.BlurTransformation

class RenameDocumentActivity : ValvotraBaseActivity() {

    @Inject lateinit var viewModel: RenameDocumentViewModel
    @Inject lateinit var stateViewSlice: StateViewSlice

    private lateinit var document: Document
    private lateinit var saveButton: MenuItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the document extra there is nothing to rename, so the activity finishes before
        // injection or layout happen.
        if (!intent.hasExtra(EXTRA_DOCUMENT)) {
            finish()
            return
        }
        document = intent.getParcelableExtra<Document>(EXTRA_DOCUMENT)

        (application as ValvotraApp).sessionComponent
            ?.newRenameDoc()
            ?.activity(this)
            ?.documentId(document.id)
            ?.build()
            ?.inject(this)

        // The injection above passes the document id, so the view model built for this screen is
        // tied to this document.
        setContentView(R.layout.document_rename)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        setUpViewModelStateObservers()

        findViewById<EditText>(R.id.editTitle).setText(document.title)

        findViewById<ImageButton>(R.id.resetTitle).setOnClickListener {
            findViewById<EditText>(R.id.editTitle).text.clear()
        }

        // The attachment is optional, and with none no image is loaded. Both images come from the
        // same URL: one is blurred as a backdrop, and the other goes through the app's
        // documentPreview option as the foreground.
        document.attachment?.let {
            Glide.with(this)
                .load(it.fileFullUrl)
                .apply(RequestOptions().transform(BlurTransformation(15)))
                .into(findViewById(R.id.backgroundImage))

            GlideApp.with(this)
                .load(it.fileFullUrl)
                .documentPreview()
                .into(findViewById(R.id.mainImage))
        }

        // Focuses the title field and asks for the soft keyboard to be visible, so the user can
        // type at once.
        findViewById<EditText>(R.id.editTitle).requestFocus()
        window.setSoftInputMode(SOFT_INPUT_STATE_VISIBLE)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean =
        if (menu == null) {
            false
        } else {
            menuInflater.inflate(R.menu.menu_rename_document, menu)
            // saveButton is only assigned here, so it exists only after the options menu has been
            // created.
            saveButton = menu.findItem(R.id.save)

            saveButton.setOnMenuItemClickListener {
                val currentTitle = findViewById<EditText>(R.id.editTitle).text.toString()
                // Example with the original title "Invoice": typing "  " is blank and "Invoice" is
                // unchanged, so neither calls rename, but "Invoice 2" does. The listener returns
                // true in every case, marking the click as handled.
                if (!currentTitle.isBlank() && currentTitle != document.title) {
                    viewModel.rename(findViewById<EditText>(R.id.editTitle).text.toString())
                }

                true
            }

            true
        }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    private fun setUpViewModelStateObservers() {
        observe(this, viewModel.state) { onViewModelStateChanged(it) }
    }

    private fun onViewModelStateChanged(state: RenameDocumentViewModel.State) {
        // Only Success matters here, and other states leave the screen open. The result reuses the
        // launching intent, so the caller gets the original document extra along with the new
        // title.
        if (state is RenameDocumentViewModel.State.Success) {
            intent.putExtra("title", findViewById<EditText>(R.id.editTitle).text.toString())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }


    companion object {
        /**
         * Key under which callers must put the Parcelable Document when starting this activity.
         */
        const val EXTRA_DOCUMENT = "document"
    }
}
