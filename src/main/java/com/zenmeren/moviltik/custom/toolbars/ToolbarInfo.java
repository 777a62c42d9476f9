/*
 * Adds a square info icon to the title toolbar. format first lets ToolbarTitle add the title and
 * background, then appends an ImageView. The icon is aligned to the end and vertically centred,
 * tinted with the secondary colour and wired to the given click listener.
 */
package com.zenmeren.moviltik.custom.toolbars;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.utils.MetricUtils;

/**
 * Toolbar setup with a centred title and an info button on the right.
 */
public class ToolbarInfo extends ToolbarTitle {

    private final View.OnClickListener mOnInfoClick;

    public ToolbarInfo(String title, View.OnClickListener onInfoClick) {
        super(title);
        mOnInfoClick = onInfoClick;
    }

    @Override
    public void format(Context c, Toolbar t, ImageView bg) {
        super.format(c, t, bg);
        // The icon is TOOLBAR_IMG_SIZE pixels square. The inherited deFormat removes it as well,
        // because it is an ImageView and not an ImageButton.
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(TOOLBAR_IMG_SIZE, TOOLBAR_IMG_SIZE);
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
        layoutParams.rightMargin = MetricUtils.dpToPixel(15);
        ImageView info = new ImageView(c);
        info.setLayoutParams(layoutParams);
        info.setImageResource(android.R.drawable.ic_dialog_info);
        info.setColorFilter(ContextCompat.getColor(c, R.color.app_secondary_color), PorterDuff.Mode.SRC_ATOP);
        info.setOnClickListener(mOnInfoClick);
        t.addView(info);
    }
}
