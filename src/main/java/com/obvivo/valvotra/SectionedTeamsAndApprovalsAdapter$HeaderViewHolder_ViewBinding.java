/*
 * Binds the single title TextView of a section header row to its holder, found by the titleView
 * id, and clears it on unbind.
 */
package com.obvivo.valvotra;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.marketsource.repfirst.R;

public class SectionedTeamsAndApprovalsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private SectionedTeamsAndApprovalsAdapter.HeaderViewHolder target;

    @UiThread
    public SectionedTeamsAndApprovalsAdapter$HeaderViewHolder_ViewBinding(SectionedTeamsAndApprovalsAdapter.HeaderViewHolder target, View source) {
        this.target = target;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SectionedTeamsAndApprovalsAdapter.HeaderViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
    }
}
