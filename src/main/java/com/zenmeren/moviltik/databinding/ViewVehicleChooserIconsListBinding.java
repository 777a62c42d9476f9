/*
 * Binds the vehicle chooser icons-list layout to typed fields. The layout has a ConstraintLayout
 * root, one AppCompatImageView and two I18nTextView children. Both inflate overloads create the
 * view tree and hand it to bind. bind looks up each child by id, then either builds the binding or
 * throws with the name of the first id it could not find. After creation, callers only read the
 * public fields and getRoot.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

/**
 * A view binding implementation for {@code R.layout.view_vehicle_chooser_icons_list}
 * <br/>
 * layout that includes an icon, a title and an endDate.
 */
public final class ViewVehicleChooserIconsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgVehicleChooserIconsList;

  @NonNull
  public final I18nTextView tvVehicleChooserIconsListEndDate;

  @NonNull
  public final I18nTextView tvVehicleChooserIconsListTitle;

  /**
   * Private, so bind is the only place that creates instances, and only after all three children
   * were found.
   */
  private ViewVehicleChooserIconsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgVehicleChooserIconsList,
      @NonNull I18nTextView tvVehicleChooserIconsListEndDate,
      @NonNull I18nTextView tvVehicleChooserIconsListTitle) {
    this.rootView = rootView;
    this.imgVehicleChooserIconsList = imgVehicleChooserIconsList;
    this.tvVehicleChooserIconsListEndDate = tvVehicleChooserIconsListEndDate;
    this.tvVehicleChooserIconsListTitle = tvVehicleChooserIconsListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVehicleChooserIconsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVehicleChooserIconsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the layout params come from the parent, and adds the
    // root by hand below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_vehicle_chooser_icons_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVehicleChooserIconsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order. Any null breaks out of this labeled block with id still set to
    // the failed lookup, which skips the return and reaches the throw.
    missingId: {
      id = R.id.img_vehicle_chooser_icons_list;
      AppCompatImageView imgVehicleChooserIconsList = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicleChooserIconsList == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_chooser_icons_list_end_date;
      I18nTextView tvVehicleChooserIconsListEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleChooserIconsListEndDate == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_chooser_icons_list_title;
      I18nTextView tvVehicleChooserIconsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleChooserIconsListTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here.
      return new ViewVehicleChooserIconsListBinding((ConstraintLayout) rootView,
          imgVehicleChooserIconsList, tvVehicleChooserIconsListEndDate,
          tvVehicleChooserIconsListTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
