/*
 * Draws a veil over its whole area with a round hole cut out. The path holds the full rectangle
 * plus a centred circle, and the even-odd fill leaves their overlap unpainted.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dark veil with a transparent circle in its centre, to point at what lies below it.
 */
public class CircleHole extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public CircleHole(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Black at alpha 180 out of 255, roughly 70% opaque.
        mPaint.setColor(Color.argb(180, 0, 0, 0));
        mPath.setFillType(Path.FillType.EVEN_ODD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        mPath.reset();
        mPath.addRect(0, 0, w, h, Path.Direction.CW);
        // The radius is half the smaller side minus the top padding: a 300×200 view with 20 px top
        // padding gets a hole of radius 80.
        mPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f - getPaddingTop(), Path.Direction.CW);
        canvas.drawPath(mPath, mPaint);
    }
}
