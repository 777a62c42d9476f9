/*
 * Blank Space view used as a fixed-height spacer, sized in code rather than by layout attributes.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.legacy.widget.Space;

import com.zenmeren.commons.utils.DimensionUtils;

public class StatusBar extends Space {

    public StatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public StatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StatusBar(Context context) {
        super(context);
        init();
    }

    /**
     * Runs from every constructor, so instances built in code or from XML start with width 0 and a
     * height of 24 converted to pixels by DimensionUtils.
     */
    private void init() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0, DimensionUtils.getPixelsFromDPI(getContext(), 24));
        setLayoutParams(layoutParams);
    }
}
