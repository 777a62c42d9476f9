/*
 * Binds the three child views of R.layout.activity_new_vehicle, whose root is a ScrollView, to
 * final fields typed I18nTextView and AppCompatImageView. Inflating and binding directly both go
 * through bind. bind checks each id in order and either returns a binding with every field set or
 * throws, naming the first absent view.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class ActivityNewVehicleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final I18nTextView newVehicleButtonGuardar;

  @NonNull
  public final AppCompatImageView newVehicleIconButtonCross;

  @NonNull
  public final I18nTextView newVehicleTextNuevoCoche;

  private ActivityNewVehicleBinding(@NonNull ScrollView rootView,
      @NonNull I18nTextView newVehicleButtonGuardar,
      @NonNull AppCompatImageView newVehicleIconButtonCross,
      @NonNull I18nTextView newVehicleTextNuevoCoche) {
    this.rootView = rootView;
    this.newVehicleButtonGuardar = newVehicleButtonGuardar;
    this.newVehicleIconButtonCross = newVehicleIconButtonCross;
    this.newVehicleTextNuevoCoche = newVehicleTextNuevoCoche;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the value returned is always the ScrollView root
    // that bind expects.
    View root = inflater.inflate(R.layout.activity_new_vehicle, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewVehicleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is button, icon, title. If the icon and the title are both absent, the
    // block exits with id set to R.id.new_vehicle_icon_button_cross, and that is the only id
    // reported.
    missingId: {
      id = R.id.new_vehicle_button_guardar;
      I18nTextView newVehicleButtonGuardar = ViewBindings.findChildViewById(rootView, id);
      if (newVehicleButtonGuardar == null) {
        break missingId;
      }

      id = R.id.new_vehicle_icon_button_cross;
      AppCompatImageView newVehicleIconButtonCross = ViewBindings.findChildViewById(rootView, id);
      if (newVehicleIconButtonCross == null) {
        break missingId;
      }

      id = R.id.new_vehicle_text_nuevo_coche;
      I18nTextView newVehicleTextNuevoCoche = ViewBindings.findChildViewById(rootView, id);
      if (newVehicleTextNuevoCoche == null) {
        break missingId;
      }

      // The ScrollView cast means bind accepts only a ScrollView root. The lookups above never
      // check the root's own type.
      return new ActivityNewVehicleBinding((ScrollView) rootView, newVehicleButtonGuardar,
          newVehicleIconButtonCross, newVehicleTextNuevoCoche);
    }
    // For example, a missing title gives "Missing required view with ID:
    // com.zenmeren.moviltik:id/new_vehicle_text_nuevo_coche".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
