/*
 * Wraps item_underground_parking_search, a LinearLayout root with a pin image and two I18nTextView
 * texts for the parking name and place. inflate produces the tree and hands it to bind, which
 * finds the three children in order and calls the private constructor only when none is missing.
 * Apart from the LinearLayout root type and its own ids, it follows the same lookup pattern as the
 * parking place item, so code written against one does not fit the other.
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

public final class ItemUndergroundParkingSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, so the lookup accepts an ImageView or any subclass of it.
   */
  @NonNull
  public final ImageView undergroundParkingSearchImagePin;

  @NonNull
  public final I18nTextView undergroundParkingSearchTextParkingName;

  @NonNull
  public final I18nTextView undergroundParkingSearchTextPlace;

  private ItemUndergroundParkingSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView undergroundParkingSearchImagePin,
      @NonNull I18nTextView undergroundParkingSearchTextParkingName,
      @NonNull I18nTextView undergroundParkingSearchTextPlace) {
    this.rootView = rootView;
    this.undergroundParkingSearchImagePin = undergroundParkingSearchImagePin;
    this.undergroundParkingSearchTextParkingName = undergroundParkingSearchTextParkingName;
    this.undergroundParkingSearchTextPlace = undergroundParkingSearchTextPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUndergroundParkingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUndergroundParkingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; when parent is non-null it only shapes the root's layout
    // params, and attaching happens through the addView below if requested.
    View root = inflater.inflate(R.layout.item_underground_parking_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUndergroundParkingSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order fixes which view is reported when several are absent: with the pin
      // missing, the exception names underground_parking_search_image_pin even if both texts are
      // missing too, because the first break happens there.
      id = R.id.underground_parking_search_image_pin;
      ImageView undergroundParkingSearchImagePin = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingSearchImagePin == null) {
        break missingId;
      }

      id = R.id.underground_parking_search_text_parking_name;
      // The I18nTextView variable type makes a differently typed element with this id throw
      // ClassCastException rather than reach the missing-view path.
      I18nTextView undergroundParkingSearchTextParkingName =
          ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingSearchTextParkingName == null) {
        break missingId;
      }

      id = R.id.underground_parking_search_text_place;
      I18nTextView undergroundParkingSearchTextPlace = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingSearchTextPlace == null) {
        break missingId;
      }

      // Reached only when all three children were found; the cast requires the root to be a
      // LinearLayout.
      return new ItemUndergroundParkingSearchBinding((LinearLayout) rootView,
          undergroundParkingSearchImagePin, undergroundParkingSearchTextParkingName,
          undergroundParkingSearchTextPlace);
    }
    // The stored id is turned into its resource name so the message says which of the three views
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
