/*
 * Binds the three text views of the dialog_fragment_options_include_pin layout, whose root is a
 * LinearLayout. inflate creates the layout and passes its root to bind. bind finds each view by id
 * and throws on the first one absent; otherwise it builds the binding with all three views set.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class DialogFragmentOptionsIncludePinBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pinOptionsButtonAceptar;

  @NonNull
  public final TextView pinOptionsButtonCancelar;

  @NonNull
  public final TextView pinOptionsTextQuieresIncluirUnPin;

  private DialogFragmentOptionsIncludePinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pinOptionsButtonAceptar, @NonNull TextView pinOptionsButtonCancelar,
      @NonNull TextView pinOptionsTextQuieresIncluirUnPin) {
    this.rootView = rootView;
    this.pinOptionsButtonAceptar = pinOptionsButtonAceptar;
    this.pinOptionsButtonCancelar = pinOptionsButtonCancelar;
    this.pinOptionsTextQuieresIncluirUnPin = pinOptionsTextQuieresIncluirUnPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentOptionsIncludePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentOptionsIncludePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root itself, which is what bind needs;
    // with true it would return the parent.
    View root = inflater.inflate(R.layout.dialog_fragment_options_include_pin, parent, false);
    // If attachToParent is true and parent is null, addView fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentOptionsIncludePinBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported below.
    int id;
    missingId: {
      // id always names the view being checked, so a break leaves the failing id for the message.
      // For example, with only the cancelar button absent, id holds
      // R.id.pin_options_button_cancelar.
      id = R.id.pin_options_button_aceptar;
      TextView pinOptionsButtonAceptar = ViewBindings.findChildViewById(rootView, id);
      if (pinOptionsButtonAceptar == null) {
        break missingId;
      }

      id = R.id.pin_options_button_cancelar;
      TextView pinOptionsButtonCancelar = ViewBindings.findChildViewById(rootView, id);
      if (pinOptionsButtonCancelar == null) {
        break missingId;
      }

      id = R.id.pin_options_text_quieres_incluir_un_pin;
      TextView pinOptionsTextQuieresIncluirUnPin = ViewBindings.findChildViewById(rootView, id);
      if (pinOptionsTextQuieresIncluirUnPin == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogFragmentOptionsIncludePinBinding((LinearLayout) rootView,
          pinOptionsButtonAceptar, pinOptionsButtonCancelar, pinOptionsTextQuieresIncluirUnPin);
    }
    // The id is turned into its resource name so the error identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
