/*
 * Remembers the change listener it is given, so silentlySetChecked can detach it, set the state
 * and attach it again.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * SwitchCompat with a translated label that can also be set without telling its listener.
 */
public class UsefulSwitchCompat extends SwitchCompat {

    private OnCheckedChangeListener mListener;

    public UsefulSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        I18nTextView.translateText(this);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /**
     * Changes the state without running the change listener.
     */
    public void silentlySetChecked(boolean checked) {
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        // Restored last so the listener is back in place for later user toggles.
        super.setOnCheckedChangeListener(mListener);
    }
}
