/*
 * Shows the details of one underground parking whose primary key arrives as a long Intent extra
 * and is looked up in UndergroundParkingTable when the screen is created. onCreate binds the views
 * first, then sets up the toolbar and WebView, then loads the data and wires the buttons, because
 * each later step reads fields that initComponents assigns. If the lookup finds a parking, its
 * name, address and HTML detail are shown and two background tasks start. One task fetches
 * availability counts, which are drawn as a pin in the header image. The other fetches bonos,
 * which are listed in a table. If no parking is found, an error dialog closes the screen through
 * onBackPressed.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundParkingDetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos.Activity_BonoListBuyable;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.custom.views.BonoViewCompact;
import com.zenmeren.moviltik.custom.views.MoviltikTableListView;
import com.zenmeren.moviltik.model.BonoData;
import com.zenmeren.moviltik.model.UndergroundParking;
import com.zenmeren.moviltik.model.UndergroundParkingAvailability;
import com.zenmeren.moviltik.model.UndergroundParkingTable;
import com.zenmeren.moviltik.utils.LaunchUtils;
import com.zenmeren.moviltik.utils.MoviltikMapUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.bonos.TaskGetBonosForUndergroundParking;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingAvailability;

import java.util.List;
import java.util.Map;

import java9.util.Optional;
import java9.util.stream.StreamSupport;

public class Activity_UndergroundParkingDetails extends MoviltikBaseActivity {

    /**
     * Extra key that holds the parking's primary key as a long; every reader here falls back to
     * Long.MIN_VALUE when the extra is absent.
     */
    private static final String ARGS_UNDERGROUND_PARKING = "ARGS_UNDERGROUND_PARKING";
    private ImageView mImageHeader;
    private MoviltikTableListView mTableBonos;
    private TextView mTextPlace;
    private TextView mTextName;
    private Toolbar mToolbar;
    private WebView mWebDescription;
    private View mButtonRouteToparking;
    private View mButtonMoreBonos;
    private TextView mTextNoBonosAvailable;
    private Group mGroupButtonMoreBonos;
    /**
     * Set by setParkingData before either task starts; the availability callback reads its oid, so
     * it is only usable after a successful lookup.
     */
    private UndergroundParking mUndergroundParking;

    public static void startActivity(Context context, long undergroundParkingId) {
        context.startActivity(new Intent(context, Activity_UndergroundParkingDetails.class)
                .putExtra(ARGS_UNDERGROUND_PARKING, undergroundParkingId));
        // Only an Activity has overridePendingTransition, so the slide animation is skipped for
        // any other kind of context.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_underground_parking_details);
        // initComponents must run first, since every later init step and callback reads the view
        // fields it assigns.
        initComponents();
        initToolbar();
        initWebView();
        initData();
        initButtons();
    }


    private void initButtons() {
        // Repeats the lookup on each tap instead of reading mUndergroundParking. If any step comes
        // out empty (no intent, no row, no location), the tap does nothing.
        mButtonRouteToparking.setOnClickListener(v -> Optional.ofNullable(getIntent())
                .map(c -> c.getLongExtra(ARGS_UNDERGROUND_PARKING, Long.MIN_VALUE))
                .map(UndergroundParkingTable.getCurrent()::findOneByPk)
                .map(UndergroundParking.class::cast)
                .map(UndergroundParking::getLocation)
                .ifPresent(u -> LaunchUtils.launchMapsWithDestination(getContext(), u))
        );

        // Passes the raw extra on, so the bono list receives Long.MIN_VALUE if the extra was
        // missing.
        mButtonMoreBonos.setOnClickListener(v -> Activity_BonoListBuyable.start(getContext(), getIntent().getLongExtra(ARGS_UNDERGROUND_PARKING, Long.MIN_VALUE)));
    }

    private void initWebView() {
        mWebDescription.setHapticFeedbackEnabled(false);
        // Returning true consumes long presses, and with haptic feedback and long-click also
        // disabled, no selection or context menu appears over the description.
        mWebDescription.setOnLongClickListener(v -> true);
        mWebDescription.setLongClickable(false);
        // JavaScript, script-opened windows and DOM storage are all switched off, so the detail
        // renders as static HTML; the transparent background lets the layout show through.
        mWebDescription.getSettings().setJavaScriptEnabled(false);
        mWebDescription.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        mWebDescription.getSettings().setDomStorageEnabled(false);
        mWebDescription.setBackgroundColor(Color.TRANSPARENT);
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
    }

    private void initData() {

        // A null row from findOneByPk empties the Optional inside map, so the not-found dialog is
        // shown instead of calling setParkingData.
        Optional.ofNullable(getIntent())
                .map(c -> c.getLongExtra(ARGS_UNDERGROUND_PARKING, Long.MIN_VALUE))
                .map(UndergroundParkingTable.getCurrent()::findOneByPk)
                .map(UndergroundParking.class::cast)
                .ifPresentOrElse(this::setParkingData, this::showDialogParkingDoesNotExist);

    }

    /**
     * Receives the task's map of availability keyed by parking oid, and needs mUndergroundParking
     * already set.
     */
    private void setParkingAvailability(Map<Long, UndergroundParkingAvailability> availabilityList) {

        // The method reference resolves to the long overload. A null map, a missing entry for this
        // oid or a null count all lead to the "..." pin; for example, an entry for this oid
        // holding 37 gives a pin labelled "37".
        Optional.ofNullable(availabilityList)
                .map(m -> m.get(mUndergroundParking.getOid()))
                .map(UndergroundParkingAvailability::getNumberOfParkings)
                .ifPresentOrElse(this::setParkingAvailability, this::setNoParkingAvailabilityData);
    }

    /**
     * Uses the same "..." label as the loading state, so missing data looks the same as data still
     * pending.
     */
    private void setNoParkingAvailabilityData() {
        mImageHeader.setImageBitmap(MoviltikMapUtils.createBitmapPin(getContext(), "..."));
    }

    /**
     * Failure callback of the availability task: logs the stack trace and falls back to the
     * placeholder pin.
     */
    private void setNoParkingAvailabilityData(Exception e) {
        e.printStackTrace();
        setNoParkingAvailabilityData();
    }

    private void setParkingAvailability(long parkingsAvailable) {
        mImageHeader.setImageBitmap(MoviltikMapUtils.createBitmapPin(getContext(), String.valueOf(parkingsAvailable)));
    }

    /**
     * The positive button calls onBackPressed, so accepting leaves the screen with the reverse
     * slide animation.
     */
    private void showDialogParkingDoesNotExist() {
        new AlertDialog.Builder(getContext())
                .setTitle(I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION))
                .setMessage(I18nUtils.getTranslatedResource(R.string.TR_EL_PARKING_QUE_INTENTA_VISUALIZAR_NO_EXISTE))
                .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, which) -> onBackPressed())
                .show();
    }

    private void setParkingData(UndergroundParking undergroundParking) {

        // Stored before the tasks start because their callbacks read it.
        mUndergroundParking = undergroundParking;

        // With a null base URL and a null history URL, the detail string is loaded as UTF-8 HTML.
        mWebDescription.loadDataWithBaseURL(null, undergroundParking.getDetail(), "text/html", "UTF-8", null);
        mTextPlace.setText(undergroundParking.getAddress());
        mTextName.setText(undergroundParking.getName());

        // The two tasks run independently and their callbacks update separate views, so their
        // completion order does not matter.
        tryToObtainParkingAvailability();
        tryToObtainParkingBonos();
    }

    private void tryToObtainParkingBonos() {

        // Before the task runs, "..." is shown in the no-bonos text as a loading marker. On
        // success the table is refilled; on failure the no-bonos message is shown.
        new TaskGetBonosForUndergroundParking(mUndergroundParking.getOid())
                .onPreExecution(() -> mTextNoBonosAvailable.setText("..."))
                .onSuccess(this::setAvailableBonos)
                .onFail(this::setNoBonosAvailable)
                .execute();
    }

    private void tryToObtainParkingAvailability() {
        // Fetches availability for all parkings as one map; setParkingAvailability picks this
        // screen's entry by oid.
        new TaskGetUndergroundParkingAvailability()
                .onPreExecution(() -> mImageHeader.setImageBitmap(MoviltikMapUtils.createBitmapPin(getContext(), "...")))
                .onSuccess(this::setParkingAvailability)
                .onFail(this::setNoParkingAvailabilityData)
                .execute();
    }

    private void setNoBonosAvailable(Exception e) {
        e.printStackTrace();
        setNoBonosAvailable();
    }

    private void setNoBonosAvailable() {
        mTextNoBonosAvailable.setVisibility(View.VISIBLE);
        mTextNoBonosAvailable.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_HAY_ABONOS_DISPONIBLES_PARA_ESTE_PARKING));
    }

    /**
     * An empty list is handled like a failed fetch. Otherwise the message is hidden and the table
     * is cleared before refilling, so a repeated call does not append rows twice.
     */
    private void setAvailableBonos(@NonNull List<BonoData> availableBonos) {

        if (availableBonos.isEmpty()) {
            setNoBonosAvailable();
        } else {
            mTextNoBonosAvailable.setVisibility(View.GONE);
            mTableBonos.removeAllViews();

            // Five or more entries make the more-bonos group visible, while four or fewer leave it
            // as the layout set it; nothing here hides it again.
            if (availableBonos.size() > 4) {
                mGroupButtonMoreBonos.setVisibility(View.VISIBLE);
            }

            // Expired bonos are skipped, and each remaining one is added to the table as
            // BonoViewCompact rows.
            StreamSupport.stream(availableBonos)
                    .filter(b -> !b.hasExpired())
                    .forEach(b -> mTableBonos.addView(new BonoViewCompact(getContext(), b), new BonoViewCompact(getContext(), b)));

        }
    }

    /**
     * Plays the reverse of the enter animation that startActivity uses.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    private void initComponents() {
        mGroupButtonMoreBonos = findViewById(R.id.underground_parking_details_button_show_more_bonos_group);
        mButtonRouteToparking = findViewById(R.id.underground_parking_details_button_route_to_parking);
        mTextNoBonosAvailable = findViewById(R.id.underground_parking_text_no_bonos_available);
        mButtonMoreBonos = findViewById(R.id.underground_parking_details_button_show_more_bonos);
        mWebDescription = findViewById(R.id.underground_parking_details_webview);
        mImageHeader = findViewById(R.id.underground_parking_details_image_parking_availability);
        mTableBonos = findViewById(R.id.underground_parking_details_table_bonos);
        mTextPlace = findViewById(R.id.underground_parking_details_text_place);
        mTextName = findViewById(R.id.underground_parking_details_text_name);
        mToolbar = findViewById(R.id.underground_parking_details_toolbar);
    }
}
