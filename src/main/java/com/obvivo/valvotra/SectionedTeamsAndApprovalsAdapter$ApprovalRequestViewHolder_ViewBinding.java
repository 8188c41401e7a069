/*
 * Looks up the six child views of an approval-request row by id and stores each, checked against
 * its expected widget class, in the matching field of the row holder. unbind later clears all six
 * fields. The holder reference is kept only so that unbind can reach the same object, and nulling
 * it first makes a second unbind throw instead of clearing twice.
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

import com.marketsource.repfirst.R;

public class SectionedTeamsAndApprovalsAdapter$ApprovalRequestViewHolder_ViewBinding implements Unbinder {
    private SectionedTeamsAndApprovalsAdapter.ApprovalRequestViewHolder target;

    @UiThread
    public SectionedTeamsAndApprovalsAdapter$ApprovalRequestViewHolder_ViewBinding(SectionedTeamsAndApprovalsAdapter.ApprovalRequestViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an error naming the quoted field when the id is
        // missing from the row layout or holds a view of another class. The approval row layout
        // must therefore contain avatar_view, title, team, timestamp, approve and reject.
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
        SectionedTeamsAndApprovalsAdapter.ApprovalRequestViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.titleView = null;
        target.team = null;
        target.timestamp = null;
        target.approveButton = null;
        target.rejectButton = null;
    }
}
