/*
 * Confirmation dialog for activating a bono, built on UpdatedBaseDialog with its own layout.
 * Accept closes it with RESULT_OK and cancel with RESULT_CANCELED, so a callback registered
 * through onResult for RESULT_OK runs only on accept. The Optional guards skip any button the
 * layout lacks.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;

import java9.util.Optional;

public class DialogBonoActivationConfirm extends UpdatedBaseDialog {
    public DialogBonoActivationConfirm(final Context context) {
        super(context);
        Optional.ofNullable(findViewById(R.id.tv_bono_activation_confirm_accept))
                .ifPresent(accept -> accept.setOnClickListener(v -> dismissWithCode(Activity.RESULT_OK)));
        Optional.ofNullable(findViewById(R.id.tv_bono_activation_confirm_cancel))
                .ifPresent(cancel -> cancel.setOnClickListener(v -> dismissWithCode(Activity.RESULT_CANCELED)));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_bono_activation_confirm;
    }

    /**
     * Returns this so the text can be chained before show(); nothing happens if the description
     * view is absent.
     */
    public DialogBonoActivationConfirm setDescriptionTxt(final String text) {
        Optional.ofNullable((TextView) findViewById(R.id.tv_bono_activation_description))
                .ifPresent(description -> description.setText(text));
        return this;
    }
}
