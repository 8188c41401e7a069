/*
 * Connects the membersRecyclerView of AddRoomMembersActivity to the R.id.room_members_list view
 * for ButterKnife, and clears it again on unbind.
 */
package com.obvivo.valvotra.chat.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivo.valvotra.R;

public class AddRoomMembersActivity_ViewBinding implements Unbinder {
  private AddRoomMembersActivity target;

  @UiThread
  public AddRoomMembersActivity_ViewBinding(AddRoomMembersActivity target) {
    // Without an explicit root view, lookups start from the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRoomMembersActivity_ViewBinding(AddRoomMembersActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.membersRecyclerView = Utils.findRequiredViewAsType(source, R.id.room_members_list, "field 'membersRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRoomMembersActivity target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.membersRecyclerView = null;
  }
}
