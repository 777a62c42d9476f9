/*
 * Lets I18nTextView translate the layout text, then turns literal backslash-n sequences into <br>
 * and renders the result as HTML.
 */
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
        // Setting the Spanned clears the key, so this view does not translate again on language
        // changes.
        setText(HtmlCompat.fromHtml(getText().toString().replace("\\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
