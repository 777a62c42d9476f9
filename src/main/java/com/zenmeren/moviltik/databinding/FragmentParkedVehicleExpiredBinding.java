/*
 * Wraps the expired-vehicle layout, whose root ScrollView is the only view it exposes. The inflate
 * overloads inflate the layout and delegate to bind. bind only checks and casts the root without
 * looking up any children, so it fails only on a null root or a root that is not a ScrollView.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmeren.moviltik.R;

public final class FragmentParkedVehicleExpiredBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private FragmentParkedVehicleExpiredBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkedVehicleExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkedVehicleExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only supplies layout parameters here; attaching is done
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_parked_vehicle_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkedVehicleExpiredBinding bind(@NonNull View rootView) {
    // The check runs despite @NonNull, because that annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentParkedVehicleExpiredBinding((ScrollView) rootView);
  }
}
