/*
 * Looks up the header row's notification switch and its description text by id inside the given
 * row view, stores them in the holder, and clears both fields again when unbind is called.
 */
package com.obvivo.valvotra.chat.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivo.valvotra.R;

public class RoomInfoActivity$RoomMembersAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private RoomInfoActivity.RoomMembersAdapter.HeaderViewHolder target;

  @UiThread
  public RoomInfoActivity$RoomMembersAdapter$HeaderViewHolder_ViewBinding(
      RoomInfoActivity.RoomMembersAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // The lookup fails when the id is missing or the found view is not a Switch; the quoted name
    // is used only in that error message.
    target.notificationSwitch = Utils.findRequiredViewAsType(source, R.id.notification_switch, "field 'notificationSwitch'", Switch.class);
    target.notificationDescription = Utils.findRequiredViewAsType(source, R.id.notifications_description, "field 'notificationDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomInfoActivity.RoomMembersAdapter.HeaderViewHolder target = this.target;
    // A second unbind throws, since the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationSwitch = null;
    target.notificationDescription = null;
  }
}
