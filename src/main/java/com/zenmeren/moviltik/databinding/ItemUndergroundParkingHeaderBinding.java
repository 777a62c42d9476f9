/*
 * Wraps item_underground_parking_header, a LinearLayout root whose one required child is an
 * I18nTextView for the city. inflate creates the tree and passes it to bind, which resolves that
 * child and builds the binding only when it is present. If the child is missing, bind throws with
 * its resource name.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class ItemUndergroundParkingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always non-null in a constructed binding, since bind breaks out before the constructor when
   * the lookup returns null.
   */
  @NonNull
  public final I18nTextView undergroundParkingHeaderTextCity;

  private ItemUndergroundParkingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull I18nTextView undergroundParkingHeaderTextCity) {
    this.rootView = rootView;
    this.undergroundParkingHeaderTextCity = undergroundParkingHeaderTextCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUndergroundParkingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUndergroundParkingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false regardless of the flag; the explicit addView below is what attaches
    // the root to parent.
    View root = inflater.inflate(R.layout.item_underground_parking_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUndergroundParkingHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.underground_parking_header_text_city;
      // The variable's type makes the result an I18nTextView; an element of another class under
      // this id throws ClassCastException here.
      I18nTextView undergroundParkingHeaderTextCity = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingHeaderTextCity == null) {
        break missingId;
      }

      // Reached only when the city text was found; the cast requires a LinearLayout root.
      return new ItemUndergroundParkingHeaderBinding((LinearLayout) rootView,
          undergroundParkingHeaderTextCity);
    }
    // Only the city text lookup can break out, so the message always names
    // underground_parking_header_text_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
