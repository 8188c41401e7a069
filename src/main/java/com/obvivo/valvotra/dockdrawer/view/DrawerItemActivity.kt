/*
 * Shows the documents of one drawer and turns user actions into view model calls or new screens.
 * onCreate reads the drawer id from the intent, builds the app's session component with it and
 * injects the fields, then sets up the view slices and their observers, and only then asks the
 * view model to fetch documents. Each view slice exposes an action stream: list clicks, sort
 * choices, settings-menu picks and menu search each go to a handler that calls the view model or
 * starts an activity. View model state, item lists and download results come back through
 * observers that update the slices or show a toast.
 */
package com.obvivo.valvotra.dockdrawer.view

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.ValvotraBaseActivity
import com.obvivo.valvotra.attachment.view.AttachmentViewActivity
import com.obvivo.valvotra.base.ScreenRouter
import com.obvivo.valvotra.dockdrawer.domain.DownloadDocumentUseCase
import com.obvivo.valvotra.dockdrawer.injection.ValvotraPrintManager
import com.obvivo.valvotra.dockdrawer.model.Document
import com.obvivo.valvotra.dockdrawer.viewmodel.DrawerItemViewModel
import com.obvivo.valvotra.dockdrawer.viewslice.list.ListViewSlice
import com.obvivo.valvotra.dockdrawer.viewslice.menu.MenuViewSlice
import com.obvivo.valvotra.dockdrawer.viewslice.settings.SettingsViewSlice
import com.obvivo.valvotra.dockdrawer.viewslice.sort.SortViewSlice
import com.obvivo.valvotra.extension.getContentView
import com.obvivo.valvotra.extension.observe
import com.obvivo.valvotra.viewslice.state.StateViewSlice
import java.util.Locale
import javax.inject.Inject

class DrawerItemActivity : ValvotraBaseActivity() {

    companion object {
        /**
         * Intent extra key for the drawer id. When it is absent, onCreate falls back to -1 and
         * passes that on unchanged.
         */
        const val EXTRA_DRAWER_ID = "drawer"
        /**
         * Intent extra key for a boolean, read only when the options menu is built. It defaults to
         * false.
         */
        const val CAN_SHOW_ALL = "can_show_all"
    }

    @Inject
    lateinit var viewModel: DrawerItemViewModel
    @Inject
    lateinit var screenRouter: ScreenRouter
    @Inject
    lateinit var menuViewSlice: MenuViewSlice
    @Inject
    lateinit var stateViewSlice: StateViewSlice
    @Inject
    lateinit var listViewSlice: ListViewSlice
    @Inject
    lateinit var sortViewSlice: SortViewSlice
    @Inject
    lateinit var settingsViewSlice: SettingsViewSlice
    @Inject
    lateinit var printManager: ValvotraPrintManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val drawerId = intent.getIntExtra(EXTRA_DRAWER_ID, -1)

        // Injection must finish before initViewSlices runs, because every slice is a lateinit
        // field. If sessionComponent is null, the safe-call chain stops and no field gets set.
        val injectionComponent = (application as ValvotraApp).sessionComponent
        injectionComponent
                ?.newDocDrawer()
                ?.activity(this)
                ?.drawerId(drawerId)
                ?.build()
                ?.inject(this)

        // The layout has to be in place before the slices are initialised, since each slice gets
        // the content view.
        setContentView(R.layout.drawer_item_activity)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        initViewSlices()
        setUpViewSliceActionObservers()
        setUpViewModelStateObservers()
        setupRequestResultObservers()

        // This fetch runs once per creation. onResume then calls refresh as well, so a first
        // launch triggers both.
        viewModel.fetchDocs()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, for example after the rename or add-to-drawer
        // screens close.
        viewModel.refresh()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (menu == null) {
            return false
        }
        menuInflater.inflate(R.menu.document_drawer, menu)
        val canShowAll = intent.getBooleanExtra(CAN_SHOW_ALL, false)
        // The menu slice needs the inflated menu, so it is set up here rather than in
        // initViewSlices.
        menuViewSlice.init(this, menu, canShowAll)

        observe(this, menuViewSlice.action) {
            onMenuActionChanged(it)
        }

