/*
 * Fills the avatar, title and user-count views of a team row holder from its inflated layout,
 * checking each against its widget class, and nulls the same three fields on unbind. The holder
 * reference is dropped before the fields are cleared, so a repeat unbind throws rather than
 * touching the holder again.
 */
package com.obvivo.valvotra;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marketsource.repfirst.R;

public class SectionedTeamsAndApprovalsAdapter$TeamViewHolder_ViewBinding implements Unbinder {
    private SectionedTeamsAndApprovalsAdapter.TeamViewHolder target;

    @UiThread
    public SectionedTeamsAndApprovalsAdapter$TeamViewHolder_ViewBinding(SectionedTeamsAndApprovalsAdapter.TeamViewHolder target, View source) {
        this.target = target;
        // The ids avatar_view and title also appear in the approval row binding. Each lookup
        // searches only the source view passed in, which is this row's own view.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatar'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.userCount = Utils.findRequiredViewAsType(source, R.id.user_count, "field 'userCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SectionedTeamsAndApprovalsAdapter.TeamViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.titleView = null;
        target.userCount = null;
    }
}
