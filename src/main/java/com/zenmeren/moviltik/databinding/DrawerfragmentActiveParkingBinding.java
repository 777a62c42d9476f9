/*
 * Binds the active parking drawer layout. inflate builds it, attaches it to a parent only on
 * request and hands the root to bind. bind looks up the new-parking frame, the dot indicator and
 * the ticket view pager in that fixed order. It keeps them, with the LinearLayout root, in public
 * final fields. The first lookup that returns null ends binding with a NullPointerException
 * carrying that view's resource name, so a layout lacking several of these ids reports only the
 * first in this order.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.DotViewPagerIndicator;

public final class DrawerfragmentActiveParkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activeParkingButtonNewParking;

  @NonNull
  public final DotViewPagerIndicator activeParkingViewpagerIndicator;

  @NonNull
  public final ViewPager activeParkingViewpagerTickets;

  private DrawerfragmentActiveParkingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activeParkingButtonNewParking,
      @NonNull DotViewPagerIndicator activeParkingViewpagerIndicator,
      @NonNull ViewPager activeParkingViewpagerTickets) {
    this.rootView = rootView;
    this.activeParkingButtonNewParking = activeParkingButtonNewParking;
    this.activeParkingViewpagerIndicator = activeParkingViewpagerIndicator;
    this.activeParkingViewpagerTickets = activeParkingViewpagerTickets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerfragmentActiveParkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerfragmentActiveParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true as the last argument, the inflater would return the parent instead of the new
    // root. Inflating with false and calling addView afterwards keeps bind working on the layout's
    // own top view. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.drawerfragment_active_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerfragmentActiveParkingBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.active_parking_button_new_parking;
      FrameLayout activeParkingButtonNewParking = ViewBindings.findChildViewById(rootView, id);
      if (activeParkingButtonNewParking == null) {
        break missingId;
      }

      id = R.id.active_parking_viewpager_indicator;
      // findChildViewById takes its return type from the variable, so a view with this id of
      // another class fails here with ClassCastException instead of reaching the null check.
      DotViewPagerIndicator activeParkingViewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (activeParkingViewpagerIndicator == null) {
        break missingId;
      }

      id = R.id.active_parking_viewpager_tickets;
      ViewPager activeParkingViewpagerTickets = ViewBindings.findChildViewById(rootView, id);
      if (activeParkingViewpagerTickets == null) {
        break missingId;
      }

      // getRoot later returns this root cast to LinearLayout, so the layout's top view must be
      // one.
      return new DrawerfragmentActiveParkingBinding((LinearLayout) rootView,
          activeParkingButtonNewParking, activeParkingViewpagerIndicator,
          activeParkingViewpagerTickets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
