/*
 * Holds typed references to the children of the item_vehicle_type layout: a RelativeLayout root
 * with two spacer views, an image, a radio button and a text view. Both inflate methods end in
 * bind, and a caller with an already inflated view can call bind directly. bind finds each child
 * by id and throws a NullPointerException naming the first one that is absent. The fields are
 * final, so getRoot and the public fields keep the same views for the life of the binding.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class ItemVehicleTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View marginbottom;

  @NonNull
  public final View margintop;

  @NonNull
  public final ImageView residentialCardIconHouse;

  @NonNull
  public final RadioButton vehicleTypeRadiobutton;

  @NonNull
  public final I18nTextView vehicleTypeTextVehicleTypeName;

  private ItemVehicleTypeBinding(@NonNull RelativeLayout rootView, @NonNull View marginbottom,
      @NonNull View margintop, @NonNull ImageView residentialCardIconHouse,
      @NonNull RadioButton vehicleTypeRadiobutton,
      @NonNull I18nTextView vehicleTypeTextVehicleTypeName) {
    this.rootView = rootView;
    this.marginbottom = marginbottom;
    this.margintop = margintop;
    this.residentialCardIconHouse = residentialCardIconHouse;
    this.vehicleTypeRadiobutton = vehicleTypeRadiobutton;
    this.vehicleTypeTextVehicleTypeName = vehicleTypeTextVehicleTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params. Passing false
    // makes inflate return the layout root itself rather than parent, which bind needs for its
    // cast, so attaching is done by hand below. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_vehicle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its id.
    int id;
    // id is declared outside the labelled block so that, after a break, it still holds the id
    // whose lookup failed. The label and the String below share a name, which Java allows because
    // labels have their own namespace.
    missingId: {
      id = R.id.marginbottom;
      View marginbottom = ViewBindings.findChildViewById(rootView, id);
      if (marginbottom == null) {
        break missingId;
      }

      id = R.id.margintop;
      View margintop = ViewBindings.findChildViewById(rootView, id);
      if (margintop == null) {
        break missingId;
      }

      id = R.id.residential_card_icon_house;
      ImageView residentialCardIconHouse = ViewBindings.findChildViewById(rootView, id);
      if (residentialCardIconHouse == null) {
        break missingId;
      }

      id = R.id.vehicle_type_radiobutton;
      RadioButton vehicleTypeRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeRadiobutton == null) {
        break missingId;
      }

      id = R.id.vehicle_type_text_vehicle_type_name;
      I18nTextView vehicleTypeTextVehicleTypeName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeTextVehicleTypeName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemVehicleTypeBinding((RelativeLayout) rootView, marginbottom, margintop,
          residentialCardIconHouse, vehicleTypeRadiobutton, vehicleTypeTextVehicleTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
