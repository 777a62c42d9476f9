/*
 * Keeps pages from following the finger by never taking touches. onInterceptTouchEvent returning
 * false leaves touches to the pages' own views, and onTouchEvent returning false drops any the
 * pager itself would get, so only setCurrentItem from code changes the page.
 */
package com.zenmeren.moviltik.custom.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that the finger does not move: pages change only from code (the tabs).
 */
public class MoviltikUnswipeableViewPager extends ViewPager {

    public MoviltikUnswipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
