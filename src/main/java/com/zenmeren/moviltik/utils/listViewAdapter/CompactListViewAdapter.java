/*
 * Keeps a private copy of the items and derives the shown list from it: refresh filters by the
 * current query, sorts with getAutoSorter, then notifies the list view. getCount, getItem and
 * getItemId all index that shown list. getView reuses row views through a ViewHolder stored as the
 * view tag, so subclasses find child views once and only bind data for each row.
 */
package com.zenmeren.moviltik.utils.listViewAdapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import java9.util.function.BiPredicate;

/**
 * A ListView adapter of items of one type: subclasses say how a row is built and drawn. The items
 * may be sorted (setAutoSort or getAutoSorter) and filtered by a text (setFilter, filter).
 */
public abstract class CompactListViewAdapter<T> extends BaseAdapter {

    private List<T> mItems = new ArrayList<>();
    /**
     * Replaced whole by refresh and never changed in place here, so positions given to the list
     * view index this list.
     */
    private List<T> mShownItems = new ArrayList<>();
    private Comparator<T> mAutoSort;
    private BiPredicate<String, T> mFilter;
    private String mQuery;
    private OnItemClickListener mOnItemClickListener;

    protected abstract long getItemId(int position, T item);

    protected abstract void addViewsToViewHolder(ViewHolder holder);

    /**
     * Builds a row; the first argument is the row's view type (getItemViewType).
     */
    protected abstract View instantiateParentView(int viewType, Context context, ViewGroup parent);

    protected abstract void configureViewForDrawing(int position, T item, ViewHolder holder);

    protected Comparator<T> getAutoSorter() {
        return mAutoSort;
    }

    /**
     * Neither the comparator nor the filter takes effect by itself; they apply from the next
     * setItems or filter call.
     */
    public void setAutoSort(Comparator<T> comparator) {
        mAutoSort = comparator;
    }

    public void setItems(List<T> items) {
        // Copied, so later changes to the caller's list are not seen until setItems is called
        // again.
        mItems = new ArrayList<>(items);
        refresh();
    }

    public void setFilter(BiPredicate<String, T> filter) {
        mFilter = filter;
    }

    /**
     * Shows only the items the filter accepts for the query; an empty query shows them all.
     */
    public void filter(String query) {
        mQuery = query;
        refresh();
    }

    /**
     * Called on a row tap with the row's view, its position and its item id.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void refresh() {
        List<T> shown = new ArrayList<>();
        for (T item : mItems) {
            // An item passes when there is no filter, when the query is null or empty, or when the
            // filter accepts it, so clearing the query shows everything again.
            if (mFilter == null || mQuery == null || mQuery.isEmpty() || mFilter.test(mQuery, item)) {
                shown.add(item);
            }
        }
        Comparator<T> sorter = getAutoSorter();
        if (sorter != null) {
            // Collections.sort is stable, so items the comparator ranks equal keep their setItems
            // order.
            Collections.sort(shown, sorter);
        }
        // Assigned before notifyDataSetChanged because HeaderListViewAdapter rebuilds its rows
        // from getShownItems inside that call.
        mShownItems = shown;
        notifyDataSetChanged();
    }

    protected List<T> getShownItems() {
        return mShownItems;
    }

    @Override
    public int getCount() {
        return mShownItems.size();
    }

    @Override
    public T getItem(int position) {
        return mShownItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItemId(position, getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = convertView == null ? null : (ViewHolder) convertView.getTag();
        if (holder == null) {
            // The holder's context wraps the list's one, so a row can reach the activity behind it.
            Context context = new ContextWrapper(parent.getContext());
            // The view type lets instantiateParentView build a different layout for each type; the
            // list view only recycles rows of the same type.
            holder = new ViewHolder(instantiateParentView(getItemViewType(position), context, parent), context);
            addViewsToViewHolder(holder);
            holder.getParent().setTag(holder);
        }
        T item = getItem(position);
        configureViewForDrawing(position, item, holder);
        if (mOnItemClickListener != null) {
            long id = getItemId(position);
            // Rebound on every draw so a recycled row reports its current position and id; parent
            // here is the list view.
            holder.getParent().setOnClickListener(view -> mOnItemClickListener.onItemClick(parent, view, position, id));
        }
        return holder.getParent();
    }

    public interface OnItemClickListener {
        void onItemClick(View parent, View view, int position, long id);
    }

    /**
     * The row's view and the child views added to it, found once.
     */
    public static class ViewHolder {

        private final View mParent;
        private final Context mContext;
        private final SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(View parent, Context context) {
            mParent = parent;
            mContext = context;
        }

        public void addView(int id) {
            mViews.put(id, mParent.findViewById(id));
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            // The cast is unchecked: asking for the wrong view class fails with ClassCastException
            // where the result is assigned, and an id never added gives null.
            return (V) mViews.get(id);
        }

        public View getParent() {
            return mParent;
        }

        public Context getContext() {
            return mContext;
        }
    }
}
