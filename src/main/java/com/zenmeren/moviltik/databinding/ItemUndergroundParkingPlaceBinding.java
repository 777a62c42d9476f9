/*
 * Wraps item_underground_parking_place, a RelativeLayout root with a pin icon and two I18nTextView
 * texts for the parking name and place. Both inflate paths finish in bind, which looks up the
 * three children in order and constructs the binding only when every lookup succeeds. The first
 * missing child ends the lookups and is reported in a NullPointerException. Fields are final, so
 * each instance stays tied to the views it was bound from.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class ItemUndergroundParkingPlaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain ImageView, so any ImageView subclass under this id is accepted.
   */
  @NonNull
  public final ImageView undergroundParkingPlaceIconPin;

  @NonNull
  public final I18nTextView undergroundParkingPlaceTextParkingName;

  @NonNull
  public final I18nTextView undergroundParkingPlaceTextPlace;

  private ItemUndergroundParkingPlaceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView undergroundParkingPlaceIconPin,
      @NonNull I18nTextView undergroundParkingPlaceTextParkingName,
      @NonNull I18nTextView undergroundParkingPlaceTextPlace) {
    this.rootView = rootView;
    this.undergroundParkingPlaceIconPin = undergroundParkingPlaceIconPin;
    this.undergroundParkingPlaceTextParkingName = undergroundParkingPlaceTextParkingName;
    this.undergroundParkingPlaceTextPlace = undergroundParkingPlaceTextPlace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUndergroundParkingPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUndergroundParkingPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only informs layout params, and
    // attaching is left to the guarded addView.
    View root = inflater.inflate(R.layout.item_underground_parking_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUndergroundParkingPlaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so a break carries the missing id out of the block; for
      // example, with the pin present but the parking name text absent, id holds
      // R.id.underground_parking_place_text_parking_name and the place text is not searched.
      id = R.id.underground_parking_place_icon_pin;
      ImageView undergroundParkingPlaceIconPin = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingPlaceIconPin == null) {
        break missingId;
      }

      id = R.id.underground_parking_place_text_parking_name;
      // Assigning to I18nTextView means an element of another class under this id throws
      // ClassCastException instead of breaking out.
      I18nTextView undergroundParkingPlaceTextParkingName =
          ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingPlaceTextParkingName == null) {
        break missingId;
      }

      id = R.id.underground_parking_place_text_place;
      I18nTextView undergroundParkingPlaceTextPlace = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingPlaceTextPlace == null) {
        break missingId;
      }

      // Built only after all three lookups returned non-null views; the cast requires the layout
      // root to be a RelativeLayout.
      return new ItemUndergroundParkingPlaceBinding((RelativeLayout) rootView,
          undergroundParkingPlaceIconPin, undergroundParkingPlaceTextParkingName,
          undergroundParkingPlaceTextPlace);
    }
    // The id left by the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
