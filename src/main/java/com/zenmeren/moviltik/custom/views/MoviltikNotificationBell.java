/*
 * Draws a white bell with a red badge counting the stored notifications not marked read. On attach
 * it counts the local table at once. If a user is logged in, it also posts a server request after
 * the configured delay. A successful reply replaces the stored notifications and recounts, and
 * every count invalidates the view so onDraw repaints the badge. Detaching cancels a request that
 * is still waiting to be posted.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zenmeren.moviltik.model.UserNotification;
import com.zenmeren.moviltik.model.UserNotificationTable;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MoviltikDatabaseUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.notifications.TaskGetUserNotifications;

/**
 * The notifications bell of the toolbars, with a red badge counting the unseen ones: first those
 * stored, then, after the web service delay, those of the server.
 */
public class MoviltikNotificationBell extends AppCompatTextView {

    /**
     * mutate() gives this view its own drawable state, so the white filter does not tint other
     * users of the system icon.
     */
    private final Drawable mBell;
    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBadgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long mWebServiceCallDelay = 0;
    private int mUnseen = 0;
    /**
     * Kept in a field so removeCallbacks gets the very instance that was posted; a fresh method
     * reference would not match it.
     */
    private final Runnable mRequestNotifications = this::requestNotifications;

    public MoviltikNotificationBell(Context context) {
        super(context);
        mBell = ContextCompat.getDrawable(context, android.R.drawable.ic_popup_reminder).mutate();
        mBell.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        mBadgePaint.setColor(Color.RED);
        mBadgeTextPaint.setColor(Color.WHITE);
        mBadgeTextPaint.setTextAlign(Paint.Align.CENTER);
        mBadgeTextPaint.setFakeBoldText(true);
    }

    /**
     * Read only in onAttachedToWindow, so a delay set after attach takes effect at the next
     * attach; the default 0 still posts rather than runs at once.
     */
    public void setWebServiceCallDelay(long webServiceCallDelay) {
        mWebServiceCallDelay = webServiceCallDelay;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        countUnseen();
        if (LoginUtils.isUserLogged()) {
            postDelayed(mRequestNotifications, mWebServiceCallDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending post is removed; a request already running still calls countUnseen on
        // success.
        removeCallbacks(mRequestNotifications);
        super.onDetachedFromWindow();
    }

    private void requestNotifications() {
        new TaskGetUserNotifications()
                .onSuccess(notifications -> {
                    MoviltikDatabaseUtils.overrideNotifications(notifications);
                    countUnseen();
                })
                .execute();
    }

    private void countUnseen() {
        int unseen = 0;
        for (UserNotification notification : UserNotificationTable.getCurrent().findAll()) {
            // A null read flag counts as unseen: flags true, false and null give 2.
            if (!Boolean.TRUE.equals(notification.getRead())) {
                unseen++;
            }
        }
        mUnseen = unseen;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // Side of the largest square in the padded box: 100 by 60 with no padding gives 60, inset
        // 12 and bell bounds 12,12 to 48,48.
        int size = Math.min(getWidth() - left - getPaddingRight(), getHeight() - top - getPaddingBottom());
        int inset = size / 5;
        mBell.setBounds(left + inset, top + inset, left + size - inset, top + size - inset);
        mBell.draw(canvas);
        if (mUnseen > 0) {
            // For size 60 the radius is 10, the centre is 50,10 in the top right corner and the
            // text size is 13. Ascent is negative, so subtracting half of descent plus ascent
            // centres the digits on cy. Counts above 9 show 9+.
            float radius = size / 6f;
            float cx = left + size - radius;
            float cy = top + radius;
            canvas.drawCircle(cx, cy, radius, mBadgePaint);
            mBadgeTextPaint.setTextSize(radius * 1.3f);
            canvas.drawText(mUnseen > 9 ? "9+" : String.valueOf(mUnseen), cx,
                    cy - (mBadgeTextPaint.descent() + mBadgeTextPaint.ascent()) / 2, mBadgeTextPaint);
        }
    }
}
