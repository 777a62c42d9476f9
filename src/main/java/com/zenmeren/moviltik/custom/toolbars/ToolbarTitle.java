/*
 * Adds a centred I18nTextView title to the toolbar and sets the toolbar background image. When a
 * translation key is given, format also registers a local receiver that rewrites the title on each
 * language change. deFormat is the only place that receiver is unregistered, so every format
 * should be followed by a deFormat before the toolbar is formatted again.
 */
package com.zenmeren.moviltik.custom.toolbars;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;
import com.zenmeren.moviltik.utils.FontUtils;

/**
 * Toolbar setup with only a centred title. Given its translation key, the title is translated
 * again when the language changes ("LANGUAGE_UPDATED").
 */
public class ToolbarTitle implements ToolbarOptions {

    private final String mTitle;
    private final String mTranslationKey;
    /**
     * Both fields are set only by format when a key exists, and deFormat uses them to unregister.
     */
    private LocalBroadcastManager mBroadcastManager;
    private BroadcastReceiver mLanguageReceiver;

    public ToolbarTitle(String title) {
        this(title, null);
    }

    public ToolbarTitle(String title, String translationKey) {
        mTitle = title;
        mTranslationKey = translationKey;
    }

    @Override
    public void format(Context c, Toolbar t, ImageView bg) {
        TextView title = createTitleTextView(c);
        t.addView(title);
        bg.setImageResource(R.drawable.bg_toolbar);
        if (mTranslationKey != null) {
            mLanguageReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Captures the title view made in this format call. Setting text on an
                    // I18nTextView clears its own key, so this receiver alone keeps the title
                    // translated.
                    title.setText(I18nUtils.getTranslatedResource(mTranslationKey));
                }
            };
            mBroadcastManager = LocalBroadcastManager.getInstance(c);
            mBroadcastManager.registerReceiver(mLanguageReceiver, new IntentFilter("LANGUAGE_UPDATED"));
        }
    }

    /**
     * Removes every child but the ImageButtons, such as the navigation button.
     */
    @Override
    public void deFormat(Toolbar t) {
        if (mLanguageReceiver != null) {
            mBroadcastManager.unregisterReceiver(mLanguageReceiver);
            // Cleared so a second deFormat does not unregister again.
            mLanguageReceiver = null;
        }
        // The index moves only past ImageButtons, because removing a view shifts the next child
        // into slot i. For children A, Button, B: A is removed and i stays 0, the Button is kept
        // and i becomes 1, then B is removed.
        for (int i = 0; i < t.getChildCount(); ) {
            View currentView = t.getChildAt(i);
            if (currentView instanceof ImageButton) {
                i++;
                continue;
            }
            t.removeView(currentView);
        }
    }

    protected TextView createTitleTextView(Context context) {
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(
                Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // Built with the plain constructor, so it carries no key; the setText below would clear
        // one anyway.
        TextView title = new I18nTextView(context);
        title.setLayoutParams(layoutParams);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(ContextCompat.getColor(context, R.color.toolbar_text_color));
        // getDimension already returns pixels, so the size is set in px and not scaled again as
        // sp.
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
