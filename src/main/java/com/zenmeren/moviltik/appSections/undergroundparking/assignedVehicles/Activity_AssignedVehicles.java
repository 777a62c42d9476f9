/*
 * Vehicle list screen built around one flow. onResume rebuilds the list from UserVehicleTable, and
 * a switch toggle builds an EditVehicleRequest from the stored vehicle and sends it with a loading
 * dialog shown. onVehicleEdited saves the returned vehicle on success and rebuilds the list in
 * every case, so each switch shows what the table holds. finish reads the table once more for the
 * result, so the returned ids include every change saved while the screen was open.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.assignedVehicles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.vehicle.NewVehicleActivity;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.databinding.ActivityUndergroundParkingAssignedVehiclesBinding;
import com.zenmeren.moviltik.databinding.ItemUndergroundParkingAssignedVehicleBinding;
import com.zenmeren.moviltik.model.AdditionalVehicleData;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.UserVehicleTable;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.ObjectUtils;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.edit.EditVehicleRequest;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.edit.EditVehicleResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.edit.EditVehicleService;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.edit.IEditVehicleListener;

import java.util.ArrayList;
import java.util.List;

import java9.util.Optional;

/**
 * The user's vehicles, each with a switch for automatic access to the underground parkings. A
 * switch change is saved on the server (edit-vehicle) and then in the local table. Leaving returns
 * RESULT_OK with the ids of the vehicles now assigned under ARGS_SELECTED_VEHICLES.
 */
public class Activity_AssignedVehicles extends MoviltikBaseActivity implements IEditVehicleListener {

    /**
     * Result extra key; its value is an ArrayList<Integer> of vehicle oids, empty when no vehicle
     * is assigned.
     */
    public static final String ARGS_SELECTED_VEHICLES = "ARGS_SELECTED_VEHICLES";

    private ActivityUndergroundParkingAssignedVehiclesBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUndergroundParkingAssignedVehiclesBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setSupportActionBar(mBinding.undergroundParkingAssignedVehiclesToolbar.toolbar);
        Optional.ofNullable(getSupportActionBar()).ifPresent(actionBar -> {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        });
        mBinding.undergroundParkingAssignedVehiclesToolbar.toolbarTextTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_VEHICULOS));
        mBinding.undergroundParkingAssignedVehiclesButtonNewVehicle.setOnClickListener(v -> startActivity(new Intent(getContext(), NewVehicleActivity.class)));
    }

    /**
     * Reloaded on every resume, so a vehicle added from here shows up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initList();
    }

    private void initList() {
        // The item layout id 0 is never used, because getView inflates the row binding itself.
        mBinding.undergroundParkingAssignedVehiclesListVehicles.setAdapter(new ArrayAdapter<UserVehicle>(this, 0, UserVehicleTable.getCurrent().findAll()) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // A recycled row is bound again instead of inflated, and every property below is
                // set again because the row may have shown another vehicle before.
                ItemUndergroundParkingAssignedVehicleBinding row = convertView == null
                        ? ItemUndergroundParkingAssignedVehicleBinding.inflate(getLayoutInflater(), parent, false)
                        : ItemUndergroundParkingAssignedVehicleBinding.bind(convertView);
                UserVehicle vehicle = getItem(position);
                row.assignedVehicleSwitch.setText(vehicle.getLicplateAndNameFormatted());
                // The listener is replaced on each bind, so a recycled switch reports the vehicle
                // now at this position and not the one it showed before.
                row.assignedVehicleSwitch.setOnCheckedChangeListener((button, checked) -> tryToAssignVehicle(vehicle, checked));
                // A null flag counts as unchecked.
                row.assignedVehicleSwitch.silentlySetChecked(ObjectUtils.coalesce(vehicle.getAcceptsUndergroundParking(), false));
                return row.getRoot();
            }
        });
    }

    /**
     * Sends the stored vehicle again with only the underground flag changed. The loading dialog
     * keeps other switches from being pressed while the shared edit service runs.
     */
    private void tryToAssignVehicle(UserVehicle vehicle, boolean acceptsUndergroundParking) {
        AdditionalVehicleData data = vehicle.getAdditionalData();
        // A sector that is null, 0 or below gives an empty list: sector 5 sends [5], and sector 0
        // sends [].
        Integer sector = data == null ? null : data.getResidentialSector();
        List<Long> sectors = new ArrayList<>();
        if (sector != null && sector > 0)
            sectors.add(sector.longValue());

        EditVehicleRequest request = new EditVehicleRequest();
        request.setVehicleId(vehicle.getOid());
        request.setLicPlate(vehicle.getLicplate());
        request.setName(vehicle.getName());
        request.setSectors(sectors);
        // Missing additional data and null flags are sent as false.
        request.setMovilidadReducida(data != null && ObjectUtils.coalesce(data.getIsMovilidadReducida(), false));
        request.setHasTarjetaComerciante(data != null && ObjectUtils.coalesce(data.getHasTarjetaComerciante(), false));
        request.setAcceptsUndergroundParking(acceptsUndergroundParking);
        request.setAcceptsElectrical(ObjectUtils.coalesce(vehicle.getAcceptsElectrical(), false));
        // A type id of 0 is sent as null; any other id, such as 2, is sent as it is.
        request.setVehicleTypeId(vehicle.getVehicleTypeId() == 0 ? null : vehicle.getVehicleTypeId());

        EditVehicleService service = new EditVehicleService();
        // The service drops a call while another request runs: the switch goes back instead.
        if (!service.hasFinished()) {
            initList();
            return;
        }
        // The loading dialog goes up before the call and comes down in onVehicleEdited, the only
        // place here where it is dismissed.
        showLoadingDialog();
        service.setEditVehicleListener(this);
        service.editVehicle(request);
    }

    @Override
    public void onVehicleEdited(EditVehicleResponse response) {
        dismissLoadingDialog();
        // autoSaveUpdatedVehicle runs before the rebuild below, so whatever it stores is what the
        // switches then show.
        if (response.isSuccess())
            response.autoSaveUpdatedVehicle();
        else
            DialogUtils.showDialog(this, response.getErrorMessage());
        // A failed change puts the switch back to the stored value.
        initList();
    }

    @Override
    public void finish() {
        // Built on every finish, whatever path calls it, so the caller always gets RESULT_OK with
        // the list as the table holds it now.
        ArrayList<Integer> assignedVehicles = new ArrayList<>();
        // The ids are narrowed from Long with intValue to fit the integer list extra.
        for (UserVehicle vehicle : UserVehicleTable.getAssignedForUndergroundVehicles())
            assignedVehicles.add(vehicle.getOid().intValue());
        setResult(RESULT_OK, new Intent().putIntegerArrayListExtra(ARGS_SELECTED_VEHICLES, assignedVehicles));
        super.finish();
        // Called after super.finish so that the exit uses this slide-to-the-right animation
        // instead of the default transition.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
}
