/*
 * Asks the user to confirm cancelling the subscription of a bought bono and reports the answer as
 * a result code. The bono passed as args supplies the name shown in the confirmation text; if it,
 * its bono data or its name is missing, an error dialog is shown instead, and closing that dialog
 * dismisses this one with RESULT_FIRST_USER. Accept dismisses with RESULT_OK and cancel with
 * RESULT_CANCELED.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.BaseBonoData;
import com.zenmeren.moviltik.model.BonoData;
import com.zenmeren.moviltik.model.BoughtBonoData;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.I18nUtils;

import java9.util.Optional;

public class Dialog_CancelBonoConfirmation extends UpdatedBaseDialog<BoughtBonoData, Void> {

    private TextView mTextConfirmation;
    private View mButtonAccept;
    private View mButtonCancel;
    private BonoData mBonoData;

    /**
     * initComponents has to run before initButtons, which attaches listeners to the views it looks
     * up.
     */
    public Dialog_CancelBonoConfirmation(Context context) {
        super(context);
        initComponents();
        initButtons();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_cancel_bono_confirmation;
    }

    private void initButtons() {
        mButtonCancel.setOnClickListener(v -> dismissWithCode(Activity.RESULT_CANCELED));
        mButtonAccept.setOnClickListener(v -> dismissWithCode(Activity.RESULT_OK));
    }

    @Override
    protected void onArgsReceived(BoughtBonoData args) {
        Optional.ofNullable(args).map(BoughtBonoData::getBonoData).map(BaseBonoData::getBonoName)
                .ifPresentOrElse(this::setConfirmationText, this::showDialogBonoDoesNotExistAndDismiss);
    }

    /**
     * The dismissal runs in the error dialog's callback, so this dialog stays open until the user
     * closes the message.
     */
    private void showDialogBonoDoesNotExistAndDismiss() {
        DialogUtils.showDialog(getContext(), dialog -> dismissWithCode(Activity.RESULT_FIRST_USER),
                I18nUtils.getTranslatedResource(R.string.TR_EL_BONO_NO_EXISTE));
    }

    private void setConfirmationText(String bonoName) {
        // The translated text is a format template whose placeholder receives the bono name.
        mTextConfirmation.setText(I18nUtils.getTransltedResourceForFormatting(R.string.TR_ESTA_SEGURO_DE_CANCELAR_LA_SUSCRIPCION_DE_PLACEHOLDER).format(bonoName));
    }

    private void initComponents() {
        mTextConfirmation = findViewById(R.id.dialog_cancel_bono_confirmation_text_confirmation);
        mButtonAccept = findViewById(R.id.dialog_cancel_bono_confirmation_button_accept);
        mButtonCancel = findViewById(R.id.dialog_cancel_bono_confirmation_button_cancel);
    }
}
