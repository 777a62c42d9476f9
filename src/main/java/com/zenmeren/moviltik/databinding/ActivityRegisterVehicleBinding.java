/*
 * Wraps the activity_register_vehicle layout in typed references: a ScrollView root, two
 * I18nTextViews and an ImageView. Either inflate overload creates the view tree and hands its root
 * to bind, which checks that each child is present before building the object. Callers reach the
 * widgets through the final public fields and the tree through getRoot.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class ActivityRegisterVehicleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final I18nTextView rvehicleButtonGuardar;

  @NonNull
  public final ImageView rvehicleIconButtonCross;

  @NonNull
  public final I18nTextView rvehicleTextIntroduceTuCoche;

  private ActivityRegisterVehicleBinding(@NonNull ScrollView rootView,
      @NonNull I18nTextView rvehicleButtonGuardar, @NonNull ImageView rvehicleIconButtonCross,
      @NonNull I18nTextView rvehicleTextIntroduceTuCoche) {
    this.rootView = rootView;
    this.rvehicleButtonGuardar = rvehicleButtonGuardar;
    this.rvehicleIconButtonCross = rvehicleIconButtonCross;
    this.rvehicleTextIntroduceTuCoche = rvehicleTextIntroduceTuCoche;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout's own root, which bind needs.
    // parent, if given, only supplies layout params, and attaching is done by the addView call
    // below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterVehicleBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in a fixed order and stop at the first miss. id keeps the ID of that
    // lookup, so the code after this block can name the missing view.
    missingId: {
      id = R.id.rvehicle_button_guardar;
      // The type of this variable fixes the class that findChildViewById returns. A view with this
      // ID but of another class fails with ClassCastException instead of returning null.
      I18nTextView rvehicleButtonGuardar = ViewBindings.findChildViewById(rootView, id);
      if (rvehicleButtonGuardar == null) {
        break missingId;
      }

      id = R.id.rvehicle_icon_button_cross;
      ImageView rvehicleIconButtonCross = ViewBindings.findChildViewById(rootView, id);
      if (rvehicleIconButtonCross == null) {
        break missingId;
      }

      id = R.id.rvehicle_text_introduce_tu_coche;
      I18nTextView rvehicleTextIntroduceTuCoche = ViewBindings.findChildViewById(rootView, id);
      if (rvehicleTextIntroduceTuCoche == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new ActivityRegisterVehicleBinding((ScrollView) rootView, rvehicleButtonGuardar,
          rvehicleIconButtonCross, rvehicleTextIntroduceTuCoche);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
