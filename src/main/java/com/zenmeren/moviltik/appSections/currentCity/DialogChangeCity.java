/*
 * Confirms a change of city: each time it is shown, it displays the name of the city whose id came
 * in as the dialog argument, or the stored current city when no id was given. Accepting stores
 * that id as the user's city. It then reloads masterdata, vehicles, tickets and underground
 * parking tickets from the web services into the local database in parallel, signals the city
 * selector, and closes with BUTTON_POSITIVE. Cancelling closes with code 0 and changes nothing.
 */
package com.zenmeren.moviltik.appSections.currentCity;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.BaseCity;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MoviltikDatabaseUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.masterdata.TaskGetMasterdata;
import com.zenmeren.moviltik.webservices.newAsTasks.tickets.TaskGetUserTickets;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingTickets;
import com.zenmeren.moviltik.webservices.newAsTasks.vehicles.TaskGetUserVehicles;

import java9.util.Optional;
import java9.util.concurrent.CompletableFuture;

public class DialogChangeCity extends UpdatedBaseDialog<Long, Void> {

    /**
     * Set through onArgsReceived; null means no specific city was passed, so the label falls back
     * to the current city.
     */
    private Long mCityId;
    private TextView mTextCurrentCity, mButtonAccept, mButtonCancel;

    public DialogChangeCity(Context context) {
        super(context);
        initialize();
    }

    public DialogChangeCity(Context context, int themeResId) {
        super(context, themeResId);
        initialize();
    }

    private void initialize() {
        initComponents();
        initButtons();
    }

    @Override
    public void show() {
        // The label is filled on every show rather than at construction, so it reflects whatever
        // mCityId holds at that moment.
        initCity();
        super.show();
    }

    private void initCity() {
        if (mCityId != null) {
            City city = (City) CityTable.getCurrent().findOneByPk(mCityId);
            // An id with no matching row leaves the label text as it was.
            if(city != null) {
                mTextCurrentCity.setText(Optional.ofNullable(city)
                        .map(BaseCity::getName)
                        .orElse(" --- "));
            }
        }else{
            mTextCurrentCity.setText(Optional.ofNullable(CityTable.getCurrentCity())
                    .map(BaseCity::getName)
                    .orElse(" --- "));
        }
    }

    private void dismissWithOkCode() {
        this.dismissWithCode(Dialog.BUTTON_POSITIVE);
    }

    private void initButtons() {
        // changeCity recovers from failures inside exceptionally, so its future completes normally
        // and the dialog also closes with the positive code after the error dialog was shown.
        mButtonAccept.setOnClickListener(view -> this.changeCity().thenRun(this::dismissWithOkCode));
        mButtonCancel.setOnClickListener(view -> this.dismissWithCode(0));
    }

    private CompletableFuture<Void> changeCity(){
        // Steps: the id is stored off the main thread, then the loading dialog is shown. Next, the
        // four downloads run concurrently and allOf waits for every one; each result overwrites
        // its local data on the async pool. Any failure skips notifyCityChanged and shows the
        // error; the loading dialog is dismissed in both cases.
        return CompletableFuture.runAsync(() -> LoginUtils.setUserCityId(mCityId))
            .thenRun(this::showLoadingDialog)
            .thenCompose(unused -> CompletableFuture.allOf(
                new TaskGetMasterdata().getAsFuture().thenAcceptAsync(MoviltikDatabaseUtils::overrideMasterdata),
                new TaskGetUserVehicles().getAsFuture().thenAcceptAsync(MoviltikDatabaseUtils::overrideVehicles),
                new TaskGetUserTickets().getAsFuture().thenAcceptAsync(MoviltikDatabaseUtils::overrideTickets),
                new TaskGetUndergroundParkingTickets(true).getAsFuture().thenAcceptAsync(MoviltikDatabaseUtils::overrideUndergroundTickets)
            ))
            .thenRun(this::notifyCityChanged)
            .exceptionally(e -> {
                showErrorDialog(e);
                return null;
            }).thenRun(this::dismissLoadingDialog);
    }

    private void notifyCityChanged() {
        // Reached only after all four downloads and database overrides succeeded.
        CitySelectorFragment.setCityChanged(true);
        CitySelectorFragment.notifyCityChanged();
    }

    //region SHOW DIALOGS
    @Override
    protected void showErrorDialog(Throwable e) {
        // changeCity calls this from a background thread, so the dialog is posted to the owner
        // activity's UI thread; with no owner activity, nothing is shown.
        Optional.ofNullable(getOwnerActivity())
            .ifPresent(ownerActivity -> ownerActivity.runOnUiThread(() ->
                DialogChangeCity.super.showErrorDialog(e)
            ));
    }

    @Override
    public void showLoadingDialog() {
        // Same hop to the UI thread as showErrorDialog, since this runs in a stage after runAsync
        // on a pool thread.
        Optional.ofNullable(getOwnerActivity())
            .ifPresent(ownerActivity -> ownerActivity.runOnUiThread(DialogChangeCity.super::showLoadingDialog));
    }

    @Override
    public void dismissLoadingDialog() {
        Optional.ofNullable(getOwnerActivity())
            .ifPresent(ownerActivity -> ownerActivity.runOnUiThread(DialogChangeCity.super::dismissLoadingDialog));
    }
    //endregion

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_change_city;
    }

    private void initComponents() {
        mTextCurrentCity = findViewById(R.id.dialog_change_city_text_current_city);
        mButtonAccept = findViewById(R.id.dialog_change_city_button_accept);
        mButtonCancel = findViewById(R.id.dialog_change_city_button_cancel);
    }

    @Override
    protected void onArgsReceived(Long args) {
        super.onArgsReceived(args);
        // Stored after the base class handles the args; initCity reads it on the next show.
        mCityId = args;
    }
}
