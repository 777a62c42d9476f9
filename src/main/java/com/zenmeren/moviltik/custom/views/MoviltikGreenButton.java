/*
 * Builds its own rounded GradientDrawable background whose colour follows the view state. It sets
 * white centred text and makes the view clickable. The bold typeface is skipped in layout
 * previews.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.MetricUtils;

/**
 * The app's main button: translated white text on a rounded green background, grey when disabled.
 */
public class MoviltikGreenButton extends I18nTextView {

    public MoviltikGreenButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(MetricUtils.dp(24));
        // States are matched in order and the first match wins: disabled gives light grey, pressed
        // gives the color_1BBFA4 resource, and the empty set matches every other state.
        background.setColor(new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}},
                new int[]{Color.LTGRAY, ContextCompat.getColor(context, R.color.color_1BBFA4),
                        ContextCompat.getColor(context, R.color.app_secondary_color)}));
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // A TextView is not clickable by default; without this, the pressed colour would never
        // show.
        setClickable(true);
        if (!isInEditMode()) {
            setTypeface(FontUtils.getInstance().getGothamRoundedBoldTypeface());
        }
    }
}
