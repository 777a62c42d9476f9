/*
 * Both constructors call init, which turns the dialog into an indeterminate spinner that back
 * presses and outside touches cannot close. A caller may still call setCancelable afterwards, as
 * the base fragment does.
 */
package com.zenmeren.moviltik.custom;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.StyleRes;

/**
 * A modal loading spinner, not cancellable unless told so.
 */
public class MoviltikProgressDialog extends ProgressDialog {

    public MoviltikProgressDialog(Context context) {
        super(context);
        init();
    }

    public MoviltikProgressDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        setIndeterminate(true);
        setCancelable(false);
    }
}
