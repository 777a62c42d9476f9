/*
 * A small dialog that shows the text given as its argument and closes when its root view is
 * tapped.
 */
package com.zenmeren.moviltik.appSections.electricCharge;

import android.content.Context;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;

/**
 * Tells that a charge action is done; the argument is the text. A tap closes it.
 */
public class DialogElectricActionFinished extends UpdatedBaseDialog<String, Void> {

    public DialogElectricActionFinished(Context context) {
        super(context);
        // mParent comes from the base dialog; a tap anywhere on it dismisses the dialog.
        mParent.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onArgsReceived(String text) {
        // Runs when the argument arrives, so the text is set after construction.
        this.<TextView>findViewById(R.id.tv_dialog_electric_action_finished).setText(text);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_electric_action_finished;
    }
}
