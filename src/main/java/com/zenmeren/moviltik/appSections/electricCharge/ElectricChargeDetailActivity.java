/*
 * Shows one charge and keeps it current: onCreate rebuilds the charge and its point from the
 * intent extras and draws it with showCharge, every onResume fetches it again by oid, and a
 * confirmed stop runs TaskStopCharge. Every fresh copy replaces mCharge and is redrawn, and
 * showCharge also decides whether the stop and PDF buttons are visible from the charge status. A
 * payment failure on stop goes to PaymentUtils, and any other failure shows the error message.
 */
package com.zenmeren.moviltik.appSections.electricCharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.Charge;
import com.zenmeren.moviltik.model.ChargePoint;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FormatUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.LaunchUtils;
import com.zenmeren.moviltik.utils.PaymentUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.WebServicePaymentException;
import com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.charge.TaskRetrieveCharges;
import com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.charge.TaskStopCharge;

import java.util.Locale;

/**
 * The user's charge: point, status, percentage, time charging, power, distance charged, time range
 * and amount, and its PDF ticket once it is completed. It is fetched again by id on every resume.
 * While it charges (or prepares), stop ends it after a confirmation and pays it.
 */
public class ElectricChargeDetailActivity extends MoviltikBaseActivity {

    private static final String ARGS_CHARGE = "ARGS_CHARGE";
    private static final String ARGS_CHARGE_POINT = "ARGS_CHARGE_POINT";

    /**
     * Replaced by every refresh and by a stop, so the stop dialog and the tasks always use the
     * latest copy.
     */
    private Charge mCharge;

    /**
     * The point travels apart: a parcelled charge carries its own columns only.
     */
    public static void start(Context context, Charge charge) {
        context.startActivity(new Intent(context, ElectricChargeDetailActivity.class)
                .putExtra(ARGS_CHARGE, charge)
                .putExtra(ARGS_CHARGE_POINT, charge.getChargePoint()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electric_charge_detail);
        findViewById(R.id.img_electric_charge_detail_close).setOnClickListener(v -> finish());
        // The listener reads mCharge only when tapped, after onCreate has assigned it a few lines
        // below.
        findViewById(R.id.tv_electric_charge_detail_stop).setOnClickListener(v -> DialogUtils.showDialogWithAceptCancelButton(this,
                I18nUtils.getTranslatedResource(R.string.TR_DETENER_CARGA), mCharge.getLocationAddress(), (dialog, which) -> tryToStopCharge()));
        mCharge = getIntent().getParcelableExtra(ARGS_CHARGE);
        ChargePoint chargePoint = getIntent().getParcelableExtra(ARGS_CHARGE_POINT);
        // Without a charge the screen closes; the null check in onResume covers this case too.
        if (mCharge == null) {
            finish();
            return;
        }
        // The point is put back only when it was sent along, leaving it null otherwise so
        // showCharge prints "---".
        if (chargePoint != null)
            mCharge.setChargePoint(chargePoint);
        showCharge(mCharge);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCharge == null)
            return;
        // Runs on every resume, including the first one right after onCreate, so the data is
        // refreshed as soon as the screen shows.
        new TaskRetrieveCharges(mCharge.getOid())
                .onSuccess(charges -> {
                    // An empty result keeps the charge that is already shown.
                    if (!charges.isEmpty())
                        showCharge(mCharge = charges.get(0));
                })
                .execute();
    }

    private void tryToStopCharge() {
        new TaskStopCharge(mCharge.getOid())
                .onPreExecution(this::showLoadingDialog)
                .onSuccess(charge -> {
                    // The stopped charge from the server replaces the current one, which hides the
                    // stop button once its status has changed.
                    showCharge(mCharge = charge);
                    new DialogElectricActionFinished(this).withArgs(I18nUtils.getTranslatedResource(R.string.TR_CARGA_COMPLETADA)).show();
                })
                .onFail(e -> {
                    // Payment errors have their own handling; any other failure gets the plain
                    // error message.
                    if (e instanceof WebServicePaymentException)
                        PaymentUtils.manageWebServicePaymentError((WebServicePaymentException) e, this);
                    else
                        showSimpleErrorMessage(e);
                })
                .onPostExecution(this::dismissLoadingDialog)
                .execute();
    }

    private void showCharge(Charge charge) {
        ChargePoint chargePoint = charge.getChargePoint();
        setText(R.id.tv_electric_charge_detail_place_name, chargePoint != null ? chargePoint.getName() : "---");
        setText(R.id.tv_electric_charge_detail_place_address, charge.getLocationAddress());
        Charge.Status status = charge.getCurrentChargeStatus();
        // Each status carries its own translation key and text color.
        TextView statusView = setText(R.id.tv_electric_charge_detail_status, I18nUtils.getTranslatedResource(status.mTr_text));
        statusView.setTextColor(ContextCompat.getColor(this, status.mTextColor));
        setText(R.id.tv_electric_charge_detail_percentage, charge.getChargePercentage() + " %");
        // Hours and minutes are joined as they come with a colon: 2 and 30 give "2:30".
        setText(R.id.tv_electric_charge_detail_time, String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_HORA_PLACEHOLDER), charge.getHoursCharging() + ":" + charge.getMinutesCharging()));
        // One decimal in the device locale, so 7.4 shows as "7.4 kW" or "7,4 kW".
        setText(R.id.tv_electric_charge_detail_power, String.format(Locale.getDefault(), "%.1f kW", charge.getCurrentPower()));
        setText(R.id.tv_electric_charge_detail_distance, String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_DISTANCE_PLACEHOLDER), charge.getTotalMeterFloat()));
        setText(R.id.tv_electric_charge_detail_time_range, charge.getChargeTimeRange());
        setText(R.id.tv_electric_charge_detail_amount, FormatUtils.formatPrice(charge.getAmount()));
        // Stop is offered only while the charge is charging or preparing.
        findViewById(R.id.tv_electric_charge_detail_stop).setVisibility(status == Charge.Status.CHARGING || status == Charge.Status.PREPARING ? View.VISIBLE : View.GONE);
        String pdf = charge.getPdfTicket();
        View pdfButton = findViewById(R.id.tv_electric_charge_detail_pdf);
        // The PDF button shows only for a completed charge with a non-empty ticket link.
        pdfButton.setVisibility(status != Charge.Status.COMPLETED || pdf == null || pdf.isEmpty() ? View.GONE : View.VISIBLE);
        // The listener is set in every case, but a hidden button cannot be tapped.
        pdfButton.setOnClickListener(v -> LaunchUtils.launchExternalURL(this, pdf));
    }

    /**
     * Returns the view so a caller can style it further, as the status color does.
     */
    private TextView setText(int id, CharSequence text) {
        TextView view = findViewById(id);
        view.setText(text);
        return view;
    }
}
