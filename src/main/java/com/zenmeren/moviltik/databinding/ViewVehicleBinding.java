/*
 * Gives typed access to the view_vehicle layout: a LinearLayout root holding one formatted text
 * view for the vehicle name. Both inflate overloads inflate detached and optionally add the root
 * to parent, then call bind. bind fails with the resource name if the text view is absent.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextViewFormatted;

public final class ViewVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final I18nTextViewFormatted viewVehicleTextVehicleName;

  /**
   * Private, so only bind creates instances, and only once the name text has been found.
   */
  private ViewVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull I18nTextViewFormatted viewVehicleTextVehicleName) {
    this.rootView = rootView;
    this.viewVehicleTextVehicleName = viewVehicleTextVehicleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVehicleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup skip the return and fall through to the throw. With
    // a single child, id at that point is always view_vehicle_text_vehicle_name.
    missingId: {
      id = R.id.view_vehicle_text_vehicle_name;
      I18nTextViewFormatted viewVehicleTextVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (viewVehicleTextVehicleName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a LinearLayout.
      return new ViewVehicleBinding((LinearLayout) rootView, viewVehicleTextVehicleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
