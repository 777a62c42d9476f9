/*
 * Clears focus when back is released while the keyboard is up, then hands the key to the
 * superclass as before.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * EditText that loses the focus when the keyboard is closed with back, so its field does not stay
 * selected with no keyboard. Its hint may be a translation key (app:i18nHint), as I18nEditText's.
 */
public class NotBuggedEditText extends I18nEditText {

    public NotBuggedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release is matched, so one press of back clears focus once, not twice.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
