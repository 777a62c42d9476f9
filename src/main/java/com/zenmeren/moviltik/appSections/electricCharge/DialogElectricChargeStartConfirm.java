/*
 * Confirmation dialog: the argument fills the place line, and the accept and cancel buttons
 * dismiss it with RESULT_OK or RESULT_CANCELED, which the caller handles through onResult.
 */
package com.zenmeren.moviltik.appSections.electricCharge;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;

/**
 * Asks to start charging; the argument is the place text (point, socket and vehicle). Accept
 * closes it with RESULT_OK, cancel with RESULT_CANCELED.
 */
public class DialogElectricChargeStartConfirm extends UpdatedBaseDialog<String, Void> {

    public DialogElectricChargeStartConfirm(Context context) {
        super(context);
        // The code handed to dismissWithCode selects which handler the caller registered with
        // onResult runs; the map screen registers only RESULT_OK, so cancel just closes the
        // dialog.
        findViewById(R.id.tv_dialog_electric_charge_start_confirm_accept).setOnClickListener(v -> dismissWithCode(Activity.RESULT_OK));
        findViewById(R.id.tv_dialog_electric_charge_start_confirm_cancel).setOnClickListener(v -> dismissWithCode(Activity.RESULT_CANCELED));
    }

    @Override
    protected void onArgsReceived(String place) {
        this.<TextView>findViewById(R.id.tv_dialog_electric_charge_start_confirm_place).setText(place);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_electric_charge_start_confirm;
    }
}
