/*
 * Wraps the activity's InputMethodManager to show the soft keyboard for a given view, or to hide
 * it for whatever view holds focus.
 */
package com.zenmeren.moviltik.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard of an activity.
 */
public class KeyboardUtils {

    private final Activity mActivity;

    public KeyboardUtils(Activity activity) {
        mActivity = activity;
    }

    public void hideKeyboard() {
        // Does nothing when no view has focus, since the window token comes from the focused view.
        View focused = mActivity.getCurrentFocus();
        if (focused != null) {
            inputMethodManager().hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    public void showKeyboard(View view) {
        // Focus comes first because the input method shows only for a focused view.
        view.requestFocus();
        inputMethodManager().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
