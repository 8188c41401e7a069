// Stand-in for sectioned-recyclerview's SectionedRecyclerViewAdapter
// (com.afollestad.sectionedrecyclerview); the served 0.5.0 is built on android.support and does not
// fit androidx. Adapter positions run section by section: a header, the section's items, then a
// footer when footers are shown. A section without items is left out whole unless headers for
// empty sections are shown. Headers report VIEW_TYPE_HEADER, footers VIEW_TYPE_FOOTER, items
// getItemViewType(section, relativePosition, absolutePosition), by default VIEW_TYPE_ITEM.
package com.afollestad.sectionedrecyclerview;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionedRecyclerViewAdapter<VH extends SectionedViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int VIEW_TYPE_FOOTER = -3;
    public static final int VIEW_TYPE_HEADER = -2;
    public static final int VIEW_TYPE_ITEM = -1;

    private boolean showFooters = true;
    private boolean showHeadersForEmptySections = true;

    public abstract int getSectionCount();

    public abstract int getItemCount(int section);

    public abstract void onBindHeaderViewHolder(VH holder, int section, boolean expanded);

    public abstract void onBindFooterViewHolder(VH holder, int section);

    public abstract void onBindViewHolder(VH holder, int section, int relativePosition, int absolutePosition);

    public int getItemViewType(int section, int relativePosition, int absolutePosition) {
        return VIEW_TYPE_ITEM;
    }

    public final void shouldShowFooters(boolean show) {
        showFooters = show;
        notifyDataSetChanged();
    }

    public final void shouldShowHeadersForEmptySections(boolean show) {
        showHeadersForEmptySections = show;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += rowsOf(section);
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        int[] place = locate(position);
        if (place[1] == -1) {
            return VIEW_TYPE_HEADER;
        }
        if (place[1] == getItemCount(place[0])) {
            return VIEW_TYPE_FOOTER;
        }
        return getItemViewType(place[0], place[1], position);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        int[] place = locate(position);
        if (place[1] == -1) {
            onBindHeaderViewHolder(holder, place[0], true);
        } else if (place[1] == getItemCount(place[0])) {
            onBindFooterViewHolder(holder, place[0]);
        } else {
            onBindViewHolder(holder, place[0], place[1], position);
        }
    }

    /** Header, items and footer of a section, or nothing for a left-out empty section. */
    private int rowsOf(int section) {
        int items = getItemCount(section);
        if (items == 0 && !showHeadersForEmptySections) {
            return 0;
        }
        return 1 + items + (showFooters ? 1 : 0);
    }

    /** {section, row}: row -1 is the header, row getItemCount(section) the footer. */
    private int[] locate(int position) {
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int rows = rowsOf(section);
            if (position < start + rows) {
                return new int[]{section, position - start - 1};
            }
            start += rows;
        }
        throw new IndexOutOfBoundsException("No row at adapter position " + position);
    }
}
