/*
 * Toolbar decoration showing a centered title, a notification bell and a ticket button, with both
 * buttons at the end edge over a toolbar background image. The bell opens the notification list,
 * and the ticket opens Activity_BonoListBought through its start method. Both buttons take the
 * borderless selectable background from the Context's theme. deFormat strips every child except
 * ImageButtons.
 */
package com.zenmeren.moviltik.custom.toolbars;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos.Activity_BonoListBought;
import com.zenmeren.moviltik.custom.views.MoviltikNotificationBell;
import com.zenmeren.moviltik.notifications.NotificationListActivity;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.MetricUtils;

public class ToolbarBellWithTicket implements ToolbarOptions {

    private String mTitle;

    public ToolbarBellWithTicket(String title) {
        mTitle = title;
    }

    @Override
    public void format(Context c, Toolbar t, ImageView bg) {
        t.addView(createTitleTextView(c));
        t.addView(createNotificationBell(c));
        t.addView(createTicket(c));
        bg.setImageResource(R.drawable.bg_toolbar);
    }

    @Override
    public void deFormat(Toolbar t) {
        // The index moves only past kept children, since removeView shifts the rest down. Every
        // non-ImageButton child is removed, including views that format did not add.
        for (int i = 0; i < t.getChildCount(); ) {

            View currentView = t.getChildAt(i);
            if (currentView instanceof ImageButton) {
                i++;
                continue;
            }
            t.removeView(currentView);
        }
    }

    private View createTicket(Context c) {
        // The ticket is a 60dp square at the end edge with a 30dp end margin, twice the bell's
        // 15dp.
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(MetricUtils.dpToPixel(60), MetricUtils.dpToPixel(60));
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
        layoutParams.setMargins(0, 0, MetricUtils.dpToPixel(30), 0);

        ImageView ticket = new ImageView(c);

        // getDrawable can return null, so the tint is applied only when a drawable exists; a null
        // drawable leaves the ImageView without an image.
        Drawable drawable = ContextCompat.getDrawable(c, R.drawable.ic_ticket_green);
        if (drawable != null) {
            drawable.setColorFilter(ContextCompat.getColor(c, R.color.app_secondary_color), PorterDuff.Mode.SRC_ATOP);
        }
        ticket.setImageDrawable(drawable);
        ticket.setBackgroundResource(selectableItemBackgroundBorderless(c));
        ticket.setLayoutParams(layoutParams);
        ticket.setOnClickListener(v -> {
            Activity_BonoListBought.start(c);
        });
        ticket.setPadding(MetricUtils.dp(4), MetricUtils.dp(4), MetricUtils.dp(4), MetricUtils.dp(4));
        return ticket;
    }

    private View createNotificationBell(Context c) {
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(MetricUtils.dpToPixel(60), MetricUtils.dpToPixel(60));
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
        layoutParams.setMargins(0, 0, MetricUtils.dpToPixel(15), 0);
        MoviltikNotificationBell bell = new MoviltikNotificationBell(c);
        // With 10dp of padding at the start and 0 at the end, the centered icon sits toward the
        // end edge of its 60dp box.
        bell.setPadding(MetricUtils.dpToPixel(10), MetricUtils.dpToPixel(3), 0, MetricUtils.dpToPixel(3));
        bell.setGravity(Gravity.CENTER);
        bell.setBackgroundResource(selectableItemBackgroundBorderless(c));
        bell.setLayoutParams(layoutParams);
        // The transition call casts the Context, so format must receive an Activity.
        bell.setOnClickListener(v -> {
            Intent i = new Intent(c, NotificationListActivity.class);
            c.startActivity(i);
            ((Activity) c).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        });
        return bell;
    }

    /**
     * Resolves the theme attribute with resolveRefs true, so resourceId holds the drawable
     * resource. If the theme lacks the attribute the id stays 0, and setBackgroundResource(0)
     * clears the background.
     */
    private int selectableItemBackgroundBorderless(Context c) {
        TypedValue outValue = new TypedValue();
        c.getTheme()
            .resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
        return outValue.resourceId;
    }

    private View createTitleTextView(Context context) {
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(
                Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        TextView title = new TextView(context);
        title.setLayoutParams(new Toolbar.LayoutParams(layoutParams));
        title.setGravity(Gravity.CENTER);
        title.setTextColor(ContextCompat.getColor(context, R.color.toolbar_text_color));
        // getDimension yields pixels, hence COMPLEX_UNIT_PX.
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
