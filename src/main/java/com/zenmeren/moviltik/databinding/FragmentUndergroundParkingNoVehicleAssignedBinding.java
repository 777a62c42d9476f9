/*
 * Binds the fragment_underground_parking_no_vehicle_assigned layout: a LinearLayout root holding
 * an ImageView and two I18n text views from the app's custom.views package. inflate creates the
 * view tree and passes its root to bind. bind resolves the three children in a fixed order and
 * only then calls the private constructor, so a binding exists only when all three were found.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;
import com.zenmeren.moviltik.custom.views.I18nTextViewFormatted;

public final class FragmentUndergroundParkingNoVehicleAssignedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFrgmUndergroundParkNoVehicleQrExit;

  @NonNull
  public final I18nTextViewFormatted tvFrgmUndergroundParkNoVehicleQrExit;

  @NonNull
  public final I18nTextView undergroundParkingNoVehicleAssignedButtonActivate;

  private FragmentUndergroundParkingNoVehicleAssignedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFrgmUndergroundParkNoVehicleQrExit,
      @NonNull I18nTextViewFormatted tvFrgmUndergroundParkNoVehicleQrExit,
      @NonNull I18nTextView undergroundParkingNoVehicleAssignedButtonActivate) {
    this.rootView = rootView;
    this.imgFrgmUndergroundParkNoVehicleQrExit = imgFrgmUndergroundParkNoVehicleQrExit;
    this.tvFrgmUndergroundParkNoVehicleQrExit = tvFrgmUndergroundParkNoVehicleQrExit;
    this.undergroundParkingNoVehicleAssignedButtonActivate = undergroundParkingNoVehicleAssignedButtonActivate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUndergroundParkingNoVehicleAssignedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against, so
    // they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUndergroundParkingNoVehicleAssignedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps root as the layout's own LinearLayout,
    // since inflating attached would return parent instead. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_underground_parking_no_vehicle_assigned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUndergroundParkingNoVehicleAssignedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_frgm_underground_park_no_vehicle_qr_exit;
      ImageView imgFrgmUndergroundParkNoVehicleQrExit = ViewBindings.findChildViewById(rootView, id);
      if (imgFrgmUndergroundParkNoVehicleQrExit == null) {
        break missingId;
      }

      id = R.id.tv_frgm_underground_park_no_vehicle_qr_exit;
      I18nTextViewFormatted tvFrgmUndergroundParkNoVehicleQrExit = ViewBindings.findChildViewById(rootView, id);
      if (tvFrgmUndergroundParkNoVehicleQrExit == null) {
        break missingId;
      }

      id = R.id.underground_parking_no_vehicle_assigned_button_activate;
      I18nTextView undergroundParkingNoVehicleAssignedButtonActivate = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingNoVehicleAssignedButtonActivate == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a view tree of another type passed to
      // bind throws ClassCastException here.
      return new FragmentUndergroundParkingNoVehicleAssignedBinding((LinearLayout) rootView,
          imgFrgmUndergroundParkNoVehicleQrExit, tvFrgmUndergroundParkNoVehicleQrExit,
          undergroundParkingNoVehicleAssignedButtonActivate);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // so the error shows the layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
