/*
 * A dialog that shows the current vehicle's licence plate and name and asks the user to confirm it
 * or pick another. Confirm closes the dialog with RESULT_OK, and select-other closes it with a
 * separate result code. Each show() reloads the current vehicle before the dialog appears.
 */
package com.zenmeren.moviltik.appSections.park.sectionTabTicket.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.UserVehicleTable;

import java9.util.Optional;

public class DialogConfirmLicPlate extends UpdatedBaseDialog<String, Void> {

    /**
     * Android defines RESULT_OK as -1 and RESULT_CANCELED as 0, so 1 does not clash with either.
     */
    private static final int RESULT_SELECT_ANOTHER_LICPLATE = 1;

    private TextView mTv_currentLicPlate;

    public DialogConfirmLicPlate(Context context) {
        super(context);
        initViewComponents();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_confirm_licplate;
    }

    private void initViewComponents() {
        // INITIALIZE VIEWS
        mTv_currentLicPlate = findViewById(R.id.tv_dialog_confirm_licplate_current);

        // If a view is missing from the layout, no listener is attached.
        Optional.<View>ofNullable(findViewById(R.id.tv_dialog_confirm_licplate_confirm))
                .ifPresent(v -> v.setOnClickListener(this::onConfirmPress));


        Optional.<View>ofNullable(findViewById(R.id.tv_dialog_confirm_licplate_select_other))
                .ifPresent(v -> v.setOnClickListener(this::onSelectOtherPress));
    }

    private void onConfirmPress(View view) {
        dismissWithCode(Activity.RESULT_OK);
    }

    private void onSelectOtherPress(View view) {
        dismissWithCode(RESULT_SELECT_ANOTHER_LICPLATE);
    }

    @Override
    public void show() {
        // Refreshed on every show, so the text follows the vehicle that is current at that moment.
        updateCurrentLicPlate(UserVehicleTable.getCurrentUserVehicle());
        super.show();
    }

    public void updateCurrentLicPlate(UserVehicle vehicle) {
        // A null vehicle leaves the previous text in place. Otherwise the plate and the name go on
        // separate lines.
        if (vehicle != null && mTv_currentLicPlate != null) {
            mTv_currentLicPlate.setText(String.format("%s\n%s", vehicle.getLicplate(), vehicle.getName()));
        }
    }
}
