/*
 * Gives typed access to the view_car_item layout: a CheckBox, a car image and a formatted
 * licence-plate text inside a ConstraintLayout root. Both inflate overloads create the tree
 * detached, add it to parent only on request, and hand it to bind. bind finds the three children
 * in order and wraps them with the root. If any child is absent, the exception names the first one
 * missing.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextViewFormatted;

public final class ViewCarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox viewCarItemCheckbox;

  @NonNull
  public final AppCompatImageView viewCarItemImageCar;

  @NonNull
  public final I18nTextViewFormatted viewCarItemTextCarLicplate;

  /**
   * Private, so instances come only from bind, after all three children are found.
   */
  private ViewCarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox viewCarItemCheckbox, @NonNull AppCompatImageView viewCarItemImageCar,
      @NonNull I18nTextViewFormatted viewCarItemTextCarLicplate) {
    this.rootView = rootView;
    this.viewCarItemCheckbox = viewCarItemCheckbox;
    this.viewCarItemImageCar = viewCarItemImageCar;
    this.viewCarItemTextCarLicplate = viewCarItemTextCarLicplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached, and the inflater has no container to take
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after bind's input is fixed. A true flag with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_car_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.view_car_item_checkbox;
      // The result is cast to CheckBox when it is assigned. A view with this id of another type
      // throws ClassCastException rather than reaching the null check.
      CheckBox viewCarItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (viewCarItemCheckbox == null) {
        break missingId;
      }

      id = R.id.view_car_item_image_car;
      AppCompatImageView viewCarItemImageCar = ViewBindings.findChildViewById(rootView, id);
      if (viewCarItemImageCar == null) {
        break missingId;
      }

      id = R.id.view_car_item_text_car_licplate;
      I18nTextViewFormatted viewCarItemTextCarLicplate = ViewBindings.findChildViewById(rootView, id);
      if (viewCarItemTextCarLicplate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewCarItemBinding((ConstraintLayout) rootView, viewCarItemCheckbox,
          viewCarItemImageCar, viewCarItemTextCarLicplate);
    }
    // Example: a missing licence-plate text gives "Missing required view with ID:
    // <package>:id/view_car_item_text_car_licplate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
