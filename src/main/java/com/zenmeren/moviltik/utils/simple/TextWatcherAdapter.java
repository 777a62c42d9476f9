package com.zenmeren.moviltik.utils.simple;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that does nothing: override only what is needed.
 */
public class TextWatcherAdapter implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Nothing
    }
}
