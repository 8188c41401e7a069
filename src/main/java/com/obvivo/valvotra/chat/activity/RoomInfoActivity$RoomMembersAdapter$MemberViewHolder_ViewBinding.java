/*
 * Looks up a member row's name, job title, avatar image and admin badge by id inside the given row
 * view, stores them in the holder's fields, and nulls all four when unbind is called so the holder
 * no longer keeps the views.
 */
package com.obvivo.valvotra.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marketsource.repfirst.R;

public class RoomInfoActivity$RoomMembersAdapter$MemberViewHolder_ViewBinding implements Unbinder {
  private RoomInfoActivity.RoomMembersAdapter.MemberViewHolder target;

  @UiThread
  public RoomInfoActivity$RoomMembersAdapter$MemberViewHolder_ViewBinding(
      RoomInfoActivity.RoomMembersAdapter.MemberViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails when the id is missing from the row or the view has another type;
    // the quoted field name only appears in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'jobTitle'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.adminView = Utils.findRequiredViewAsType(source, R.id.admin, "field 'adminView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomInfoActivity.RoomMembersAdapter.MemberViewHolder target = this.target;
    // Unbinding is one-shot: target is cleared before the fields, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.jobTitle = null;
    target.avatar = null;
    target.adminView = null;
  }
}
