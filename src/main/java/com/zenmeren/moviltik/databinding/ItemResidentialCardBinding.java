/*
 * Wraps item_residential_card, a RelativeLayout root holding two spacer views, a house icon, a
 * radio button and a sector text view. Both inflate methods end in bind, which resolves the five
 * children in a fixed order and calls the private constructor only when none is missing. Callers
 * then work through the public final fields, which are set once and never reassigned.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class ItemResidentialCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind only checks that an element with this id exists, not what class
   * it is.
   */
  @NonNull
  public final View marginbottom;

  @NonNull
  public final View margintop;

  @NonNull
  public final ImageView residentialCardIconHouse;

  @NonNull
  public final RadioButton residentialCardRadiobutton;

  @NonNull
  public final TextView residentialCardTextSector;

  private ItemResidentialCardBinding(@NonNull RelativeLayout rootView, @NonNull View marginbottom,
      @NonNull View margintop, @NonNull ImageView residentialCardIconHouse,
      @NonNull RadioButton residentialCardRadiobutton,
      @NonNull TextView residentialCardTextSector) {
    this.rootView = rootView;
    this.marginbottom = marginbottom;
    this.margintop = margintop;
    this.residentialCardIconHouse = residentialCardIconHouse;
    this.residentialCardRadiobutton = residentialCardRadiobutton;
    this.residentialCardTextSector = residentialCardTextSector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResidentialCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResidentialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself; parent is used for layout
    // params, and the addView below attaches only on request.
    View root = inflater.inflate(R.layout.item_residential_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResidentialCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves the missing one in id; for
      // example, with marginbottom present and margintop absent, the block exits with id equal to
      // R.id.margintop and the icon, radio button and text are never searched.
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

      id = R.id.residential_card_radiobutton;
      // Assigning to a RadioButton variable makes an element with this id of another class throw
      // ClassCastException instead of breaking out of the block.
      RadioButton residentialCardRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (residentialCardRadiobutton == null) {
        break missingId;
      }

      id = R.id.residential_card_text_sector;
      TextView residentialCardTextSector = ViewBindings.findChildViewById(rootView, id);
      if (residentialCardTextSector == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new ItemResidentialCardBinding((RelativeLayout) rootView, marginbottom, margintop,
          residentialCardIconHouse, residentialCardRadiobutton, residentialCardTextSector);
    }
    // The numeric id is resolved to its resource name so the message identifies which of the five
    // views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
