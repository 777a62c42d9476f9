/*
 * Applies one fixed Typeface to a span in both the draw pass and the measure pass, so measured
 * width matches what is drawn. Before swapping the face, it compares the style of the paint's
 * current face with the new one. Any bold or italic the new face lacks is faked on the paint.
 */
package com.zenmeren.moviltik.custom;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import androidx.annotation.NonNull;

/**
 * A span that draws its text with the given Typeface (a font loaded from the assets), keeping
 * the bold or italic asked by the text's style.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface mTypeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        mTypeface = typeface;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        applyTypeface(paint, mTypeface);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        applyTypeface(paint, mTypeface);
    }

    private static void applyTypeface(Paint paint, Typeface typeface) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        // These are the style bits the old face had and the new one lacks. An old BOLD_ITALIC (3)
        // over a plain face (0) gives 3, so both are faked. Over a bold face it gives 2, so only
        // italic is faked.
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
