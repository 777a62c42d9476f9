/*
 * Binds the dialog_fragment_unpark layout to typed references: a LinearLayout root and seven
 * I18nTextView children. Both inflate methods build the view tree and pass its root to bind, and
 * code that already holds the views can call bind directly. bind looks up each child id in a fixed
 * order and builds the object only after every lookup succeeds, so an instance never holds a null
 * field. The instance has no other state, because all its fields are final and are set once in the
 * private constructor.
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
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class DialogFragmentUnparkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final I18nTextView dialogUnparkButtonAceptar;

  @NonNull
  public final I18nTextView dialogUnparkButtonCancelar;

  @NonNull
  public final I18nTextView dialogUnparkTextDeseaDesaparcar;

  @NonNull
  public final I18nTextView dialogUnparkTextElCosteDeSuEstacionamientoEs;

  @NonNull
  public final I18nTextView dialogUnparkTextHaEstado;

  @NonNull
  public final I18nTextView dialogUnparkTextPrice;

  @NonNull
  public final I18nTextView dialogUnparkTextTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogFragmentUnparkBinding(@NonNull LinearLayout rootView,
      @NonNull I18nTextView dialogUnparkButtonAceptar,
      @NonNull I18nTextView dialogUnparkButtonCancelar,
      @NonNull I18nTextView dialogUnparkTextDeseaDesaparcar,
      @NonNull I18nTextView dialogUnparkTextElCosteDeSuEstacionamientoEs,
      @NonNull I18nTextView dialogUnparkTextHaEstado, @NonNull I18nTextView dialogUnparkTextPrice,
      @NonNull I18nTextView dialogUnparkTextTime) {
    this.rootView = rootView;
    this.dialogUnparkButtonAceptar = dialogUnparkButtonAceptar;
    this.dialogUnparkButtonCancelar = dialogUnparkButtonCancelar;
    this.dialogUnparkTextDeseaDesaparcar = dialogUnparkTextDeseaDesaparcar;
    this.dialogUnparkTextElCosteDeSuEstacionamientoEs = dialogUnparkTextElCosteDeSuEstacionamientoEs;
    this.dialogUnparkTextHaEstado = dialogUnparkTextHaEstado;
    this.dialogUnparkTextPrice = dialogUnparkTextPrice;
    this.dialogUnparkTextTime = dialogUnparkTextTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUnparkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUnparkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false and attaches afterwards with addView. That way the
    // inflater returns the layout's own root rather than parent, which bind needs, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_unpark, parent, false);
    // A true flag with a null parent throws NullPointerException at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentUnparkBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Only the first missing view in this order is reported. For example, if both the aceptar and
    // price views are absent, the error names dialog_unpark_button_aceptar.
    missingId: {
      id = R.id.dialog_unpark_button_aceptar;
      I18nTextView dialogUnparkButtonAceptar = ViewBindings.findChildViewById(rootView, id);
      if (dialogUnparkButtonAceptar == null) {
        break missingId;
      }

      id = R.id.dialog_unpark_button_cancelar;
      I18nTextView dialogUnparkButtonCancelar = ViewBindings.findChildViewById(rootView, id);
      if (dialogUnparkButtonCancelar == null) {
        break missingId;
      }

      id = R.id.dialog_unpark_text_desea_desaparcar;
      I18nTextView dialogUnparkTextDeseaDesaparcar = ViewBindings.findChildViewById(rootView, id);
      if (dialogUnparkTextDeseaDesaparcar == null) {
        break missingId;
      }

      id = R.id.dialog_unpark_text_el_coste_de_su_estacionamiento_es;
      I18nTextView dialogUnparkTextElCosteDeSuEstacionamientoEs = ViewBindings.findChildViewById(rootView, id);
      if (dialogUnparkTextElCosteDeSuEstacionamientoEs == null) {
        break missingId;
      }

      id = R.id.dialog_unpark_text_ha_estado;
      I18nTextView dialogUnparkTextHaEstado = ViewBindings.findChildViewById(rootView, id);
      if (dialogUnparkTextHaEstado == null) {
        break missingId;
      }

      id = R.id.dialog_unpark_text_price;
      I18nTextView dialogUnparkTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (dialogUnparkTextPrice == null) {
        break missingId;
      }

      id = R.id.dialog_unpark_text_time;
      I18nTextView dialogUnparkTextTime = ViewBindings.findChildViewById(rootView, id);
      if (dialogUnparkTextTime == null) {
        break missingId;
      }

      return new DialogFragmentUnparkBinding((LinearLayout) rootView, dialogUnparkButtonAceptar,
          dialogUnparkButtonCancelar, dialogUnparkTextDeseaDesaparcar,
          dialogUnparkTextElCosteDeSuEstacionamientoEs, dialogUnparkTextHaEstado,
          dialogUnparkTextPrice, dialogUnparkTextTime);
    }
    // getResourceName gives the package:type/entry form, such as
    // com.zenmeren.moviltik:id/dialog_unpark_text_time, so the message points at the exact layout
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
