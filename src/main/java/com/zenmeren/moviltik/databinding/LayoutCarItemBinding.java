/*
 * Gives typed access to the layout_car_item row, which has three image views and two text views
 * under a LinearLayout root. inflate builds the view hierarchy and passes its root to bind. bind
 * resolves the five children in a fixed order and either returns a binding holding all of them or
 * throws, so a returned binding never has a null field.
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

public final class LayoutCarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemVehicleChooserCard;

  @NonNull
  public final ImageView imgItemVehicleChooserCard2;

  @NonNull
  public final ImageView imgItemVehicleChooserCard3;

  @NonNull
  public final I18nTextView itemVehicleTextModel;

  @NonNull
  public final I18nTextView itemVehicleTextPlateNum;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private LayoutCarItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemVehicleChooserCard, @NonNull ImageView imgItemVehicleChooserCard2,
      @NonNull ImageView imgItemVehicleChooserCard3, @NonNull I18nTextView itemVehicleTextModel,
      @NonNull I18nTextView itemVehicleTextPlateNum) {
    this.rootView = rootView;
    this.imgItemVehicleChooserCard = imgItemVehicleChooserCard;
    this.imgItemVehicleChooserCard2 = imgItemVehicleChooserCard2;
    this.imgItemVehicleChooserCard3 = imgItemVehicleChooserCard3;
    this.itemVehicleTextModel = itemVehicleTextModel;
    this.itemVehicleTextPlateNum = itemVehicleTextPlateNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new layout root, not parent. The
    // optional addView below attaches it afterwards and throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.layout_car_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its id.
    int id;
    // The lookup order decides which id the error names. If both img_item_vehicle_chooser_card_2
    // and item_vehicle_text_model are absent, the break happens at the second lookup and the
    // message names img_item_vehicle_chooser_card_2.
    missingId: {
      id = R.id.img_item_vehicle_chooser_card;
      ImageView imgItemVehicleChooserCard = ViewBindings.findChildViewById(rootView, id);
      if (imgItemVehicleChooserCard == null) {
        break missingId;
      }

      id = R.id.img_item_vehicle_chooser_card_2;
      ImageView imgItemVehicleChooserCard2 = ViewBindings.findChildViewById(rootView, id);
      if (imgItemVehicleChooserCard2 == null) {
        break missingId;
      }

      id = R.id.img_item_vehicle_chooser_card_3;
      ImageView imgItemVehicleChooserCard3 = ViewBindings.findChildViewById(rootView, id);
      if (imgItemVehicleChooserCard3 == null) {
        break missingId;
      }

      id = R.id.item_vehicle_text_model;
      I18nTextView itemVehicleTextModel = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleTextModel == null) {
        break missingId;
      }

      id = R.id.item_vehicle_text_plate_num;
      I18nTextView itemVehicleTextPlateNum = ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleTextPlateNum == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, even when all
      // five children were found.
      return new LayoutCarItemBinding((LinearLayout) rootView, imgItemVehicleChooserCard,
          imgItemVehicleChooserCard2, imgItemVehicleChooserCard3, itemVehicleTextModel,
          itemVehicleTextPlateNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resolved resource name to the fixed prefix, so the message ends with the
    // full name of the first child that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
