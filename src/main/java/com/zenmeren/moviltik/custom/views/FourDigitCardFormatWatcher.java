/*
 * A TextWatcher that rewrites the field after every change with formatToFourDigits. That method
 * strips all spaces and inserts one before every fourth character.
 */
package com.zenmeren.moviltik.custom.views;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Groups a card number in fours while it is typed: "1234567812345678" shows as
 * "1234 5678 1234 5678".
 */
public class FourDigitCardFormatWatcher implements TextWatcher {

    private boolean mFormatting;

    /**
     * "************1234" gives "**** **** **** 1234". Spaces already there are kept as one.
     */
    public static String formatToFourDigits(String pan) {
        if (pan == null) {
            return null;
        }
        String plain = pan.replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < plain.length(); i++) {
            // A space goes before characters 4, 8, 12 and so on, never at the start or end: 9
            // characters give groups of 4, 4 and 1.
            if (i > 0 && i % 4 == 0) {
                formatted.append(' ');
            }
            formatted.append(plain.charAt(i));
        }
        return formatted.toString();
    }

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
        // The replace below triggers this watcher again, and the flag makes that nested call
        // return at once.
        if (mFormatting) {
            return;
        }
        String formatted = formatToFourDigits(s.toString());
        // Replaces only when the text differs, so text that is already grouped causes no edit and
        // no loop.
        if (!formatted.contentEquals(s)) {
            mFormatting = true;
            s.replace(0, s.length(), formatted);
            mFormatting = false;
        }
    }
}