        return true
    }

    /**
     * Triggers back navigation first, then returns the superclass result.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    private fun initViewSlices() {
        stateViewSlice.init(lifecycle, getContentView(this))
        listViewSlice.init(lifecycle, getContentView(this))
        sortViewSlice.init(lifecycle, getContentView(this))
        settingsViewSlice.init(lifecycle, getContentView(this))
    }

    private fun setUpViewSliceActionObservers() {
        observe(this, listViewSlice.action) { action -> onListActionChanged(action) }
        observe(this, sortViewSlice.action) { action -> onSortChanged(action) }
        observe(this, settingsViewSlice.action) { action -> onSettingsChanged(action) }
    }

    private fun setupRequestResultObservers() {
        observe(this, viewModel.downloadResult) { result -> onDownloadResultChanged(result) }
    }

    /**
     * Only these three actions are handled and any other value is ignored. If the router returns a
     * null intent, nothing starts.
     */
    private fun onMenuActionChanged(action: MenuViewSlice.Action?) {
        if (action is MenuViewSlice.Action.ShowAllDrawers) {
            val intent = screenRouter.getScreenIntent(
                    this@DrawerItemActivity,
                    ScreenRouter.Screen.Drawers
            )
            intent?.let { startActivity(it) }
        } else if (action == MenuViewSlice.Action.ClearSearch) {
            viewModel.clearSearch()
        } else if (action is MenuViewSlice.Action.Search) {
            viewModel.search(action.search)
        }
    }

    private fun onSortChanged(action: SortViewSlice.Action) {
        if (action == SortViewSlice.Action.SortByAlpha) {
            viewModel.sortByTitle()
        } else if (action == SortViewSlice.Action.SortByDate) {
            viewModel.sortByDate()
        } else if (action == SortViewSlice.Action.SortByType) {
            viewModel.sortByType()
        }
    }

    private fun onListActionChanged(action: ListViewSlice.Action?) {
        if (action is ListViewSlice.Action.DocumentClicked) {
            val intent = Intent(this, AttachmentViewActivity::class.java)
            // The document goes across as a Parcelable under the "document" key, the same key
            // renameDocument uses.
            intent.putExtra("document", action.document as Parcelable)
            startActivity(intent)
        } else if (action is ListViewSlice.Action.DocumentSettingsClicked) {
            settingsViewSlice.showSettingsMenu(action.document)
        }
    }

    /**
     * The handlers for add-to-drawer, download and share do nothing when the document has no
     * attachment. Print uses the document's url instead.
     */
    private fun onSettingsChanged(action: SettingsViewSlice.Action) {
        if (action is SettingsViewSlice.Action.AddToDrawer) {
            addToDrawers(action.document)
        } else if (action is SettingsViewSlice.Action.Download) {
            saveToGallery(action.document)
        } else if (action is SettingsViewSlice.Action.Rename) {
            renameDocument(action.document)
        } else if (action is SettingsViewSlice.Action.Delete) {
            showDeleteDialog(action.document)
        } else if (action is SettingsViewSlice.Action.Print) {
            printManager.doPrint(this, action.document.url)
        } else if (action is SettingsViewSlice.Action.Share) {
            action.document.attachment?.let {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_TEXT, it.fileFullUrl)
                shareIntent.type = "text/plain"
                // Sends the attachment's full file URL as plain text through a system chooser
                // titled with share_via.
                startActivity(Intent.createChooser(shareIntent, resources.getText(R.string.share_via)))
            }
        }
    }

    private fun setUpViewModelStateObservers() {
        // The !! means a null emission from either stream throws a NullPointerException.
        observe(this, viewModel.state) { state -> onStateChanged(state!!) }
        // The document list is filled from two places: this itemList stream and the ItemsLoaded
        // state in onStateChanged.
        observe(this, viewModel.itemList) { items -> listViewSlice.showDocuments(items!!) }
    }

    /**
     * The when is exhaustive over the state type. DrawersLoaded is deliberately mapped to no
     * action.
     */
    private fun onStateChanged(state: DrawerItemViewModel.State) {
        when (state) {
            is DrawerItemViewModel.State.ItemsLoaded -> listViewSlice.showDocuments(state.items)
            is DrawerItemViewModel.State.DrawersLoaded -> {
            }
            DrawerItemViewModel.State.ShowLoading -> stateViewSlice.showLoading()
            DrawerItemViewModel.State.ShowContent -> stateViewSlice.showContent()
            DrawerItemViewModel.State.ShowError -> stateViewSlice.showError()
            DrawerItemViewModel.State.ShowEmpty -> stateViewSlice.showEmpty()
        }
    }

    /**
     * Only OnSuccess gives feedback. Any other result is silently dropped.
     */
    private fun onDownloadResultChanged(result: DownloadDocumentUseCase.Result) {
        if (result == DownloadDocumentUseCase.Result.OnSuccess) {
            showSuccessToast()
        }
    }

    /**
     * Passes the attachment's id, not the document's id, together with the document title.
     */
    private fun addToDrawers(document: Document) {
        val doc = document.attachment

        if (doc != null) {
            val intent = Intent(this, DocumentSaveDrawersActivity::class.java)
            intent.putExtra("id", doc.id)
            intent.putExtra("title", document.title)
            startActivity(intent)
        }
    }

    private fun renameDocument(document: Document) {
        val intent = Intent(this, RenameDocumentActivity::class.java)
        intent.putExtra("document", document as Parcelable)
        startActivity(intent)
    }

    /**
     * Starts a download only when the attachment and its full URL are both non-null.
     */
    private fun saveToGallery(document: Document) {
        val url = document.attachment?.fileFullUrl
        url?.let {
            viewModel.downloadItem(this, it)
        }
    }

    /**
     * Uses a custom inflated layout, shown centred with zero offsets for the short duration.
     */
    private fun showSuccessToast() {
        val layout = View.inflate(this@DrawerItemActivity, R.layout.toast_item_saved, null)

        val toast = Toast(this@DrawerItemActivity)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    /**
     * Both strings are formatted with Locale.US: the document title goes into delete_document and
     * the drawer title into delete_from. Confirming deletes by document id, and cancelling only
     * dismisses the dialog.
     */
    private fun showDeleteDialog(document: Document) {
        val alertDialog = AlertDialog.Builder(this)
                .setTitle(String.format(Locale.US, resources.getString(R.string.delete_document), document.title))
                .setMessage(String.format(Locale.US, resources.getString(R.string.delete_from), document.drawerTitle))
                .setPositiveButton(R.string.delete) { _, _ ->
                    viewModel.deleteItem(document.id)
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()

        alertDialog.show()
    }
}
