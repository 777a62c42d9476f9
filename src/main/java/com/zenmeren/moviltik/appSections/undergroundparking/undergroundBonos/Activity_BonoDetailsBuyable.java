/*
 * Shows one purchasable bono passed in the launching intent and runs its purchase. A tap on the
 * buy button walks a chain of callbacks before TaskBuyBono is sent: the terms checkbox must be
 * ticked, then come a confirmation dialog, a vehicle selector and, when the bono asks for it, an
 * activation date picker. When no payment card is selected, the chosen vehicles and date are kept
 * in fields while the user picks or adds a card, and the purchase is then retried from those
 * fields. onCreate must look up the views before the texts and bono data are written into them.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zenmeren.moviltik.MoviltikApplicationCache;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.DialogFragmentChoseCreditCard;
import com.zenmeren.moviltik.appSections.payment.PaymentVerificationWebViewActivity;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.BonoData;
import com.zenmeren.moviltik.model.MoviltikCreditCard;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.PaymentUtils;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.webservices.newAsTasks.WebServicePaymentException;
import com.zenmeren.moviltik.webservices.newAsTasks.bonos.TaskBuyBono;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskGetUserCreditCards;

import java.util.Date;
import java.util.List;
import java.util.Set;

import java9.util.Optional;
import java9.util.function.Consumer;
import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

public class Activity_BonoDetailsBuyable extends MoviltikBaseActivity {

    /**
     * Extra key under which start and startForResult store the parcelable BonoData that initArgs
     * reads back.
     */
    private static final String ARGS_BONO_DATA = "ARGS_BONO_DATA";

    public static void start(Context context, BonoData bonoData) {
        Intent intent = new Intent(context, Activity_BonoDetailsBuyable.class);
        intent.putExtra(ARGS_BONO_DATA, bonoData);
        context.startActivity(intent);
    }

    /**
     * Launches through the fragment, so the result goes to that fragment's onActivityResult with
     * the given request code rather than to the hosting activity.
     */
    public static void startForResult(Fragment fragment, BonoData bonoData, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), Activity_BonoDetailsBuyable.class);
        intent.putExtra(ARGS_BONO_DATA, bonoData);
        fragment.startActivityForResult(intent, requestCode);
    }

    private TextView mTextBonoDescription;
    private TextView mTextBonoName;

    private TextView mTextBonoFullDescription;
    private TextView mTextAgreeLegalInfo;
    private AppCompatCheckBox mCheckAgreeLegalInfo;
    private TextView mTextBonoPrice;
    private TextView mButtonBuyBono;
    private Toolbar mToolbar;
    private Dialog_BonoActivationDateSelector mDialogDatePicker;
    private UpdatedBaseDialog<Void, Set<UserVehicle>> mDialogVehicleSelector;
    private DialogBonoActivationConfirm mBonoActiviationConfirm;
    private BonoData mBonoData;
    /**
     * Vehicles and date of the purchase in progress, kept so the retry after choosing or adding a
     * card can repeat the same request from the dialog callback or from onActivityResult.
     */
    private Set<UserVehicle> mVehicles;
    private Date mDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bono_details_buyable);
        // Views are looked up first because initSpecialTexts and initArgs write into them.
        // initArgs also sets mBonoData and mBonoId, which the buy flow started from initButtons
        // reads later.
        initComponents();
        initSpecialTexts();
        initArgs();
        initToolbar();
        initDialogs();
        initButtons();
    }

    private void initDialogs() {
        mDialogDatePicker = new Dialog_BonoActivationDateSelector(getSupportFragmentManager());
        mDialogVehicleSelector = new Dialog_CarSelector(getContext());
        mBonoActiviationConfirm = new DialogBonoActivationConfirm(getContext());
    }

    /**
     * Stores the arguments in mVehicles and mDate before anything else, so the card branch below
     * can come back here with the same values. date is null when the bono needs no date picker.
     */
    private void tryToBuyBonoForVehicles(Set<UserVehicle> vehicles, Date date) {
        this.mVehicles = vehicles;
        this.mDate = date;
        // No card selected yet: fetch the user's cards first
        if (LoginUtils.getCurrentUserCreditCard() == -1) {
            new TaskGetUserCreditCards().onSuccess(this::onUserCreditCardsReceived).onFail(this::showSimpleErrorMessage).execute();
            return;
        }
        // Sends the bono id with the oids of the chosen vehicles; for example, two vehicles with
        // oids 7 and 9 become the list [7, 9].
        TaskBuyBono task = new TaskBuyBono(mBonoId, StreamSupport.stream(vehicles).map(UserVehicle::getOid).collect(Collectors.toList()), date);
        task
                .onPreExecution(this::showLoadingDialog)
                .onSuccess(this::onBonoBought)
                .onFail(response -> {
                    // Payment failures are handed to PaymentUtils together with this activity; any
                    // other failure shows the generic error message.
                    if (response instanceof WebServicePaymentException)
                        PaymentUtils.manageWebServicePaymentError(((WebServicePaymentException) response), Activity_BonoDetailsBuyable.this);
                    else
                        showSimpleErrorMessage(response);
                })
                .onPostExecution(this::dismissLoadingDialog)
                .execute();
    }

    /**
     * With no stored card, the add-card screen is opened, and its OK result comes back in
     * onActivityResult under REQ_CODE_NEW_CARD; otherwise the user picks one of the existing
     * cards.
     */
    private void onUserCreditCardsReceived(List<MoviltikCreditCard> creditCards) {
        if (creditCards.isEmpty())
            PaymentUtils.startAddCardActivity(Activity_BonoDetailsBuyable.this, true);
        else
            showDialogChoseCreditCard();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for the new card's request repeats the purchase with the vehicles and date
        // saved before leaving.
        if (resultCode == RESULT_OK && requestCode == StaticResources.REQ_CODE_NEW_CARD)
            tryToBuyBonoForVehicles(mVehicles, mDate);
        else if (requestCode == PaymentVerificationWebViewActivity.REQUEST_CODE_PAYMENT_VERIFICATION)
            // Result of the payment verification web view
            switch (resultCode) {
                // The failure cases show the message from the result's error extra: a dialog for a
                // failed or missing verification URL, and a short toast when the user backed out.
                case PaymentVerificationWebViewActivity.RESULT_CODE_URL_KO:
                    DialogUtils.showDialog(getContext(), data.getStringExtra(PaymentVerificationWebViewActivity.EXTRA_KEY_ERROR_MESSAGE));
                    break;
                case PaymentVerificationWebViewActivity.RESULT_CODE_NO_URL:
                    DialogUtils.showDialog(getContext(), data.getStringExtra(PaymentVerificationWebViewActivity.EXTRA_KEY_ERROR_MESSAGE));
                    break;
                case PaymentVerificationWebViewActivity.RESULT_CODE_BACK_PRESSED:
                    Toast.makeText(getContext(), data.getStringExtra(PaymentVerificationWebViewActivity.EXTRA_KEY_ERROR_MESSAGE), Toast.LENGTH_SHORT).show();
                    break;
                // A completed verification is treated as a successful purchase; the completion id
                // defaults to -1 when the extra is absent.
                case PaymentVerificationWebViewActivity.RESULT_CODE_URL_OK:
                    onBonoBought(data.getLongExtra(PaymentVerificationWebViewActivity.EXTRA_KEY_COMPLETE_ID, -1));
                    break;
            }
    }

    /**
     * When the card chooser closes with RESULT_OK, the purchase is retried with the vehicles and
     * date saved in the fields.
     */
    private void showDialogChoseCreditCard() {
        new DialogFragmentChoseCreditCard(getActivity())
                .onResult(Activity.RESULT_OK, () -> tryToBuyBonoForVehicles(mVehicles, mDate))
                .show();
    }

    /**
     * Overload for bonos without a date picker, so the purchase goes out with a null date.
     */
    private void tryToBuyBonoForVehicles(Set<UserVehicle> vehicles) {
        tryToBuyBonoForVehicles(vehicles, null);
    }

    /**
     * The first purchase switches the bonos section on in the application cache and flags its
     * new-section dialog; when the section is already enabled, these flags are left untouched.
     * Either way, a success dialog follows.
     */
    private void onBonoBought(Object response) {
        if (!MoviltikApplicationCache.getInstance().isBonosSectionEnabled()) {
            MoviltikApplicationCache.getInstance().setBonosSectionEnabled(true);
            MoviltikApplicationCache.getInstance().setShouldShowBonosNewSectionDialog(true);
        }
        DialogUtils.showDialog(getContext(),
                I18nUtils.getTranslatedResource(R.string.TR_ABONO_COMPRADO_CON_EXITO));

    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar can return null, so the up arrow and the hidden title are applied
        // only when a bar is present.
        Optional.ofNullable(getSupportActionBar()).ifPresent(supportActionBar -> {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        });
    }

    private void initButtons() {
        // Start of the purchase chain; with the terms unticked, an explanatory dialog is shown
        // instead of continuing.
        mButtonBuyBono.setOnClickListener(view ->
                checkIfLegalInfoHasBeenAccepted(this::askForConfirmation, this::showDialogLegalInfoNeedsToBeAccepted)
        );
    }

    /**
     * The vehicle selector opens when the confirmation closes with RESULT_OK.
     */
    private void askForConfirmation() {
        mBonoActiviationConfirm
                .onResult(Activity.RESULT_OK, this::showDialogVehicleSelector)
                .show();
    }

    private void showDialogVehicleSelector() {
        // The cast gives the method reference the Consumer type that onResult takes, so the chosen
        // vehicle set is passed on to onVehiclesChosen.
        mDialogVehicleSelector
                .onResult(Activity.RESULT_OK, (Consumer<Set<UserVehicle>>) this::onVehiclesChosen)
                .show();
    }

    private void onVehiclesChosen(Set<UserVehicle> vehicles) {
        // A null shouldShowDatepickerOnBuy counts as false, so the purchase goes straight out
        // without a date. When it is true, the picker opens with the bono's expiration date, and
        // the date picked there is used.
        if (Optional.ofNullable(mBonoData.getShouldShowDatepickerOnBuy()).orElse(false))
            mDialogDatePicker
                    .withArgs(mBonoData.getBonoExpirationDate())
                    .onResult(Activity.RESULT_OK, date -> tryToBuyBonoForVehicles(vehicles, date))
                    .show();
        else
            tryToBuyBonoForVehicles(vehicles);
    }

    /**
     * Runs exactly one of the two callbacks, chosen by the checkbox state at the moment of the
     * tap.
     */
    private void checkIfLegalInfoHasBeenAccepted(Runnable onAccept, Runnable onReject) {
        if (mCheckAgreeLegalInfo.isChecked())
            onAccept.run();
        else
            onReject.run();
    }

    public void showDialogLegalInfoNeedsToBeAccepted() {
        DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_ACEPTAR_LOS_TERMINOS_Y_CONDICIONES_PARA_CONTINUAR));
    }

    /**
     * Id of the displayed bono, copied from mBonoData in setBonoData and sent by TaskBuyBono.
     */
    private Long mBonoId;

    private void initSpecialTexts() {
        // The translated text is parsed as HTML, so its markup is rendered rather than shown
        // literally.
        mTextAgreeLegalInfo.setText(Html.fromHtml(I18nUtils.getTranslatedResource(R.string.TR_ACEPTO_LAS_CONDICIONES_DE_CONTRATACION_DEL_ABONO_FORMATTED)));
    }

    private void initArgs() {
        // A null intent or a missing extra leaves the Optional empty, which shows the error dialog
        // that closes the screen. The cast turns the parcelable into BonoData.
        Optional.ofNullable(getIntent())
                .map(intent -> intent.getParcelableExtra(ARGS_BONO_DATA))
                .map(BonoData.class::cast)
                .ifPresentOrElse(this::setBonoData, this::showBonoLoadingErrorAndFinish);
    }

    private void setBonoData(BonoData bonoData) {
        // Each missing field falls back to a default: empty text for the descriptions, a price
        // formatted from 0f, and the literal name BONO.
        mTextBonoDescription.setText(Optional.of(bonoData).map(BonoData::getBonoDescription).orElse(""));
        mTextBonoFullDescription.setText(Optional.of(bonoData).map(BonoData::getBonoFullDescription).orElse(""));
        mTextBonoPrice.setText(Optional.of(bonoData).map(BonoData::getBonoPrice).map(BonoData::formatPrice).orElse(BonoData.formatPrice(0f)));
        mTextBonoName.setText(Optional.of(bonoData).map(BonoData::getBonoName).orElse("BONO"));
        mBonoData = bonoData;
        mBonoId = mBonoData.getOid();
    }

    private void showBonoLoadingErrorAndFinish() {
        // finish runs from the dialog's button listener, so the screen stays open until the user
        // answers the error.
        DialogUtils.showDialogWithListener(getContext(),
                getString(R.string.app_name),
                I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HA_PODIDO_RECUPERAR_LA_INFORMACION_DEL_TICKET),
                (dialog, which) -> finish());
    }

    private void initComponents() {
        mTextBonoFullDescription = (TextView) findViewById(R.id.bono_details_buyable_text_bono_full_description);
        mTextBonoDescription = (TextView) findViewById(R.id.bono_details_buyable_text_bono_description);
        mCheckAgreeLegalInfo = (AppCompatCheckBox) findViewById(R.id.bono_details_buyable_check_agree_legal_info);
        mTextAgreeLegalInfo = (TextView) findViewById(R.id.bono_details_buyable_text_agree_legal_info);
        mTextBonoPrice = (TextView) findViewById(R.id.bono_details_buyable_text_bono_price);
        mButtonBuyBono = (TextView) findViewById(R.id.bono_details_buyable_button_buy_bono);
        mTextBonoName = (TextView) findViewById(R.id.bono_details_buyable_text_bono_name);
        mToolbar = (Toolbar) findViewById(R.id.bono_details_buyable_toolbar);
    }
}
