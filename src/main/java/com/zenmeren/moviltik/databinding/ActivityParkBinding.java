/*
 * Binds the four child views of R.layout.activity_park under a RelativeLayout root: a nested
 * RelativeLayout, a TextView, a MoviltikUnswipeableViewPager and a MoviltikPagerIndicator. Both
 * inflate paths end in bind. bind returns only when every id is found; otherwise it throws a
 * NullPointerException naming the first missing one. Every field is final and set once, so one
 * binding maps to one inflated tree.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.MoviltikPagerIndicator;
import com.zenmeren.moviltik.custom.views.MoviltikUnswipeableViewPager;

public final class ActivityParkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so the view with this id must be a RelativeLayout, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout parkAreaButtonChoseVehicle;

  @NonNull
  public final TextView parkTextVehicle;

  @NonNull
  public final MoviltikUnswipeableViewPager parkViewpager;

  @NonNull
  public final MoviltikPagerIndicator parkViewpagerIndicator;

  private ActivityParkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parkAreaButtonChoseVehicle, @NonNull TextView parkTextVehicle,
      @NonNull MoviltikUnswipeableViewPager parkViewpager,
      @NonNull MoviltikPagerIndicator parkViewpagerIndicator) {
    this.rootView = rootView;
    this.parkAreaButtonChoseVehicle = parkAreaButtonChoseVehicle;
    this.parkTextVehicle = parkTextVehicle;
    this.parkViewpager = parkViewpager;
    this.parkViewpagerIndicator = parkViewpagerIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from a container at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the value returned is the layout root; parent is used
    // only to build layout params.
    View root = inflater.inflate(R.layout.activity_park, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. If only the indicator is missing, three lookups succeed, id ends
    // as R.id.park_viewpager_indicator, and the throw below names it.
    missingId: {
      id = R.id.park_area_button_chose_vehicle;
      RelativeLayout parkAreaButtonChoseVehicle = ViewBindings.findChildViewById(rootView, id);
      if (parkAreaButtonChoseVehicle == null) {
        break missingId;
      }

      id = R.id.park_text_vehicle;
      TextView parkTextVehicle = ViewBindings.findChildViewById(rootView, id);
      if (parkTextVehicle == null) {
        break missingId;
      }

      id = R.id.park_viewpager;
      MoviltikUnswipeableViewPager parkViewpager = ViewBindings.findChildViewById(rootView, id);
      if (parkViewpager == null) {
        break missingId;
      }

      id = R.id.park_viewpager_indicator;
      MoviltikPagerIndicator parkViewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (parkViewpagerIndicator == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; this is checked only after all four children have
      // been found.
      return new ActivityParkBinding((RelativeLayout) rootView, parkAreaButtonChoseVehicle,
          parkTextVehicle, parkViewpager, parkViewpagerIndicator);
    }
    // The name looks like "com.zenmeren.moviltik:id/park_viewpager", so the message points
    // straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
