/*
 * Typed view holder for item_city_selector_header: a ConstraintLayout root with two ImageViews and
 * two I18nTextViews. inflate builds the tree and passes it to bind, which checks each required
 * child in a fixed order and returns a binding only when all four exist. Otherwise it throws,
 * naming the first missing one. bind can equally wrap a header view inflated by other code, as
 * long as its root is a ConstraintLayout.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class ItemCitySelectorHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCitySelectorHeaderIconP;

  @NonNull
  public final ImageView itemCitySelectorHeaderIconParkingMachine;

  @NonNull
  public final I18nTextView itemCitySelectorHeaderLabelParkingMachine;

  @NonNull
  public final I18nTextView itemCitySelectorTextP;

  private ItemCitySelectorHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCitySelectorHeaderIconP,
      @NonNull ImageView itemCitySelectorHeaderIconParkingMachine,
      @NonNull I18nTextView itemCitySelectorHeaderLabelParkingMachine,
      @NonNull I18nTextView itemCitySelectorTextP) {
    this.rootView = rootView;
    this.itemCitySelectorHeaderIconP = itemCitySelectorHeaderIconP;
    this.itemCitySelectorHeaderIconParkingMachine = itemCitySelectorHeaderIconParkingMachine;
    this.itemCitySelectorHeaderLabelParkingMachine = itemCitySelectorHeaderLabelParkingMachine;
    this.itemCitySelectorTextP = itemCitySelectorTextP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitySelectorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitySelectorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the header's own root even when a parent is given. The
    // parent is still used for layout params, and the explicit addView attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_city_selector_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitySelectorHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_city_selector_header_icon_p;
      ImageView itemCitySelectorHeaderIconP = ViewBindings.findChildViewById(rootView, id);
      if (itemCitySelectorHeaderIconP == null) {
        break missingId;
      }

      id = R.id.item_city_selector_header_icon_parking_machine;
      ImageView itemCitySelectorHeaderIconParkingMachine = ViewBindings.findChildViewById(rootView, id);
      if (itemCitySelectorHeaderIconParkingMachine == null) {
        break missingId;
      }

      id = R.id.item_city_selector_header_label_parking_machine;
      I18nTextView itemCitySelectorHeaderLabelParkingMachine = ViewBindings.findChildViewById(rootView, id);
      if (itemCitySelectorHeaderLabelParkingMachine == null) {
        break missingId;
      }

      // The text_p id is checked last. If it alone is missing, the two icons and the parking
      // machine label are found first and the message names item_city_selector_text_p.
      id = R.id.item_city_selector_text_p;
      I18nTextView itemCitySelectorTextP = ViewBindings.findChildViewById(rootView, id);
      if (itemCitySelectorTextP == null) {
        break missingId;
      }

      // Casting assumes the root is a ConstraintLayout; any other root type makes bind throw
      // ClassCastException after all lookups succeeded.
      return new ItemCitySelectorHeaderBinding((ConstraintLayout) rootView,
          itemCitySelectorHeaderIconP, itemCitySelectorHeaderIconParkingMachine,
          itemCitySelectorHeaderLabelParkingMachine, itemCitySelectorTextP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
