/*
 * Contract shared by the toolbar setups a drawer fragment returns. The size constant is converted
 * from dp once, when the interface is first loaded, so it follows the screen density at that
 * moment.
 */
package com.zenmeren.moviltik.custom.toolbars;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.zenmeren.moviltik.utils.MetricUtils;

/**
 * How a drawer fragment dresses the drawer's toolbar: format adds its views, deFormat removes
 * them, and isAbove tells whether the fragment's area starts below the toolbar or under it.
 */
public interface ToolbarOptions {

    /**
     * Side of the square image buttons of the toolbars, in pixels.
     */
    int TOOLBAR_IMG_SIZE = MetricUtils.dpToPixel(45);

    void format(Context context, Toolbar toolbar, ImageView toolbarBackground);

    void deFormat(Toolbar toolbar);

    boolean isAbove();
}
