/*
 * Shared machinery for the PIN dialogs: a map from result code to Runnable, a dismiss path that
 * runs the matching callback, and static helpers for the digit fields. These helpers wire the
 * fields so focus moves forward as digits are typed, read the fields into one string and reset
 * them. Subclasses pass their inflated view to the constructor and call dismissWithCode from their
 * buttons, and callers chain onResult before show.
 */
package com.zenmeren.moviltik.appSections.pin.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * Base of the PIN dialogs. Unlike UpdatedBaseDialog it offers only onResult(int, Runnable), so
 * Kotlin callers can pass a trailing lambda. Cancelling reports RESULT_CANCELED. The dialogs are
 * built once by their callers and shown many times.
 */
public abstract class BasePinDialog extends AlertDialog {

    /**
     * Keyed by result code; a code with no registered callback still dismisses the dialog, only
     * without running anything.
     */
    private final SparseArray<Runnable> mResults = new SparseArray<>();

    protected BasePinDialog(Context context, View view) {
        super(context);
        setView(view);
        if (getWindow() != null)
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside touches come through here, so a RESULT_CANCELED callback sees them the
        // same as an explicit cancel button.
        setOnCancelListener(dialog -> dismissWithCode(Activity.RESULT_CANCELED));
    }

    /**
     * Registering the same code again replaces the earlier callback.
     */
    public BasePinDialog onResult(int resultCode, Runnable result) {
        mResults.put(resultCode, result);
        return this;
    }

    /**
     * The callback of the code runs before dismiss, as in UpdatedBaseDialog.
     */
    protected void dismissWithCode(int resultCode) {
        Runnable result = mResults.get(resultCode);
        if (result != null)
            result.run();
        dismiss();
    }

    /**
     * One digit per field; typing a digit moves the focus to the next field.
     */
    protected static void initDigits(EditText... digits) {
        for (int i = 0; i < digits.length; i++) {
            // The last field has no next field, so typing into it leaves focus where it is.
            final EditText next = i + 1 < digits.length ? digits[i + 1] : null;
            digits[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            digits[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }

                @Override
                public void afterTextChanged(Editable s) {
                    // Checking for length 1 means deleting a digit (length 0) does not move focus.
                    if (s.length() == 1 && next != null)
                        next.requestFocus();
                }
            });
        }
    }

    protected static String readPin(EditText... digits) {
        StringBuilder pin = new StringBuilder();
        // Empty fields add nothing, so two filled fields out of four give a two-character string
        // such as "12".
        for (EditText digit : digits)
            pin.append(digit.getText().toString().trim());
        return pin.toString();
    }

    protected static void clearDigits(EditText... digits) {
        for (EditText digit : digits)
            digit.setText("");
        // Needs at least one field; an empty array throws here.
        digits[0].requestFocus();
    }
}
