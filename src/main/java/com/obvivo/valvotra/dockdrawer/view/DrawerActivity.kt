/*
 * Shows a list of drawers. onCreate injects dependencies from the session graph, attaches the
 * state and list slices to the content view, wires observers, and then asks the view model to load
 * drawers. The view model's state switches the state slice between loading, content and error,
 * while its item list feeds the list slice. Menu search actions become view model search or clear
 * calls, and tapping a drawer opens that drawer's items screen through the screen router.
 */
package com.obvivo.valvotra.dockdrawer.view

import android.os.Bundle
import android.view.Menu
import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.ValvotraBaseActivity
import com.obvivo.valvotra.base.ScreenRouter
import com.obvivo.valvotra.dockdrawer.viewmodel.DrawerViewModel
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.DrawerListViewSlice
import com.obvivo.valvotra.dockdrawer.viewslice.menu.MenuViewSlice
import com.obvivo.valvotra.extension.getContentView
import com.obvivo.valvotra.extension.observe
import com.obvivo.valvotra.viewslice.state.StateViewSlice
import javax.inject.Inject

class DrawerActivity : ValvotraBaseActivity() {

    @Inject lateinit var viewModel : DrawerViewModel
    @Inject lateinit var stateViewSlice: StateViewSlice
    @Inject lateinit var listViewSlice: DrawerListViewSlice
    @Inject lateinit var menuViewSlice: MenuViewSlice
    @Inject lateinit var screenRouter: ScreenRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as ValvotraApp).sessionComponent
            ?.newDrawer()
            ?.activity(this)
            ?.build()
            ?.inject(this)

        // The injection chain above must run before this point, because the slices, view model and
        // router used below are lateinit fields it fills. Each step of the chain is skipped when
        // sessionComponent is null.
        setContentView(R.layout.drawer_activity)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        // Slices are initialised before observers are attached, and fetchDrawers runs last, so any
        // state or items emitted reach slices that already have their views.
        initViewSlices()
        setUpViewSliceActionObservers()
        setUpViewModelStateObservers()

        viewModel.fetchDrawers()
    }

    /**
     * The Up arrow acts like the back button, then defers to the base implementation for the
     * return value.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * With no menu it returns false, so no menu is shown. Otherwise it inflates the search menu,
     * binds the menu slice to it and observes that slice's actions, so menu actions are only
     * handled once the options menu has been created.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean =
        if (menu == null) {
            false
        } else {

            menuInflater.inflate(R.menu.menu_user_search, menu)
            menuViewSlice.init(
                activity = this,
                menu = menu
            )

            observe(this, menuViewSlice.action) { onMenuActionChanged(it) }
            true
        }

    private fun initViewSlices() {
        // Both slices receive the activity lifecycle and the same content view.
        stateViewSlice.init(lifecycle, getContentView(this))
        listViewSlice.init(lifecycle, getContentView(this))
    }

    private fun setUpViewSliceActionObservers() {
        observe(this, listViewSlice.action) { onListActionChanged(it) }
    }

    private fun onMenuActionChanged(action: MenuViewSlice.Action) {
        // ShowAllDrawers produces no call, so only Search and ClearSearch reach the view model.
        when(action) {
            is MenuViewSlice.Action.Search -> viewModel.search(action.search)
            MenuViewSlice.Action.ClearSearch -> viewModel.clearSearch()
            is MenuViewSlice.Action.ShowAllDrawers -> { /* not taking any action */ }
        }
    }

    private fun onListActionChanged(action: DrawerListViewSlice.Action) {
        // A click opens the items screen keyed by the clicked drawer's id, using an intent built
        // by the screen router.
        when(action) {
            is DrawerListViewSlice.Action.DrawerClicked ->
                startActivity(screenRouter.getScreenIntent(this, ScreenRouter.Screen.DrawerItems(action.drawer.id)))
        }
    }

    private fun setUpViewModelStateObservers() {

        // Status and data arrive on separate streams: state only toggles the loading, content and
        // error views, while itemList carries the drawers themselves.
        observe(this, viewModel.state) { onStateChanged(it) }
        observe(this, viewModel.itemList) { listViewSlice.showDrawers(it) }
    }

    private fun onStateChanged(state: DrawerViewModel.State) {

        when(state) {
            DrawerViewModel.State.ShowLoading -> stateViewSlice.showLoading()
            DrawerViewModel.State.ShowContent -> stateViewSlice.showContent()
            DrawerViewModel.State.ShowError -> stateViewSlice.showError()
        }
    }
}
