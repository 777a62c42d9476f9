/*
 * Draws one dot per page of a ViewPager's adapter and colours the selected page's dot with the
 * active colour and all others with the inactive one. attachToViewPager registers three observers:
 * a page listener that records the selection, an adapter-change listener that moves the dataset
 * observer to the new adapter, and the dataset observer itself. Each of them ends in
 * notifyDatasetChanged, which matches the child count to the adapter count and recolours the dots.
 * Size, margin and colours are set only during construction, from XML attributes over built-in
 * defaults. In the layout editor, two sample dots are drawn instead.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.utils.MetricUtils;

import java9.util.Optional;

public class DotViewPagerIndicator extends LinearLayout {
    /**
     * Defaults, replaced by XML values when present; read every time the dots are recoloured.
     */
    private int mColorActive = 0xFFC1C1C1;
    private int mColorInactive = 0xFFD8D8D8;

    /**
     * Dot diameter and side margin in pixels: 7dp and 3dp unless XML overrides them. They are read
     * only when a dot is created.
     */
    private int mSizeInPX;
    private int mMarginInPX;

    private ViewPager.OnPageChangeListener mViewPagerPageObserver;
    private ViewPager.OnAdapterChangeListener mViewPagerAdapterObserver;
    private DataSetObserver mAdapterDatasetObserver;
    private ViewPager mAttachedViewPager;
    private PagerAdapter mAttachedAdapter;

    /**
     * Index of the highlighted dot; notifyDatasetChanged resets it to 0 when it is not below the
     * adapter's count.
     */
    private int mCurrentlySelectedPosition;

    public DotViewPagerIndicator(Context context) {
        super(context);

        // The defaults must be set before initAttrs, which passes them as fallbacks and may
        // overwrite them.
        mSizeInPX = MetricUtils.dp(getContext(), 7);
        mMarginInPX = MetricUtils.dp(getContext(), 3);

        initialize();
    }

    public DotViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        mSizeInPX = MetricUtils.dp(getContext(), 7);
        mMarginInPX = MetricUtils.dp(getContext(), 3);

        initAttrs(attrs);
        initialize();
    }

    public DotViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mSizeInPX = MetricUtils.dp(getContext(), 7);
        mMarginInPX = MetricUtils.dp(getContext(), 3);

        initAttrs(attrs);
        initialize();
    }

    public DotViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        mSizeInPX = MetricUtils.dp(getContext(), 7);
        mMarginInPX = MetricUtils.dp(getContext(), 3);

        initAttrs(attrs);
        initialize();
    }

    /**
     * Reads the styleable array by index: 3 as the inactive colour, 0 as the active colour, 1 as
     * the margin and 2 as the size. An absent attribute gives an empty Optional, so its default
     * stays. The TypedArray is recycled only after all four reads.
     */
    private void initAttrs(final AttributeSet attr) {
        final TypedArray attributes = getContext().obtainStyledAttributes(attr, R.styleable.DotViewPagerIndicator);

        Optional<Integer> inactiveColor = Optional.of(3)
                .filter(attributes::hasValue)
                .map(value -> attributes.getColor(value, mColorInactive));
        inactiveColor.ifPresent(this::setInactiveColor);

        Optional<Integer> activeColor = Optional.of(0)
                .filter(attributes::hasValue)
                .map(value -> attributes.getColor(value, mColorActive));
        activeColor.ifPresent(this::setActiveColor);

        Optional<Float> circleMargin = Optional.of(1)
                .filter(attributes::hasValue)
                .map(value -> attributes.getDimension(value, (float)mMarginInPX));
        circleMargin.ifPresent(this::setCircleMargin);

        Optional<Float> circleSize = Optional.of(2)
                .filter(attributes::hasValue)
                .map(value -> attributes.getDimension(value, (float)mSizeInPX));
        circleSize.ifPresent(this::setCircleSize);

        attributes.recycle();
    }

    /**
     * intValue truncates, so a dimension of 10.5 px gives a 10 px dot.
     */
    private void setCircleSize(final Float pixels) {
        mSizeInPX = pixels.intValue();
    }

    private void setCircleMargin(final Float pixels) {
        mMarginInPX = pixels.intValue();
    }

    private void setActiveColor(final Integer color) {
        mColorActive = color;
    }

    private void setInactiveColor(final Integer color) {
        mColorInactive = color;
    }

    /**
     * The observers are built once, before any attach, so attachToViewPager and
     * clearPreviousAttaching register and remove the same instances.
     */
    private void initialize() {
        initAdapterDatasetObserver();
        initViewPagerAdapterObserver();
        initViewPagerPageObserver();

        // Edit mode is the layout editor preview, where no pager is attached, so the preview dots
        // stand in for real pages.
        if(isInEditMode()) {
            initPreviewMode();
        }
    }

    private void initPreviewMode() {
        ImageView activeCircle = createCircleImageView();
        activeCircle.setColorFilter(mColorActive);
        addView(activeCircle);

        ImageView inactiveCircle = createCircleImageView();
        inactiveCircle.setColorFilter(mColorInactive);
        addView(inactiveCircle);
    }

    private void initViewPagerPageObserver() {
        mViewPagerPageObserver = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selection is tracked, and scroll progress is ignored, so the highlight
                // jumps when a page becomes selected instead of following the swipe.
                mCurrentlySelectedPosition = position;
                notifyDatasetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    private void initViewPagerAdapterObserver() {
        // Moves the dataset observer from the old adapter to the new one, so only the current
        // adapter's changes are followed. A null newAdapter leaves mAttachedAdapter null, and
        // notifyDatasetChanged then removes every dot.
        mViewPagerAdapterObserver = (viewPager, oldAdapter, newAdapter)-> {
            if(mAttachedAdapter != null) {
                mAttachedAdapter.unregisterDataSetObserver(mAdapterDatasetObserver);
            }

            mAttachedAdapter = newAdapter;

            if(newAdapter != null) {
                newAdapter.registerDataSetObserver(mAdapterDatasetObserver);
            }

            notifyDatasetChanged();
        };
    }

    private void initAdapterDatasetObserver() {
        mAdapterDatasetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                notifyDatasetChanged();
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
                notifyDatasetInvalidated();
            }
        };
    }

    /**
     * Drops all dots before recounting, so every dot is rebuilt with the current size and margin.
     */
    private void notifyDatasetInvalidated() {
        removeAllViews();
        notifyDatasetChanged();
    }

    public void attachToViewPager(final ViewPager viewPager) {
        // Removes the observers from any earlier pager and adapter first, so a previous pager
        // stops driving this indicator.
        clearPreviousAttaching();

        if(viewPager.getAdapter() != null) {
            mAttachedAdapter = viewPager.getAdapter();
            mAttachedAdapter.registerDataSetObserver(mAdapterDatasetObserver);
        }

        mAttachedViewPager = viewPager;
        mAttachedViewPager.addOnPageChangeListener(mViewPagerPageObserver);
        mAttachedViewPager.addOnAdapterChangeListener(mViewPagerAdapterObserver);

        // Takes the pager's current item, so the right dot is highlighted straight away instead of
        // waiting for the next page change.
        mCurrentlySelectedPosition = viewPager.getCurrentItem();
        notifyDatasetChanged();
    }

    private void clearPreviousAttaching() {
        if(mAttachedViewPager != null) {
            mAttachedViewPager.removeOnAdapterChangeListener(mViewPagerAdapterObserver);
            mAttachedViewPager.removeOnPageChangeListener(mViewPagerPageObserver);
        }

        if(mAttachedAdapter != null) {
            mAttachedAdapter.unregisterDataSetObserver(mAdapterDatasetObserver);
            mAttachedAdapter = null;
        }
    }

    /**
     * Example: an adapter count of 4, three existing dots and a selected position of 5. One dot is
     * added, the position is reset to 0, the first dot turns active and the other three turn
     * inactive.
     */
    private void notifyDatasetChanged() {
        // Without an adapter there are no pages, so no dots are shown
        if(mAttachedAdapter == null) {
            removeAllViews();
            return;
        }

        if(getChildCount() != mAttachedAdapter.getCount()) {
            adjustNumOfViews();
        }

        // An adapter with zero pages leaves no dots, so the method returns before checking the
        // position.
        if(getChildCount() == 0) {
            return;
        }

        // Covers an adapter that shrank below the remembered selection.
        if(mCurrentlySelectedPosition >= mAttachedAdapter.getCount()) {
            mCurrentlySelectedPosition = 0;
        }

        for(int i = 0; i < getChildCount(); i++) {
            if(mCurrentlySelectedPosition == i) {
                ((ImageView)getChildAt(i)).setColorFilter(mColorActive);
            } else {
                ((ImageView)getChildAt(i)).setColorFilter(mColorInactive);
            }
        }
    }

    /**
     * Removes dots from the front and adds them at the end. The dots differ only in tint, and
     * notifyDatasetChanged reapplies the tint afterwards.
     */
    private void adjustNumOfViews() {
        while(getChildCount() > mAttachedAdapter.getCount()) {
            removeViewAt(0);
        }

        while(getChildCount() < mAttachedAdapter.getCount()) {
            addView(createCircleImageView());
        }
    }

    /**
     * Every dot uses the same drawable and is tinted later by setColorFilter. Margins on both
     * sides make neighbouring dots sit two margins apart, for example 6dp with the 3dp default.
     */
    private ImageView createCircleImageView() {
        ImageView circle = new ImageView(getContext());
        circle.setImageResource(R.drawable.bg_circle_red);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mSizeInPX, mSizeInPX);
        lp.leftMargin = mMarginInPX;
        lp.rightMargin = mMarginInPX;
        circle.setLayoutParams(lp);
        return circle;
    }
}
