package com.zenmeren.moviltik.custom.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenmeren.commons.i18n.I18nUtils;

/**
 * TextView whose text in the layout is a translation key (android:text="@string/TR_X"): it shows
 * the text of the current language, and again after a language change ("LANGUAGE_UPDATED").
 */
public class I18nTextView extends AppCompatTextView {

    String mKey;
    private final BroadcastReceiver mLanguageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String key = mKey;
            if (key != null) {
                setText(translated(key));
                mKey = key;
            }
        }
    };

    public I18nTextView(Context context) {
        super(context);
    }

    public I18nTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mKey = translateText(this);
    }

    public I18nTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mKey = translateText(this);
    }

    /**
     * The text shown for a key in the current language.
     */
    CharSequence translated(String key) {
        return I18nUtils.getTranslatedResource(key);
    }

    /**
     * A text set by the code is kept on a language change.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        mKey = null;
        super.setText(text, type);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mKey != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mLanguageReceiver, new IntentFilter("LANGUAGE_UPDATED"));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mLanguageReceiver);
        super.onDetachedFromWindow();
    }

    /**
     * Replaces the view's text, read as a key, by its translation, and returns the key; a text
     * that is no key is kept (null returned).
     */
    static String translateText(TextView view) {
        if (view.isInEditMode() || TextUtils.isEmpty(view.getText())) {
            return null;
        }
        String key = view.getText().toString();
        String text = I18nUtils.getTranslatedResource(key);
        view.setText(text);
        return key.equals(text) ? null : key;
    }
}
