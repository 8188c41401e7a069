/*
 * Butter Knife binding for RoomInfoActivity. The constructor looks up each view in the given root,
 * stores it in the activity and forwards clicks to it. It also keeps its own reference to every
 * view that got a listener. The constructor must run before unbind, and unbind may run only once.
 */
package com.obvivo.valvotra.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvivo.valvotra.R;

/**
 * Binds the activity's views and its three @OnClick methods (overlay and dismiss both call
 * dismissBottomSheet). unbind clears the fields and the click listeners.
 */
public class RoomInfoActivity_ViewBinding implements Unbinder {
  private RoomInfoActivity target;

  /**
   * Kept only so unbind can remove the listener from the same view it was set on; overlay and
   * dismiss each get their own listener even though both call dismissBottomSheet.
   */
  private View viewOverlay;

  private View viewDismiss;

  private View viewRemove;

  private View viewMakeAdmin;

  /**
   * Binds against the window's decor view, so the content view must already be set when this runs,
   * or the required lookups below throw.
   */
  @UiThread
  public RoomInfoActivity_ViewBinding(RoomInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomInfoActivity_ViewBinding(final RoomInfoActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw IllegalStateException naming the field when the id is missing
    // from the layout, and the AsType variants also throw when the view has another class.
    target.membersRecyclerView = Utils.findRequiredViewAsType(source, R.id.room_members_list, "field 'membersRecyclerView'", RecyclerView.class);
    target.editRoomName = Utils.findRequiredViewAsType(source, R.id.room_name_edit_text, "field 'editRoomName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.make_admin, "field 'makeAdminView' and method 'makeAdmin'");
    target.makeAdminView = Utils.castView(view, R.id.make_admin, "field 'makeAdminView'", TextView.class);
    viewMakeAdmin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeAdmin();
      }
    });
    view = Utils.findRequiredView(source, R.id.overlay, "field 'overlayView' and method 'dismissBottomSheet'");
    target.overlayView = view;
    viewOverlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissBottomSheet();
      }
    });
    // progressBar is bound as a plain View, so no cast check applies; its id comes from a
    // different R class than the other views.
    target.progressBar = Utils.findRequiredView(source, com.marketsource.repfirst.R.id.progressbar, "field 'progressBar'");
    view = Utils.findRequiredView(source, R.id.dismiss, "method 'dismissBottomSheet'");
    viewDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissBottomSheet();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove, "method 'removeUser'");
    viewRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeUser();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomInfoActivity target = this.target;
    // A second unbind throws here before touching anything, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.membersRecyclerView = null;
    target.editRoomName = null;
    target.makeAdminView = null;
    target.overlayView = null;
    target.progressBar = null;

    viewMakeAdmin.setOnClickListener(null);
    viewMakeAdmin = null;
    viewOverlay.setOnClickListener(null);
    viewOverlay = null;
    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
    viewRemove.setOnClickListener(null);
    viewRemove = null;
  }
}
