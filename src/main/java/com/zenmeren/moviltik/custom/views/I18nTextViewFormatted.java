package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.text.HtmlCompat;

/**
 * An I18nTextView whose translation holds HTML markup (bold, links, line breaks).
 */
public class I18nTextViewFormatted extends I18nTextView {

    public I18nTextViewFormatted(Context context) {
        super(context);
    }

    public I18nTextViewFormatted(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The markup replaces the text but keeps the key, so a language change translates it again.
        String key = mKey;
        setText(html(getText()));
        mKey = key;
    }

    @Override
    CharSequence translated(String key) {
        return html(super.translated(key));
    }

    private static CharSequence html(CharSequence text) {
        return HtmlCompat.fromHtml(text.toString().replace("\\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
