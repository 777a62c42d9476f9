/*
 * Binds the underground map pin detail layout: a frame root holding two images, three texts for a
 * parking's name, location and places left, and a constraint-layout container. inflate builds the
 * tree, optionally adds it to the parent, then calls bind, which finds the six children by ID in a
 * fixed order. Only when all six are found does it return a binding holding them with the root.
 * Otherwise the first missing ID is turned into its resource name and thrown in a
 * NullPointerException.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class LayoutUndergroundMapPinDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout, so callers can use frame-specific APIs without a
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView undergroundMapDetailsBackgroundIcon;

  @NonNull
  public final ImageView undergroundMapDetailsIconPin;

  @NonNull
  public final I18nTextView undergroundMapDetailsTextParkingLocation;

  @NonNull
  public final I18nTextView undergroundMapDetailsTextParkingName;

  @NonNull
  public final I18nTextView undergroundMapDetailsTextParkingPlacesLeft;

  /**
   * Found by ID among the root's descendants, so it is a nested container and never the root frame
   * itself.
   */
  @NonNull
  public final ConstraintLayout undergroundMapDetailsView;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private LayoutUndergroundMapPinDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView undergroundMapDetailsBackgroundIcon,
      @NonNull ImageView undergroundMapDetailsIconPin,
      @NonNull I18nTextView undergroundMapDetailsTextParkingLocation,
      @NonNull I18nTextView undergroundMapDetailsTextParkingName,
      @NonNull I18nTextView undergroundMapDetailsTextParkingPlacesLeft,
      @NonNull ConstraintLayout undergroundMapDetailsView) {
    this.rootView = rootView;
    this.undergroundMapDetailsBackgroundIcon = undergroundMapDetailsBackgroundIcon;
    this.undergroundMapDetailsIconPin = undergroundMapDetailsIconPin;
    this.undergroundMapDetailsTextParkingLocation = undergroundMapDetailsTextParkingLocation;
    this.undergroundMapDetailsTextParkingName = undergroundMapDetailsTextParkingName;
    this.undergroundMapDetailsTextParkingPlacesLeft = undergroundMapDetailsTextParkingPlacesLeft;
    this.undergroundMapDetailsView = undergroundMapDetailsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUndergroundMapPinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUndergroundMapPinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Attaching happens once through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_underground_map_pin_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUndergroundMapPinDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported after the block.
    int id;
    missingId: {
      // Lookup order matters only for reporting: if several IDs are absent, the earliest in this
      // sequence is the one named.
      id = R.id.underground_map_details_background_icon;
      ImageView undergroundMapDetailsBackgroundIcon = ViewBindings.findChildViewById(rootView, id);
      if (undergroundMapDetailsBackgroundIcon == null) {
        break missingId;
      }

      id = R.id.underground_map_details_icon_pin;
      ImageView undergroundMapDetailsIconPin = ViewBindings.findChildViewById(rootView, id);
      if (undergroundMapDetailsIconPin == null) {
        break missingId;
      }

      id = R.id.underground_map_details_text_parking_location;
      I18nTextView undergroundMapDetailsTextParkingLocation = ViewBindings.findChildViewById(rootView, id);
      if (undergroundMapDetailsTextParkingLocation == null) {
        break missingId;
      }

      id = R.id.underground_map_details_text_parking_name;
      I18nTextView undergroundMapDetailsTextParkingName = ViewBindings.findChildViewById(rootView, id);
      if (undergroundMapDetailsTextParkingName == null) {
        break missingId;
      }

      id = R.id.underground_map_details_text_parking_places_left;
      I18nTextView undergroundMapDetailsTextParkingPlacesLeft = ViewBindings.findChildViewById(rootView, id);
      if (undergroundMapDetailsTextParkingPlacesLeft == null) {
        break missingId;
      }

      id = R.id.underground_map_details_view;
      ConstraintLayout undergroundMapDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (undergroundMapDetailsView == null) {
        break missingId;
      }

      // The FrameLayout cast holds only while the layout's root element is a frame; otherwise
      // ClassCastException is thrown here.
      return new LayoutUndergroundMapPinDetailBinding((FrameLayout) rootView,
          undergroundMapDetailsBackgroundIcon, undergroundMapDetailsIconPin,
          undergroundMapDetailsTextParkingLocation, undergroundMapDetailsTextParkingName,
          undergroundMapDetailsTextParkingPlacesLeft, undergroundMapDetailsView);
    }
    // Only reached through a break, so id holds the last ID tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
