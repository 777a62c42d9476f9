/*
 * New-PIN dialog. Show resets the four digit fields, and accept reads them. Anything other than
 * exactly four digits gets a message and the dialog stays open; otherwise the PIN is written
 * through LoginUtils and the dialog closes with RESULT_OK.
 */
package com.zenmeren.moviltik.appSections.pin.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.databinding.DialogFragmentChangePinBinding;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.LoginUtils;

/**
 * Asks for a new 4-digit PIN, saves it and reports RESULT_OK.
 */
public class DialogFragmentPinChange extends BasePinDialog {

    private final EditText[] mDigits;

    public DialogFragmentPinChange(Context context) {
        this(context, DialogFragmentChangePinBinding.inflate(LayoutInflater.from(context)));
    }

    private DialogFragmentPinChange(Context context, DialogFragmentChangePinBinding binding) {
        super(context, binding.getRoot());
        mDigits = new EditText[]{binding.changePinInputDigit1, binding.changePinInputDigit2, binding.changePinInputDigit3, binding.changePinInputDigit4};
        initDigits(mDigits);
        binding.changePinTextLabelPin.setText(I18nUtils.getTranslatedResource(R.string.TR_INTRODUCE_UN_NUEVO_PIN));
        binding.changePinButtonAceptar.setText(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR));
        binding.changePinButtonAceptar.setOnClickListener(v -> savePin());
    }

    @Override
    public void show() {
        // Cleared on every show because callers build the dialog once and show it many times.
        clearDigits(mDigits);
        super.show();
    }

    private void savePin() {
        String pin = readPin(mDigits);
        // For example, "123" (one field left empty) fails and keeps the typed digits, while "1234"
        // passes.
        if (!pin.matches("\\d{4}")) {
            DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_EL_PIN_DEBE_TENER_4_DIGITOS));
            return;
        }
        // Saved before dismissWithCode, so the RESULT_OK callback can already read the new PIN.
        LoginUtils.savePin(pin);
        dismissWithCode(Activity.RESULT_OK);
    }
}
