/*
 * Connects a RecyclerView of roles and a swipe-to-refresh gesture to one action stream. On
 * ON_CREATE the list gets its injected layout manager and adapter, and a pull emits RefreshRoles.
 * Row clicks arrive through the adapter's view holders on a MutableLiveData of the same type.
 * Observers read the read-only action, and showRoles hands each new PagedList to the adapter.
 */
package com.obvivo.valvotra.teams.viewslice.roleListViewSlice

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.obvivo.valvotra.R
import com.obvivo.valvotra.api.Role
import com.obvivo.valvotra.base.BaseViewSlice
import com.obvivo.valvotra.base.ViewSlice
import com.obvivo.valvotra.teams.viewslice.roleListViewSlice.adapter.RoleAdapter

import javax.inject.Inject

class RoleListViewSlice @Inject constructor(
  private val adapter: RoleAdapter,
  private val layoutManager: LinearLayoutManager,
  private val liveData: MutableLiveData<Action>
) : BaseViewSlice(), ViewSlice {

  sealed class Action {
    data class RoleClicked(val role: Role) : Action()
    object RefreshRoles: Action()
  }

  /**
   * Read-only view of the injected stream, so observers cannot post actions.
   */
  val action: LiveData<Action> = liveData

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun onCreate() {
    setUpRecyclerView()
  }

  private fun setUpRecyclerView() {
    containerView.findViewById<RecyclerView>(R.id.rolesList).run {
      layoutManager = this@RoleListViewSlice.layoutManager
    }

    adapter.run {
      // Must run before the adapter is set on the RecyclerView below, because a stable-id change
      // is rejected once the adapter has registered observers.
      setHasStableIds(true)
    }

    containerView.findViewById<RecyclerView>(R.id.rolesList).run {
      adapter = this@RoleListViewSlice.adapter
    }

    val refreshLayout = containerView.findViewById<SwipeRefreshLayout>(R.id.refreshRoles)

    refreshLayout.run {
      setOnRefreshListener { liveData.value = Action.RefreshRoles }
    }
  }

  fun showRoles(roles: PagedList<Role>) {
    adapter.submitList(roles)
  }
}
