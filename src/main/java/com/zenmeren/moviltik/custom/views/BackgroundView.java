/*
 * A FrameLayout made clickable in its constructor, so it receives touches and its background can
 * show pressed states.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A clickable area that shows only its background (e.g. the shape of a button) and its children.
 */
public class BackgroundView extends FrameLayout {

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
