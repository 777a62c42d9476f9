/*
 * Binds the item_city_selector layout, whose ConstraintLayout root holds four ImageViews, a Space
 * and an I18nTextView from the app's custom views. The two inflate overloads differ only in
 * whether a parent is supplied. Both create the view tree and call bind, which resolves all six
 * children in declaration order and builds the binding through the private constructor once every
 * one is present. A missing child ends the lookup with a NullPointerException naming it.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class ItemCitySelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemCitySelectorIconBlock;

  @NonNull
  public final ImageView itemCitySelectorImageCheck;

  @NonNull
  public final ImageView itemCitySelectorImageP;

  @NonNull
  public final ImageView itemCitySelectorImageParkMachine;

  @NonNull
  public final Space itemCitySelectorSpace;

  @NonNull
  public final I18nTextView itemCitySelectorTextCity;

  private ItemCitySelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemCitySelectorIconBlock,
      @NonNull ImageView itemCitySelectorImageCheck, @NonNull ImageView itemCitySelectorImageP,
      @NonNull ImageView itemCitySelectorImageParkMachine, @NonNull Space itemCitySelectorSpace,
      @NonNull I18nTextView itemCitySelectorTextCity) {
    this.rootView = rootView;
    this.itemCitySelectorIconBlock = itemCitySelectorIconBlock;
    this.itemCitySelectorImageCheck = itemCitySelectorImageCheck;
    this.itemCitySelectorImageP = itemCitySelectorImageP;
    this.itemCitySelectorImageParkMachine = itemCitySelectorImageParkMachine;
    this.itemCitySelectorSpace = itemCitySelectorSpace;
    this.itemCitySelectorTextCity = itemCitySelectorTextCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a view tree with no parent and nothing attached; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so the returned view is the layout's ConstraintLayout root.
    // With true it would be parent, and the cast in bind would not hold.
    View root = inflater.inflate(R.layout.item_city_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitySelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so the code after the block always knows which id failed.
    // With six children, a missing item_city_selector_text_city means five lookups succeed before
    // the sixth breaks out.
    missingId: {
      id = R.id.item_city_selector_icon_block;
      ImageView itemCitySelectorIconBlock = ViewBindings.findChildViewById(rootView, id);
      if (itemCitySelectorIconBlock == null) {
        break missingId;
      }

      id = R.id.item_city_selector_image_check;
      ImageView itemCitySelectorImageCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCitySelectorImageCheck == null) {
        break missingId;
      }

      id = R.id.item_city_selector_image_p;
      ImageView itemCitySelectorImageP = ViewBindings.findChildViewById(rootView, id);
      if (itemCitySelectorImageP == null) {
        break missingId;
      }

      id = R.id.item_city_selector_image_park_machine;
      ImageView itemCitySelectorImageParkMachine = ViewBindings.findChildViewById(rootView, id);
      if (itemCitySelectorImageParkMachine == null) {
        break missingId;
      }

      id = R.id.item_city_selector_space;
      Space itemCitySelectorSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemCitySelectorSpace == null) {
        break missingId;
      }

      id = R.id.item_city_selector_text_city;
      I18nTextView itemCitySelectorTextCity = ViewBindings.findChildViewById(rootView, id);
      if (itemCitySelectorTextCity == null) {
        break missingId;
      }

      return new ItemCitySelectorBinding((ConstraintLayout) rootView, itemCitySelectorIconBlock,
          itemCitySelectorImageCheck, itemCitySelectorImageP, itemCitySelectorImageParkMachine,
          itemCitySelectorSpace, itemCitySelectorTextCity);
    }
    // Reached only through a break, never after a successful return. getResourceName gives the
    // full name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
