/*
 * Progress dialog whose only setup is its translated message; the caller shows it and dismisses it
 * around the discount check.
 */
package com.zenmeren.moviltik.appSections.park.sectionTabTicket.dialogs;

import android.content.Context;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.MoviltikProgressDialog;
import com.zenmeren.moviltik.utils.I18nUtils;

/**
 * Non-cancellable spinner shown while a discount code is checked against the price table.
 */
public class DialogApplyingDiscountVoucher extends MoviltikProgressDialog {

    public DialogApplyingDiscountVoucher(Context context) {
        super(context);
        // The message is set once at construction, so a language change made after the dialog is
        // built does not reach this instance.
        setMessage(I18nUtils.getTranslatedResource(R.string.TR_APLICAR_DESCUENTO));
    }
}
