/*
 * Interleaves header rows with the items of CompactListViewAdapter through a row table that maps
 * each list position either to an item index or to a header gap. notifyDataSetChanged rebuilds the
 * table from the shown items before the list view is told, and every position-based method reads
 * it first.
 */
package com.zenmeren.moviltik.utils.listViewAdapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A CompactListViewAdapter with header rows between the items where the subclass asks for one
 * (e.g. at each change of city). A header is drawn with the items above and below it; null
 * stands for the start or the end of the list.
 */
public abstract class HeaderListViewAdapter<T> extends CompactListViewAdapter<T> {

    /**
     * Each row: an item index, or -1 - the index of the item below a header.
     */
    private List<Integer> mRows = new ArrayList<>();

    /**
     * Asked size + 1 times. Before the first item, position1 is -1 and item1 is null; after the
     * last, position2 equals the size and item2 is null. An empty list is asked once, with both
     * items null.
     */
    public abstract boolean shouldThereBeAHeaderBetween(int position1, T item1, int position2, T item2);

    protected abstract void configureHeaderForDrawing(int position, T item1, T item2, ViewHolder holder);

    protected abstract void addHeaderViewsToViewHolder(ViewHolder holder);

    protected abstract View instantiateHeaderView(Context context, ViewGroup parent);

    @Override
    public void notifyDataSetChanged() {
        List<T> items = getShownItems();
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i <= items.size(); i++) {
            T above = i == 0 ? null : items.get(i - 1);
            T below = i == items.size() ? null : items.get(i);
            if (shouldThereBeAHeaderBetween(i - 1, above, i, below)) {
                // Items A, B and C with headers at the start and between B and C give rows -1, 0,
                // 1, -3, 2; using -1 - i keeps a header before item 0 negative.
                rows.add(-1 - i);
            }
            if (i < items.size()) {
                rows.add(i);
            }
        }
        mRows = rows;
        super.notifyDataSetChanged();
    }

    private boolean isHeader(int row) {
        return mRows.get(row) < 0;
    }

    @Override
    public int getCount() {
        return mRows.size();
    }

    @Override
    public T getItem(int row) {
        return isHeader(row) ? null : super.getItem(mRows.get(row));
    }

    @Override
    public long getItemId(int row) {
        return isHeader(row) ? -1 : getItemId(mRows.get(row), getItem(row));
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int row) {
        // Items keep the base type, 0 by default, and headers take the extra type that
        // getViewTypeCount adds, so header and item views are never swapped when recycled.
        return isHeader(row) ? super.getViewTypeCount() : super.getItemViewType(row);
    }

    @Override
    public boolean isEnabled(int row) {
        return !isHeader(row);
    }

    @Override
    public View getView(int row, View convertView, ViewGroup parent) {
        if (!isHeader(row)) {
            // CompactListViewAdapter.getView then passes the row, not the item index, to
            // configureViewForDrawing.
            return super.getView(row, convertView, parent);
        }
        ViewHolder holder = convertView == null ? null : (ViewHolder) convertView.getTag();
        if (holder == null) {
            Context context = new ContextWrapper(parent.getContext());
            holder = new ViewHolder(instantiateHeaderView(context, parent), context);
            addHeaderViewsToViewHolder(holder);
            holder.getParent().setTag(holder);
        }
        // Row -3 decodes to 2, so items 1 and 2 are drawn above and below the header; either side
        // is null at the ends.
        int below = -1 - mRows.get(row);
        List<T> items = getShownItems();
        configureHeaderForDrawing(row, below == 0 ? null : items.get(below - 1), below == items.size() ? null : items.get(below), holder);
        return holder.getParent();
    }
}
