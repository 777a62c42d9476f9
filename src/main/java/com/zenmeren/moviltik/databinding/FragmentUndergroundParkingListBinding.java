/*
 * Wraps the inflated fragment_underground_parking_list layout so callers get its FrameLayout root
 * and its single ListView as typed fields instead of repeated findViewById calls. The inflate
 * overloads build the view tree and hand it to bind, which is the only place a binding is
 * constructed. bind can also be used directly on a view tree inflated elsewhere.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class FragmentUndergroundParkingListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView undergroundParkingListListParkings;

  private FragmentUndergroundParkingListBinding(@NonNull FrameLayout rootView,
      @NonNull ListView undergroundParkingListListParkings) {
    this.rootView = rootView;
    this.undergroundParkingListListParkings = undergroundParkingListListParkings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUndergroundParkingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUndergroundParkingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only for layout params and returns the
    // layout's own root. Attaching afterwards keeps that root as the value passed to bind. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_underground_parking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUndergroundParkingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.underground_parking_list_list_parkings;
      ListView undergroundParkingListListParkings = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingListListParkings == null) {
        break missingId;
      }

      return new FragmentUndergroundParkingListBinding((FrameLayout) rootView,
          undergroundParkingListListParkings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
