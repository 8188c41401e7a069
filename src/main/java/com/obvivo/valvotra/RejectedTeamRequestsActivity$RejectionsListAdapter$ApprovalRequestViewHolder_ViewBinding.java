/*
 * Butter Knife binding for a rejection row's view holder. The constructor looks up six child views
 * of the row by id, casts each one to the type of its field and assigns it to the holder. unbind()
 * clears them again. findRequiredViewAsType throws when an id is missing from the layout or has
 * the wrong view type, and the exception message names the field.
 */
package com.obvivo.valvotra;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RejectedTeamRequestsActivity$RejectionsListAdapter$ApprovalRequestViewHolder_ViewBinding implements Unbinder {
  private RejectedTeamRequestsActivity.RejectionsListAdapter.ApprovalRequestViewHolder target;

  @UiThread
  public RejectedTeamRequestsActivity$RejectionsListAdapter$ApprovalRequestViewHolder_ViewBinding(RejectedTeamRequestsActivity.RejectionsListAdapter.ApprovalRequestViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatar'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", TextView.class);
    target.timestamp = Utils.findRequiredViewAsType(source, R.id.timestamp, "field 'timestamp'", TextView.class);
    target.approveButton = Utils.findRequiredViewAsType(source, R.id.approve, "field 'approveButton'", ImageButton.class);
    target.rejectButton = Utils.findRequiredViewAsType(source, R.id.reject, "field 'rejectButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RejectedTeamRequestsActivity.RejectionsListAdapter.ApprovalRequestViewHolder target = this.target;
    // unbind may run only once. The target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer keeps the row's views reachable after
    // unbinding.
    target.avatar = null;
    target.titleView = null;
    target.team = null;
    target.timestamp = null;
    target.approveButton = null;
    target.rejectButton = null;
  }
}
