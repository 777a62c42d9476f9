/*
 * Drives the choice of the user's city. Each time the dialog is shown, it checks for a stored city
 * first. If none is stored, it offers GPS or a manual pick. The GPS path requests location
 * permission and gets a fix, then tries a stored city perimeter. Failing that, it reverse-geocodes
 * on a background thread and matches address fields against city names. A match stores the city id
 * through LoginUtils and shows a confirmation that dismisses with RESULT_OK. A failed match opens
 * LocationListDialogFragment, whose RESULT_OK also closes this dialog.
 */
package com.zenmeren.moviltik.appSections.identification.dialogs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Address;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.mdf.criteria.Criteria;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.MoviltikProgressDialog;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MoviltikLocationUtils;
import com.zenmeren.moviltik.utils.MoviltikMapUtils;
import com.zenmeren.moviltik.utils.StringUtils;

import java.util.ArrayList;

import java9.util.Optional;
import java9.util.concurrent.CompletableFuture;

public class DialogFragmentCitySelector extends UpdatedBaseDialog<Void, Void> {

    private final String TAG = "DFragmentCitySelector";

    /**
     * Created only by showProgressDialog and then reused, so it can still be null; every use goes
     * through a null check or Optional.
     */
    private MoviltikProgressDialog mProgressDialog;

    public DialogFragmentCitySelector(Context context) {
        super(context);
        initConfig();
        initFirstDialog();
    }

    /**
     * The flow starts on each show, not in the constructor, so showing the dialog again restarts
     * from the stored-city check.
     */
    private void initFirstDialog() {
        setOnShowListener(dialog -> requestLocationPermissions());
    }

    private void initConfig() {
        // With cancel and outside taps disabled, the only ways out are the dismissWithCode calls
        // on the success paths.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void requestLocationPermissions() {
        // -1 means no city is stored; when one exists the dialog closes at once with RESULT_OK and
        // nothing is asked.
        if(LoginUtils.getCurrentUserCityId() != -1) {
            dismissWithCode(Activity.RESULT_OK);
            return;
        }
        // The GPS button starts the permission request: the granted and already-granted branches
        // both reach tryToObtainLocationGPS, and denial reaches the retry prompt. The manual
        // button opens the city list.
        DialogUtils.showDialog(getContext(), false,
                I18nUtils.getTranslatedResource(R.string.TR_LOCALIZACION),
                I18nUtils.getTranslatedResource(R.string.TR_NECESITAMOS_SABER_TU_LOCALIZACION), I18nUtils.getTranslatedResource(R.string.TR_GPS).toUpperCase(),
                (dialog, which) ->
                        getPermissionsHelper().newPermissionRequest()
                                .permissionsToRequest(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                .ifAlreadyGranted(this::tryToObtainLocationGPS)
                                .onPermissionsGranted(this::tryToObtainLocationGPS)
                                .onPermissionsDenied(this::showDialogPermissionsRequiered)
                                .request(),
                I18nUtils.getTranslatedResource(R.string.TR_MANUAL).toUpperCase(),
                (dialog, which) -> tryToObtainLocationList());
    }

    private void tryToObtainLocationGPS() {
        MoviltikLocationUtils.newLocationRequest(getOwnerActivity(), location -> {
            LogUtils.d("have location " + location);
            // The local perimeter lookup runs first; reverse geocoding happens only when no stored
            // city contains the fix.
            City city = CityTable.getCityWithLocationInPerimeter(location);
            if(city!=null) {
                LogUtils.d("city detected by perimeter: " + city.getName());
                showCityDetectedDialog(city);
            } else {
                // supplyAsync moves the geocoding call off the calling thread, and thenAccept
                // continues there too, which is why the success and failure helpers post their UI
                // work with runOnUiThread.
                CompletableFuture.supplyAsync(() -> {
                    LogUtils.d("trying to obtain city by Geolocation...");
                    return MoviltikMapUtils.getLocationFormGoogle(location.getLatitude(), location.getLongitude());
                }).thenAccept(address -> Optional.ofNullable(address).ifPresentOrElse(cityDetected -> {
                    LogUtils.d("city detected by Geolocation: " + cityDetected);

                    // Fields are tried in order: locality, then sub-admin area, then feature name,
                    // and the first non-empty one that getCity matches wins. For example, if the
                    // locality has no row but the sub-admin area equals a city name in any case,
                    // that city is used.
                    if(StringUtils.isEmpty(cityDetected.getLocality()) == false && getCity(cityDetected.getLocality()) != null) {
                        showCityDetectedDialog(getCity(cityDetected.getLocality()));
                    } else if(StringUtils.isEmpty(cityDetected.getSubAdminArea()) == false && getCity(cityDetected.getSubAdminArea()) != null) {
                        showCityDetectedDialog(getCity(cityDetected.getSubAdminArea()));
                    } else if(StringUtils.isEmpty(cityDetected.getFeatureName()) == false && getCity(cityDetected.getFeatureName()) != null) {
                        showCityDetectedDialog(getCity(cityDetected.getFeatureName()));
                    } else {
                        showMessageLocationNotDetected();
                    }
                }, () -> {
                    LogUtils.d("failed to detected by Geolocation...");
                    showMessageLocationNotDetected();
                }));
            }
        }, (message) ->
                DialogUtils.showDialog(getContext(), dialog -> requestLocationPermissions(), message)
        ,false).tryToObtainMyLocation();
    }

    private void hideProgressDialog() {
        // hide keeps the instance, so showProgressDialog can show the same one later.
        Optional.ofNullable(mProgressDialog).ifPresent(Dialog::hide);
    }

    private void setCurrentAddress(String locality) {
        // A null locality skips the database lookup and reports that the location was not
        // detected.
        Optional.ofNullable(locality).ifPresentOrElse(this::checkIfCityExistsInDb, this::showMessageLocationNotDetected);
    }

    /**
     * Case-insensitive LIKE on the city name column. Callers treat a null result as no match.
     */
    private City getCity(String locality) {
        Criteria criteria = new Criteria(CityTable.getCurrent());
        criteria.addWhereLikeIgnoreCase(CityTable.getCurrent().columnName, locality);
        return CityTable.getCurrent().findOneWithCriteria(criteria);
    }

    private void checkIfCityExistsInDb(String city) {
        Criteria criteria = new Criteria(CityTable.getCurrent());
        // Unlike getCity, this uses addWhereLike rather than the ignore-case variant, so matching
        // follows that method's own case rules.
        criteria.addWhereLike(CityTable.getCurrent().columnName, city);
        Optional.ofNullable(CityTable.getCurrent().findOneWithCriteria(criteria))
                .ifPresentOrElse(this::showCityDetectedDialog, this::showMessageLocationNotDetected);
    }

    private void showCityDetectedDialog(City city) {
        // With no owner activity the city is not stored and the not-detected path runs instead.
        // The UI thread hop is needed because callers can be on the async geocoding thread.
        Optional.ofNullable(getOwnerActivity()).ifPresentOrElse(activity ->
            activity.runOnUiThread(() -> {
                // The id is stored before the confirmation shows, so it stays set even if the
                // confirmation button is never tapped.
                LoginUtils.setUserCityId(city.getOid());
                showDialogAddressRetrieved(city.getName());
                dismissLoadingDialog();
            }), this::showMessageLocationNotDetected);
    }

    private void showProgressDialog() {
        // An existing dialog is dismissed and shown again rather than replaced, so only one
        // instance ever exists.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        } else {
            mProgressDialog = new MoviltikProgressDialog(getContext(), R.style.CustomAlertDialogStyle);
        }

        mProgressDialog.show();
    }

