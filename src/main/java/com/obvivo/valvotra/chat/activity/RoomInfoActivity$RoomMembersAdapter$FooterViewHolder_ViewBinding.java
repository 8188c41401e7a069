/*
 * Looks up the footer row's add-member, leave and archive text views by id inside the given row
 * view and stores them in the holder's fields; unbind later nulls those fields so the holder stops
 * referencing the views.
 */
package com.obvivo.valvotra.chat.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivo.valvotra.R;

public class RoomInfoActivity$RoomMembersAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private RoomInfoActivity.RoomMembersAdapter.FooterViewHolder target;

  @UiThread
  public RoomInfoActivity$RoomMembersAdapter$FooterViewHolder_ViewBinding(
      RoomInfoActivity.RoomMembersAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent from the source view or the view is not a TextView;
    // the quoted field name only feeds that failure's message.
    target.addMember = Utils.findRequiredViewAsType(source, R.id.add_member, "field 'addMember'", TextView.class);
    target.leave = Utils.findRequiredViewAsType(source, R.id.leave, "field 'leave'", TextView.class);
    target.archive = Utils.findRequiredViewAsType(source, R.id.archive, "field 'archive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomInfoActivity.RoomMembersAdapter.FooterViewHolder target = this.target;
    // Unbinding works once: the target is cleared before the fields, so a second call throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addMember = null;
    target.leave = null;
    target.archive = null;
  }
}
