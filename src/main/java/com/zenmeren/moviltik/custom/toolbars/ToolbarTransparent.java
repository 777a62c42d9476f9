/*
 * Leaves the toolbar's children untouched and only clears the background image, so the screen's
 * own content shows through. isAbove returns false, the opposite of the title setups.
 */
package com.zenmeren.moviltik.custom.toolbars;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

/**
 * Toolbar setup with no title and no background: the fragment's own header shows under it.
 */
public class ToolbarTransparent implements ToolbarOptions {

    @Override
    public void format(Context context, Toolbar toolbar, ImageView toolbarBackground) {
        toolbarBackground.setImageDrawable(null);
    }

    @Override
    public void deFormat(Toolbar toolbar) {
        // Nothing was added
    }

    @Override
    public boolean isAbove() {
        return false;
    }
}
