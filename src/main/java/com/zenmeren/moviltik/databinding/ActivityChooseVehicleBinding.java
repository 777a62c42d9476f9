/*
 * Binds the choose vehicle layout, whose root is a RelativeLayout, to one nested binding for its
 * included toolbar area. bind finds the view with id chose_vehicle_area_toolbar, wraps it with
 * AppToolbarBinding.bind and stores the result. If that view is absent, bind throws a
 * NullPointerException naming the id.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class ActivityChooseVehicleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a binding object rather than a View, so the included layout's own children are reached
   * through it.
   */
  @NonNull
  public final AppToolbarBinding choseVehicleAreaToolbar;

  private ActivityChooseVehicleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppToolbarBinding choseVehicleAreaToolbar) {
    this.rootView = rootView;
    this.choseVehicleAreaToolbar = choseVehicleAreaToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params; the manual addView below does the actual
    // attaching.
    View root = inflater.inflate(R.layout.activity_choose_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseVehicleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chose_vehicle_area_toolbar;
      View choseVehicleAreaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (choseVehicleAreaToolbar == null) {
        break missingId;
      }
      // The found view becomes the root handed to AppToolbarBinding.bind. This outer binding only
      // checks that the included view exists.
      AppToolbarBinding binding_choseVehicleAreaToolbar = AppToolbarBinding.bind(choseVehicleAreaToolbar);

      return new ActivityChooseVehicleBinding((RelativeLayout) rootView, binding_choseVehicleAreaToolbar);
    }
    // With a single lookup, id here can only be R.id.chose_vehicle_area_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
