/*
 * Placeholder page whose views are wired in onCreateView. The activate button opens
 * Activity_AssignedVehicles through the parent fragment, so REQ_CODE_ASSIGN_VEHICLES comes back to
 * the parent. The QR exit image and text share one listener that either asks the parent for the
 * camera permission or opens the scanner in manual payment mode. Nothing is kept between calls,
 * and the setting is read again each time the view is made.
 */
package com.zenmeren.moviltik.appSections.undergroundparking;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zenmeren.moviltik.appSections.qrScan.QrScanActivity;
import com.zenmeren.moviltik.appSections.undergroundparking.assignedVehicles.Activity_AssignedVehicles;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.databinding.FragmentUndergroundParkingNoVehicleAssignedBinding;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.StaticResources;

/**
 * The only page of the underground section while no vehicle accepts underground parking. Activate
 * opens the assigned vehicles for the parent section's result; the QR exit hint, shown when the
 * setting enables it, opens the QR scanner like the toolbar button.
 */
public class Fragment_NoVehicleAssigned extends MoviltikBaseFragment {

    public static Fragment_NoVehicleAssigned newInstance() {
        return new Fragment_NoVehicleAssigned();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentUndergroundParkingNoVehicleAssignedBinding binding = FragmentUndergroundParkingNoVehicleAssignedBinding.inflate(inflater, container, false);
        // The parent section handles both the vehicles result and the camera permission result.
        Fragment parent = getParentFragment() != null ? getParentFragment() : this;
        // Because startActivityForResult is called on the parent,
        // FragmentDrawer_UndergroundParking receives the vehicles result; when there is no parent,
        // this fragment does.
        binding.undergroundParkingNoVehicleAssignedButtonActivate.setOnClickListener(v ->
                parent.startActivityForResult(new Intent(getContext(), Activity_AssignedVehicles.class), FragmentDrawer_UndergroundParking.REQ_CODE_ASSIGN_VEHICLES));

        // The image and the text share one visibility and one listener, so they always appear and
        // act together.
        int qrExitVisibility = AppSettings.isUndergroundQrTicketScanExitEnabled() ? View.VISIBLE : View.GONE;
        binding.imgFrgmUndergroundParkNoVehicleQrExit.setVisibility(qrExitVisibility);
        binding.tvFrgmUndergroundParkNoVehicleQrExit.setVisibility(qrExitVisibility);
        View.OnClickListener openScanner = v -> {
            // Without the permission no scan starts; the parent's permission result gets
            // REQ_CODE_CAMERA_PERMISSION, and this listener does nothing more.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                parent.requestPermissions(new String[]{Manifest.permission.CAMERA}, StaticResources.REQ_CODE_CAMERA_PERMISSION);
            else
                QrScanActivity.Companion.startActivity(requireContext(), QrScanActivity.ScanMode.PARKING_MANUAL_PAYMENT, null);
        };
        binding.imgFrgmUndergroundParkNoVehicleQrExit.setOnClickListener(openScanner);
        binding.tvFrgmUndergroundParkNoVehicleQrExit.setOnClickListener(openScanner);
        return binding.getRoot();
    }
}
