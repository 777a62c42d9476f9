/*
 * Feeds a ViewPager from a list of fragments kept in insertion order; getItem and getCount read
 * that list directly. Callers change the list with addFragment or removeAllFragments and then call
 * notifyDataSetChanged so the pager rebuilds from it.
 */
package com.zenmeren.moviltik.custom;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages made of the fragments added to it, in that order. Pages can be swapped in place: each
 * fragment has its own item id and every page is placed again on notifyDataSetChanged.
 */
public class MoviltikFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();

    public MoviltikFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        mFragments.add(fragment);
    }

    public void removeAllFragments() {
        mFragments.clear();
    }

    public boolean contains(Fragment fragment) {
        return mFragments.contains(fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public long getItemId(int position) {
        // The id follows the fragment object, not its position. A different fragment at the same
        // position gets a new id, so the base adapter, which finds attached fragments by this id,
        // does not hand back the old one.
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes each notifyDataSetChanged rebuild all pages from the
        // list.
        return POSITION_NONE;
    }
}
