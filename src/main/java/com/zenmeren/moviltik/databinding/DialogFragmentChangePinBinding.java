/*
 * Holds the six views of the dialog_fragment_change_pin layout: a TextView whose id ends in
 * button_aceptar, four EditTexts numbered 1 to 4, and a label. Every way of creating the binding
 * ends in bind. bind resolves each id against the given root, casts that root to LinearLayout and
 * passes everything to the private constructor. If any lookup returns null, bind ends early with a
 * NullPointerException carrying the resource name of the first id not found.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class DialogFragmentChangePinBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changePinButtonAceptar;

  @NonNull
  public final EditText changePinInputDigit1;

  @NonNull
  public final EditText changePinInputDigit2;

  @NonNull
  public final EditText changePinInputDigit3;

  @NonNull
  public final EditText changePinInputDigit4;

  @NonNull
  public final TextView changePinTextLabelPin;

  private DialogFragmentChangePinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changePinButtonAceptar, @NonNull EditText changePinInputDigit1,
      @NonNull EditText changePinInputDigit2, @NonNull EditText changePinInputDigit3,
      @NonNull EditText changePinInputDigit4, @NonNull TextView changePinTextLabelPin) {
    this.rootView = rootView;
    this.changePinButtonAceptar = changePinButtonAceptar;
    this.changePinInputDigit1 = changePinInputDigit1;
    this.changePinInputDigit2 = changePinInputDigit2;
    this.changePinInputDigit3 = changePinInputDigit3;
    this.changePinInputDigit4 = changePinInputDigit4;
    this.changePinTextLabelPin = changePinTextLabelPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller decides later where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; with attach true the inflater
    // would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_fragment_change_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentChangePinBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out and is reported by name.
    int id;
    // The digit inputs are checked 1 through 4 after the accept button, so the first missing one
    // in that order is the one reported.
    missingId: {
      id = R.id.change_pin_button_aceptar;
      TextView changePinButtonAceptar = ViewBindings.findChildViewById(rootView, id);
      if (changePinButtonAceptar == null) {
        break missingId;
      }

      id = R.id.change_pin_input_digit_1;
      EditText changePinInputDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (changePinInputDigit1 == null) {
        break missingId;
      }

      id = R.id.change_pin_input_digit_2;
      EditText changePinInputDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (changePinInputDigit2 == null) {
        break missingId;
      }

      id = R.id.change_pin_input_digit_3;
      EditText changePinInputDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (changePinInputDigit3 == null) {
        break missingId;
      }

      id = R.id.change_pin_input_digit_4;
      EditText changePinInputDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (changePinInputDigit4 == null) {
        break missingId;
      }

      id = R.id.change_pin_text_label_pin;
      TextView changePinTextLabelPin = ViewBindings.findChildViewById(rootView, id);
      if (changePinTextLabelPin == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order, which matches the lookup order
      // above.
      return new DialogFragmentChangePinBinding((LinearLayout) rootView, changePinButtonAceptar,
          changePinInputDigit1, changePinInputDigit2, changePinInputDigit3, changePinInputDigit4,
          changePinTextLabelPin);
    }
    // A missing label, for instance, gives com.zenmeren.moviltik:id/change_pin_text_label_pin in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
