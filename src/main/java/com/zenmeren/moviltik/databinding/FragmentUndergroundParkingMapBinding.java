/*
 * Holds typed references to the RelativeLayout root of fragment_underground_parking_map, its
 * FloatingActionButton and the FrameLayout container inside it. Either inflate overload produces
 * the tree and delegates to bind. bind checks the two required children in turn and fails fast if
 * one is absent, so every binding returned has both fields set.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentUndergroundParkingMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton undergroundMapButtonMyLocation;

  @NonNull
  public final FrameLayout undergroundMapFragmentMap;

  private FragmentUndergroundParkingMapBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton undergroundMapButtonMyLocation,
      @NonNull FrameLayout undergroundMapFragmentMap) {
    this.rootView = rootView;
    this.undergroundMapButtonMyLocation = undergroundMapButtonMyLocation;
    this.undergroundMapFragmentMap = undergroundMapFragmentMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUndergroundParkingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUndergroundParkingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView returns the layout root rather than parent,
    // which bind needs as the RelativeLayout to cast.
    View root = inflater.inflate(R.layout.fragment_underground_parking_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUndergroundParkingMapBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves the block it still holds the id
    // that was not found. If the button is missing, the map container is never looked up and the
    // message names the button's id.
    missingId: {
      id = R.id.underground_map_button_my_location;
      FloatingActionButton undergroundMapButtonMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (undergroundMapButtonMyLocation == null) {
        break missingId;
      }

      id = R.id.underground_map_fragment_map;
      FrameLayout undergroundMapFragmentMap = ViewBindings.findChildViewById(rootView, id);
      if (undergroundMapFragmentMap == null) {
        break missingId;
      }

      return new FragmentUndergroundParkingMapBinding((RelativeLayout) rootView,
          undergroundMapButtonMyLocation, undergroundMapFragmentMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