    private void showSimpleErrorDialog(Exception e) {
        DialogUtils.showDialog(getContext(), e.getMessage());
    }

    /**
     * Mirrors the first prompt with a retry button; denial leads back here, so the loop only ends
     * on a grant or on choosing manual.
     */
    private void showDialogPermissionsRequiered() {
        DialogUtils.showDialog(getContext(), false,
                I18nUtils.getTranslatedResource(R.string.TR_LOCALIZACION),
                I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_PERMISOS_LOCALIZACION), I18nUtils.getTranslatedResource(R.string.TR_REINTENTAR),
                (dialog, which) ->
                        getPermissionsHelper().newPermissionRequest()
                                .permissionsToRequest(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                .ifAlreadyGranted(this::tryToObtainLocationGPS)
                                .onPermissionsGranted(this::tryToObtainLocationGPS)
                                .onPermissionsDenied(this::showDialogPermissionsRequiered)
                                .request(),
                I18nUtils.getTranslatedResource(R.string.TR_MANUAL),
                (dialog, which) -> tryToObtainLocationList());
    }

    /**
     * The list dialog stores the chosen city itself; its RESULT_OK is forwarded so this dialog
     * closes as well.
     */
    private void tryToObtainLocationList() {
        new LocationListDialogFragment(getContext())
                .onResult(Activity.RESULT_OK, () -> dismissWithCode(Activity.RESULT_OK))
                .show();
    }

    /**
     * Compares the address against every city by lowercased full name. Sub-admin area is used only
     * when locality is null, not when it is empty. Example: locality null and sub-admin area
     * "Bilbao" matches a city named "BILBAO".
     */
    private void setCurrentAddress(Address address) {
        if (address == null) {
            showMessageLocationNotDetected();
            return;
        }
        ArrayList<City> cities = CityTable.getCurrent().findAll();
        String userLastCity = address.getLocality();
        if (userLastCity == null) {
            userLastCity = address.getSubAdminArea();
        }
        for (City city : cities) {
            if (city != null && city.getName() != null && userLastCity != null && city.getName().toLowerCase().equals(userLastCity.toLowerCase())) {
                LoginUtils.setUserCityId(city.getOid());
                showDialogAddressRetrieved(city.getName());
                dismissLoadingDialog();
                return;
            }
        }
        showMessageLocationNotDetected();
    }

    @Override
    public void dismissLoadingDialog() {
        // Any exception from dismiss is swallowed, so the failure paths that call this still go on
        // to show their message.
        try {
            if(mProgressDialog!=null) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    private void showMessageLocationNotDetected() {
        // The spinner is closed first so it does not sit over the message.
        dismissLoadingDialog();
        // Without an owner activity there is nothing to show the message on, so the manual list
        // opens directly.
        Optional.ofNullable(getOwnerActivity()).ifPresentOrElse(activity ->
            activity.runOnUiThread(() ->
                DialogUtils.showDialog(activity, false,
                    I18nUtils.getTranslatedResource(R.string.TR_LOCALIZACION),
                    I18nUtils.getTranslatedResource(R.string.TR_TU_LOCALIZACION_NO_COINCIDE),
                    (dialogInterface, i) -> tryToObtainLocationList())
            ), this::tryToObtainLocationList);
    }

    private void showDialogAddressRetrieved(String city) {
        // The city name fills the translated template, and its button ends the flow with
        // RESULT_OK.
        DialogUtils.showDialog(getContext(), false,
                I18nUtils.getTranslatedResource(R.string.TR_LOCALIZACION),
                String.format(I18nUtils.getTranslatedResource(R.string.TR_LOCALIZACION_FIJADA), city),
                (dialog, which) -> dismissWithCode(Activity.RESULT_OK));
    }

    @Override
    public int getLayoutResource() {
        // Returns -1 instead of a layout id; everything the user sees here is opened as a separate
        // dialog.
        return -1;
    }
}
