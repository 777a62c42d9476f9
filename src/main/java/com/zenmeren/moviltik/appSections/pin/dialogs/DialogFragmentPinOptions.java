/*
 * Yes/no dialog with no state of its own: each button maps to a result code through
 * dismissWithCode, and callers decide what each code means.
 */
package com.zenmeren.moviltik.appSections.pin.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.databinding.DialogFragmentOptionsIncludePinBinding;

/**
 * Asks whether payments should be protected with a PIN: accept reports BUTTON_POSITIVE, cancel or
 * back RESULT_CANCELED.
 */
public class DialogFragmentPinOptions extends BasePinDialog {

    public DialogFragmentPinOptions(Context context) {
        this(context, DialogFragmentOptionsIncludePinBinding.inflate(LayoutInflater.from(context)));
    }

    private DialogFragmentPinOptions(Context context, DialogFragmentOptionsIncludePinBinding binding) {
        super(context, binding.getRoot());
        binding.pinOptionsTextQuieresIncluirUnPin.setText(I18nUtils.getTranslatedResource(R.string.TR_QUIERES_INCLUIR_UN_PIN));
        binding.pinOptionsButtonAceptar.setText(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR));
        binding.pinOptionsButtonCancelar.setText(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR));
        // BUTTON_POSITIVE has the same value as Activity.RESULT_OK (-1), so a callback registered
        // under either code answers accept.
        binding.pinOptionsButtonAceptar.setOnClickListener(v -> dismissWithCode(DialogInterface.BUTTON_POSITIVE));
        binding.pinOptionsButtonCancelar.setOnClickListener(v -> dismissWithCode(Activity.RESULT_CANCELED));
    }
}
