/*
 * Toolbar decoration that puts a centered title and a notification bell at the right edge over a
 * toolbar background image. format adds both views. deFormat removes every child except
 * ImageButtons, so a later format starts from a toolbar that holds only those. The bell gets the
 * web-service call delay given at construction, which is 0 by default.
 */
package com.zenmeren.moviltik.custom.toolbars;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;
import com.zenmeren.moviltik.custom.views.MoviltikNotificationBell;
import com.zenmeren.moviltik.notifications.NotificationListActivity;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.MetricUtils;

public class ToolbarBell implements ToolbarOptions {

    private String mTitle;
    private long mWebServiceCallDelay = 0;

    public ToolbarBell(String title) {
        mTitle = title;
    }

    public ToolbarBell(String title, long webServiceCallDelay) {
        mTitle = title;
        mWebServiceCallDelay = webServiceCallDelay;
    }

    @Override
    public void format(Context c, Toolbar t, ImageView bg) {
        t.addView(createTitleTextView(c));
        t.addView(createNotificationBell(c));
        bg.setImageResource(R.drawable.bg_toolbar);
    }

    @Override
    public void deFormat(Toolbar t) {
        // The index advances only when a child is kept, because removeView shifts later children
        // down. Example: with [ImageButton, title, bell], index 0 is kept and the title at 1 is
        // removed. The bell then moves to 1 and is removed, and the loop ends with one child.
        for (int i = 0; i < t.getChildCount(); ) {

            View currentView = t.getChildAt(i);
            if (currentView instanceof ImageButton) {
                i++;
                continue;
            }
            t.removeView(currentView);
        }
    }

    private View createNotificationBell(Context c) {
        // The bell is a 60dp square, vertically centered against the right edge, with a 15dp right
        // margin.
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(MetricUtils.dpToPixel(60), MetricUtils.dpToPixel(60));
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        layoutParams.setMargins(0, 0, MetricUtils.dpToPixel(15), 0);
        MoviltikNotificationBell bell = new MoviltikNotificationBell(c);
        bell.setWebServiceCallDelay(mWebServiceCallDelay);
        bell.setPadding(MetricUtils.dpToPixel(3), MetricUtils.dpToPixel(3), MetricUtils.dpToPixel(3), MetricUtils.dpToPixel(3));
        bell.setGravity(Gravity.CENTER);
        bell.setBackgroundResource(R.drawable.bg_button_circular_background_dark);
        bell.setLayoutParams(layoutParams);
        // The cast needs the Context given to format to be an Activity.
        bell.setOnClickListener(v -> {
            Intent i = new Intent(c, NotificationListActivity.class);
            c.startActivity(i);
            ((Activity) c).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        });
        return bell;
    }

    private View createTitleTextView(Context context) {
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(
            Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        TextView title = new I18nTextView(context);
        title.setLayoutParams(new Toolbar.LayoutParams(layoutParams));
        title.setGravity(Gravity.CENTER);
        title.setTextColor(ContextCompat.getColor(context, R.color.toolbar_text_color));
        // getDimension already returns pixels, so the size is set in PX units to avoid scaling it
        // a second time.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.textsize_37px));
        title.setTypeface(FontUtils.getInstance().getGothamRoundedMediumTypeface());
        title.setText(mTitle);
        return title;
    }

    @Override
    public boolean isAbove() {
        return true;
    }
}
