// Stand-in for sectioned-recyclerview's SectionedViewHolder (com.afollestad.sectionedrecyclerview);
// the served 0.5.0 is built on android.support and does not fit androidx.
package com.afollestad.sectionedrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionedViewHolder extends RecyclerView.ViewHolder {

    public SectionedViewHolder(View itemView) {
        super(itemView);
    }
}
