/*
 * A dialog that collects a discount code. Accept checks the input and, if it is empty, shows a
 * translated error message and keeps the dialog open. If the check passes, the dialog closes with
 * RESULT_OK and a Bundle whose RESULT_CODE entry holds the typed code.
 */
package com.zenmeren.moviltik.appSections.park.sectionTabTicket.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.utils.I18nUtils;

import java9.util.Optional;

public class DialogFragmentDiscountCode extends UpdatedBaseDialog<Void, Void> {

    /**
     * The Bundle key callers use to read the entered code from the dialog's result.
     */
    public static final String RESULT_CODE = "RESULT_CODE";

    private EditText mInputCode;
    private TextView mButtonAccept;

    public DialogFragmentDiscountCode(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initComponents();
        initButtons();
    }

    private void initButtons() {
        mButtonAccept.setOnClickListener(v -> tryToValidateTicket());
    }

    private void tryToValidateTicket() {
        // A non-null message means the check failed and is shown to the user. A null message means
        // the code is accepted and the dialog closes.
        Optional.ofNullable(getFieldsValidationError())
                .ifPresentOrElse(this::showErrorDialog, this::dismissWithDiscountCode);
    }

    private void dismissWithDiscountCode() {
        dismissWithCode(Activity.RESULT_OK , generateResultBundle());
    }

    private Bundle generateResultBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_CODE, mInputCode.getText().toString());

        return bundle;
    }

    private String getFieldsValidationError() {
        // Only an empty string is rejected; text made of spaces passes and is returned exactly as
        // typed.
        if (mInputCode.getText().toString().isEmpty()) {
            return I18nUtils.getTranslatedResource(R.string.TR_POR_FAVOR_INTRODUCE_EL_CODIGO_DE_DESCUENTO);
        }

        return null;
    }

    private void initComponents() {
        mInputCode = findViewById(R.id.dialog_discount_input_discount_code);
        mButtonAccept = findViewById(R.id.dialog_discount_button_accept);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_fragment_discount_code;
    }

}
