package com.obvivo.valvotra.dockdrawer.view

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.ValvotraBaseActivity
import com.obvivo.valvotra.dockdrawer.viewmodel.SaveDocumentViewModel
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.AddItemListSlice
import com.obvivo.valvotra.extension.getContentView
import com.obvivo.valvotra.extension.observe
import com.obvivo.valvotra.viewslice.state.StateViewSlice
import javax.inject.Inject

/**
 * This view is responsible for showing a list of a yet available drawers for
 * the user with currently authenticated session.
 *
 * That list can be used to add a new [DocumentDto] to a drawer of the
 * user's choice.
 */
class DocumentSaveDrawersActivity : ValvotraBaseActivity() {

    /**
     * Set by the session component in onCreate. If sessionComponent is null the injection is
     * skipped, and reading these fields throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: SaveDocumentViewModel
    @Inject
    lateinit var addItemListSlice: AddItemListSlice
    @Inject
    lateinit var stateViewSlice: StateViewSlice

    /**
     * -1 marks a missing id extra and is checked in onCreate.
     */
    private var drawerItemId: Int = -1
    private var drawerItemTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        drawerItemId = intent.getIntExtra(EXTRA_ID, -1)
        drawerItemTitle = intent.getStringExtra(EXTRA_TITLE) ?: ""

        // The id extra is required; without it the activity is finished.
        if (drawerItemId == -1) {
            finish()
            return
        }

        // NOTE: DI. This kind of inject is used for all view within normal android style.
        (application as ValvotraApp).sessionComponent?.newSaveDoc()?.activity(this)
            ?.documentId(drawerItemId)?.editing(true)?.build()?.inject(this)

        // The layout must be set before initViewSlices, which takes the content view, and before
        // any findViewById.
        setContentView(R.layout.document_add_drawers)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Enable back button.
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        initViewSlices()

        // Observers are registered before fetchDrawers so the loading state and list it produces
        // reach the slices.
        setUpViewSliceActionObservers()
        setUpViewModelStateObservers()

        viewModel.fetchDrawers()

        val editTitle = findViewById<EditText>(R.id.editTitle)
        editTitle.setText(drawerItemTitle)
    }

    /**
     * Up goes through the back path, returning to whichever screen started this one.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    private fun setUpViewSliceActionObservers() {

        observe(this, addItemListSlice.getAction()) {
            onListActionChanged(it)
        }
    }

    private fun setUpViewModelStateObservers() {

        observe(this, viewModel.state) {
            onStateChanged(it)
        }

        observe(this, viewModel.itemList) {
            addItemListSlice.showDrawers(it)
        }

    }

    /**
     * Initializes [BaseViewSlice]s with this activity's lifecycle and content view.
     *
     * This is necessary for [BaseViewSlice] to be able to be bound to the activity's
     * lifecycle without binding it to the activity itself.
     */
    private fun initViewSlices() {
        stateViewSlice.init(lifecycle, getContentView(this))

        addItemListSlice.init(lifecycle, getContentView(this))
    }

    private fun onListActionChanged(action: AddItemListSlice.Action) {
        when (action) {
            is AddItemListSlice.Action.DrawerClicked -> {
                // The title is read at click time so edits to the prefilled text are what gets
                // saved.
                val editTitle = findViewById<EditText>(R.id.editTitle)
                viewModel.addToDrawer(editTitle.text.toString(), action.drawer)
            }
        }
    }

    private fun onStateChanged(state: SaveDocumentViewModel.State) {
        when (state) {
            is SaveDocumentViewModel.State.ShowContent -> stateViewSlice.showContent()
            is SaveDocumentViewModel.State.ShowLoading -> stateViewSlice.showLoading()
            is SaveDocumentViewModel.State.ShowError -> stateViewSlice.showError()
            is SaveDocumentViewModel.State.UpdateDrawer -> {
                // A custom layout serves as the toast view, centered on screen, to confirm the
                // save.
                val inflater: View = View.inflate(this, R.layout.toast_item_saved, null)
                val toast = Toast(this)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.duration = Toast.LENGTH_SHORT
                toast.view = inflater
                toast.show()
            }
        }
    }

    companion object {
        /**
         * Intent extra keys callers must use; EXTRA_ID is required.
         */
        const val EXTRA_ID = "id"
        const val EXTRA_TITLE = "title"
    }

}
