/*
 * Butter Knife view binding for RejectedTeamRequestsActivity: the constructor looks up each view
 * by id under a root view and assigns it to the activity, and unbind clears those fields and the
 * target, once.
 */
package com.obvivo.valvotra;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds rejectionsRecyclerView and toolbar from the activity's layout, and clears them on unbind.
 */
public class RejectedTeamRequestsActivity_ViewBinding implements Unbinder {
  private RejectedTeamRequestsActivity target;

  @UiThread
  public RejectedTeamRequestsActivity_ViewBinding(RejectedTeamRequestsActivity target) {
    // Uses the window's decor view as root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RejectedTeamRequestsActivity_ViewBinding(RejectedTeamRequestsActivity target, View source) {
    this.target = target;

    target.rejectionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rejections, "field 'rejectionsRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RejectedTeamRequestsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rejectionsRecyclerView = null;
    target.toolbar = null;
  }
}
