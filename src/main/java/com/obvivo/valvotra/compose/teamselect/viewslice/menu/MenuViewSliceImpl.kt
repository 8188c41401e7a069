/*
 * Binds a menu's search view and continue button to an injected action LiveData: query text
 * changes become Search or ClearSearch actions, and button clicks become Next. init must run
 * before setNextButtonEnabled, because init assigns the button.
 */
package com.obvivo.valvotra.compose.teamselect.viewslice.menu

import android.app.Activity
import android.view.Menu
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData

import com.obvivo.valvotra.R

import javax.inject.Inject

class MenuViewSliceImpl @Inject constructor(
        private val actionLiveData: MutableLiveData<MenuViewSlice.Action>
) : SearchView.OnQueryTextListener, MenuViewSlice {

    /**
     * Assigned in init, so calling setNextButtonEnabled first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var continueButton: View

    override fun init(activity: Activity, menu: Menu) {
        val searchMenuItem = menu.findItem(R.id.search)
        val searchView = searchMenuItem.actionView as SearchView
        searchView.setIconifiedByDefault(true)
        searchView.maxWidth = Int.MAX_VALUE
        searchView.queryHint = activity.getString(R.string.search)
        searchView.setOnQueryTextListener(this)

        val continueComposeMenuItem = menu.findItem(R.id.continue_compose)
        continueButton = continueComposeMenuItem.actionView.findViewById(R.id.next)
        // The button starts disabled until the caller enables it.
        continueButton.isEnabled = false
        continueButton.setOnClickListener({
            actionLiveData.value = MenuViewSlice.Action.Next
        })
    }

    override fun getAction(): MutableLiveData<MenuViewSlice.Action> = actionLiveData

    override fun setNextButtonEnabled(enabled: Boolean) {
        continueButton.isEnabled = enabled
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit handling to the search view's default behavior.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null query emits ClearSearch, but an empty string still emits Search("").
        actionLiveData.value = newText?.let { MenuViewSlice.Action.Search(it) } ?: MenuViewSlice.Action.ClearSearch
        return true
    }

}
