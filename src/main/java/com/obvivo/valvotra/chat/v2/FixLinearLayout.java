/*
 * Lays out items as LinearLayoutManager does but turns off predictive item animations;
 * ChatsFragment uses it for its channel list.
 */
package com.obvivo.valvotra.chat.v2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class FixLinearLayout extends LinearLayoutManager {
    public FixLinearLayout(Context context) {
        super(context);
    }

    public FixLinearLayout(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public FixLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returning false tells RecyclerView not to run predictive item animations for this list.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
