/*
 * Binds the search and all-drawers items of an options menu and turns their input into
 * MenuViewSlice actions, all posted on one injected MutableLiveData that observers read through
 * action.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.menu

import android.app.Activity
import android.view.Menu
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData
import com.obvivo.valvotra.R
import javax.inject.Inject

class MenuViewSliceImpl @Inject constructor(
    private val actionLiveData: MutableLiveData<MenuViewSlice.Action>
) : SearchView.OnQueryTextListener, MenuViewSlice {

    override val action: MutableLiveData<MenuViewSlice.Action>
        get() = actionLiveData

    /**
     * Expects the menu to hold an R.id.search item whose action view is a SearchView; the
     * all-drawers item is optional and is shown only when canViewAllDrawers is true.
     */
    override fun init(activity: Activity, menu: Menu, canViewAllDrawers: Boolean) {
        val menuItem = menu.findItem(R.id.search)
        val searchView = menuItem.actionView as SearchView
        searchView.apply {
            setIconifiedByDefault(true)
            // Lets the expanded search field stretch across the whole bar width.
            maxWidth = Integer.MAX_VALUE
            queryHint = activity.getString(R.string.search)
            setOnQueryTextListener(this@MenuViewSliceImpl)
        }
        menu.findItem(R.id.allDrawers)?.setOnMenuItemClickListener {
            actionLiveData.value = MenuViewSlice.Action.ShowAllDrawers
            true
        }
        menu.findItem(R.id.allDrawers)?.isVisible = canViewAllDrawers
    }

    /**
     * Each keystroke posts a Search with the full text, so an emptied field gives Search(""); only
     * a null text posts ClearSearch.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        val event = when {
            newText == null -> {
                MenuViewSlice.Action.ClearSearch
            }
            else -> {
                MenuViewSlice.Action.Search(newText)
            }
        }

        actionLiveData.value = event
        return true
    }

    /**
     * Returning false leaves submit handling to the SearchView's default behaviour.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }
}
