/*
 * Rasterises a drawable resource, loaded through the application context, into an ARGB_8888 bitmap
 * at the drawable's intrinsic size.
 */
package com.zenmeren.moviltik.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.zenmeren.commons.BaseApplication;

public class DrawableUtils {

    /**
     * Draws a drawable (a vector one too) of the app into a bitmap of its own size.
     */
    public static Bitmap getBitmapFromVectorDrawable(@DrawableRes int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(BaseApplication.INSTANCE, drawableId);
        // Drawables without an intrinsic size report -1. Clamping to 1 keeps createBitmap from
        // rejecting the size and gives a 1×1 bitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
