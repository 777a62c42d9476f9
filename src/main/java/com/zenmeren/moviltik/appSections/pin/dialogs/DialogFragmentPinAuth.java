/*
 * PIN check dialog that can first hand over to DialogFragmentFingerprint. Show either opens a
 * nested fingerprint dialog whose callbacks forward into this one, or shows the four digit fields.
 * Accept compares the typed digits with LoginUtils.getPin, and a mismatch clears the fields and
 * keeps the dialog open. The forgotten button launches ActivityPinInfo without closing this
 * dialog.
 */
package com.zenmeren.moviltik.appSections.pin.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.EditText;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.pin.ActivityPinInfo;
import com.zenmeren.moviltik.databinding.DialogFragmentAddPinBinding;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.LoginUtils;

/**
 * Asks for the stored 4-digit PIN and reports RESULT_OK when it matches. With fingerprint enabled,
 * the fingerprint is asked first and the PIN only when the user chooses it.
 */
public class DialogFragmentPinAuth extends BasePinDialog {

    private final DialogFragmentAddPinBinding mBinding;
    private final EditText[] mDigits;

    public DialogFragmentPinAuth(Context context) {
        this(context, DialogFragmentAddPinBinding.inflate(LayoutInflater.from(context)));
    }

    private DialogFragmentPinAuth(Context context, DialogFragmentAddPinBinding binding) {
        super(context, binding.getRoot());
        mBinding = binding;
        mDigits = new EditText[]{binding.addPinInputDigit1, binding.addPinInputDigit2, binding.addPinInputDigit3, binding.addPinInputDigit4};
        initDigits(mDigits);
        binding.addPinTextLabelPin.setText(I18nUtils.getTranslatedResource(R.string.TR_INTRODUCE_TU_PIN));
        binding.addPinButtonAceptar.setText(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR));
        binding.addPinButtonNoLoRecuerdas.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_LO_RECUERDAS));
        binding.addPinButtonAceptar.setOnClickListener(v -> checkPin());
        binding.addPinButtonNoLoRecuerdas.setOnClickListener(v ->
                getContext().startActivity(new Intent(getContext(), ActivityPinInfo.class)));
    }

    @Override
    public void show() {
        // Cleared before either branch, so digits from an earlier show never appear when the
        // fingerprint dialog falls back to the PIN.
        clearDigits(mDigits);
        // Both the user's setting and the device check must pass; otherwise the PIN fields are
        // shown at once.
        if (LoginUtils.isFingerprintEnabled() && DialogFragmentFingerprint.isAvailable(getContext())) {
            // A new fingerprint dialog is built on each show. super::show is the plain dialog
            // show, not this override, so choosing the PIN does not open the fingerprint prompt
            // again.
            new DialogFragmentFingerprint(getContext())
                    .onResult(Activity.RESULT_OK, () -> dismissWithCode(Activity.RESULT_OK))
                    .onResult(DialogFragmentFingerprint.RESULT_USE_PIN, super::show)
                    .show();
        } else {
            super.show();
        }
    }

    private void checkPin() {
        // Exact string comparison: a partly filled entry such as "12" never equals a PIN saved by
        // DialogFragmentPinChange, which always has four digits.
        if (readPin(mDigits).equals(LoginUtils.getPin())) {
            dismissWithCode(Activity.RESULT_OK);
        } else {
            clearDigits(mDigits);
            DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_PIN_INCORRECTO));
        }
    }
}
