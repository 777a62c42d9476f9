/*
 * Lays out tabs side by side at equal width and marks the one at mCurrentTab with a visible bar
 * and a selected button. Each MoviltikTab keeps its own content and pushes it into its
 * ItemTabBinding once addTab has inflated one. Content set before or after adding therefore ends
 * up in the views.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zenmeren.moviltik.databinding.ItemTabBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs of the same width, each an image over a text, with a bar under the current one.
 * A tap runs only the tab's listener, which decides whether to change the current tab.
 */
public class MoviltikPagerIndicator extends LinearLayout {

    private final List<MoviltikTab> mTabs = new ArrayList<>();
    private int mCurrentTab = 0;

    public MoviltikPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(MoviltikTab tab) {
        tab.mBinding = ItemTabBinding.inflate(LayoutInflater.from(getContext()), this, false);
        // Width 0 with weight 1 splits the row evenly, so three tabs each take a third.
        addView(tab.mBinding.getRoot(), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        mTabs.add(tab);
        // The binding is set first, so apply can now push content stored before the add;
        // showCurrentTab then gives the new tab its bar state.
        tab.apply();
        showCurrentTab();
    }

    /**
     * No range check: a position outside the tabs leaves every bar hidden and every button
     * unselected.
     */
    public void setCurrentTab(int position) {
        mCurrentTab = position;
        showCurrentTab();
    }

    public int getCurrentItemPosition() {
        return mCurrentTab;
    }

    /**
     * Returns the same index as getCurrentItemPosition.
     */
    public int getActiveTab() {
        return mCurrentTab;
    }

    private void showCurrentTab() {
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).mBinding.tabIndicator.setVisibility(i == mCurrentTab ? VISIBLE : INVISIBLE);
            mTabs.get(i).mBinding.tabButton.setSelected(i == mCurrentTab);
        }
    }

    /**
     * A tab's content; it may be set before or after the tab is added.
     */
    public static class MoviltikTab {

        private ItemTabBinding mBinding;
        private int mImgResource;
        /**
         * -1 means no size was given; apply resizes only when the width is positive, and then
         * copies the height as stored.
         */
        private int mImgWidthPx = -1;
        private int mImgHeightPx = -1;
        private String mText;
        private Typeface mTypeface;
        private View.OnClickListener mClickListener;

        public void setImgResource(int imgResource) {
            mImgResource = imgResource;
            apply();
        }

        public void setImgResource(int imgResource, int widthPx, int heightPx) {
            mImgResource = imgResource;
            mImgWidthPx = widthPx;
            mImgHeightPx = heightPx;
            apply();
        }

        public void setText(String text) {
            mText = text;
            apply();
        }

        public void setTextTypeface(Typeface typeface) {
            mTypeface = typeface;
            apply();
        }

        public void setTabClickListener(View.OnClickListener listener) {
            mClickListener = listener;
            apply();
        }

        private void apply() {
            // Setters called before the tab is added only store their value; addTab calls this
            // again once a binding exists.
            if (mBinding == null) {
                return;
            }
            if (mImgResource != 0) {
                mBinding.tabImage.setImageResource(mImgResource);
            }
            if (mImgWidthPx > 0) {
                mBinding.tabImage.getLayoutParams().width = mImgWidthPx;
                mBinding.tabImage.getLayoutParams().height = mImgHeightPx;
                mBinding.tabImage.requestLayout();
            }
            mBinding.tabText.setText(mText);
            // A null text hides the label; an empty string keeps it visible.
            mBinding.tabText.setVisibility(mText == null ? GONE : VISIBLE);
            // A null typeface leaves whatever face the label already had.
            if (mTypeface != null) {
                mBinding.tabText.setTypeface(mTypeface);
            }
            // A null listener clears the click handler.
            mBinding.tabButton.setOnClickListener(mClickListener);
        }
    }
}
