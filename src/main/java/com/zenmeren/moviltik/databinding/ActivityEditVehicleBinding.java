/*
 * Gives typed field access to the four views of the activity_edit_vehicle layout, whose root is a
 * ScrollView. The inflate overloads build the tree and pass its root to bind. bind looks up the
 * two button texts, the cross icon and the title by id, casts the root and returns an immutable
 * binding. It throws with the resource name of the first missing view.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

/**
 * Only bind can create instances, since the constructor is private. All fields are final.
 */
public final class ActivityEditVehicleBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView editVehicleButtonEliminar;

  @NonNull
  public final TextView editVehicleButtonGuardar;

  @NonNull
  public final AppCompatImageView editVehicleIconButtonCross;

  @NonNull
  public final I18nTextView editVehicleTextEditarCoche;

  private ActivityEditVehicleBinding(@NonNull ScrollView rootView,
      @NonNull TextView editVehicleButtonEliminar, @NonNull TextView editVehicleButtonGuardar,
      @NonNull AppCompatImageView editVehicleIconButtonCross,
      @NonNull I18nTextView editVehicleTextEditarCoche) {
    this.rootView = rootView;
    this.editVehicleButtonEliminar = editVehicleButtonEliminar;
    this.editVehicleButtonGuardar = editVehicleButtonGuardar;
    this.editVehicleIconButtonCross = editVehicleIconButtonCross;
    this.editVehicleTextEditarCoche = editVehicleTextEditarCoche;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params from a container reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_edit_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditVehicleBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    // id is set before each search so a break leaves it naming the missing view. If
    // edit_vehicle_button_guardar is absent, for example, eliminar was already found and guardar
    // is reported.
    missingId: {
      id = R.id.edit_vehicle_button_eliminar;
      TextView editVehicleButtonEliminar = ViewBindings.findChildViewById(rootView, id);
      if (editVehicleButtonEliminar == null) {
        break missingId;
      }

      id = R.id.edit_vehicle_button_guardar;
      TextView editVehicleButtonGuardar = ViewBindings.findChildViewById(rootView, id);
      if (editVehicleButtonGuardar == null) {
        break missingId;
      }

      id = R.id.edit_vehicle_icon_button_cross;
      AppCompatImageView editVehicleIconButtonCross = ViewBindings.findChildViewById(rootView, id);
      if (editVehicleIconButtonCross == null) {
        break missingId;
      }

      id = R.id.edit_vehicle_text_editar_coche;
      I18nTextView editVehicleTextEditarCoche = ViewBindings.findChildViewById(rootView, id);
      if (editVehicleTextEditarCoche == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all four lookups succeed. A missing child is reported
      // before a wrong root type.
      return new ActivityEditVehicleBinding((ScrollView) rootView, editVehicleButtonEliminar,
          editVehicleButtonGuardar, editVehicleIconButtonCross, editVehicleTextEditarCoche);
    }
    // Reached only via a break. The message carries the package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
