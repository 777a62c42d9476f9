/*
 * Binds the dialog_fragment_add_pin layout to final fields: two TextViews whose ids contain
 * button, four EditTexts numbered digit 1 to 4, and a label. inflate creates the LinearLayout root
 * and passes it to bind. bind looks up the seven ids in a fixed order and builds the binding only
 * after every one is found. Fields are assigned once in the constructor and never changed, so a
 * binding stays tied to the view tree it was built from.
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

public final class DialogFragmentAddPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addPinButtonAceptar;

  @NonNull
  public final TextView addPinButtonNoLoRecuerdas;

  /**
   * First of four digit inputs; the fields follow the numbering of their ids,
   * add_pin_input_digit_1 to add_pin_input_digit_4.
   */
  @NonNull
  public final EditText addPinInputDigit1;

  @NonNull
  public final EditText addPinInputDigit2;

  @NonNull
  public final EditText addPinInputDigit3;

  @NonNull
  public final EditText addPinInputDigit4;

  @NonNull
  public final TextView addPinTextLabelPin;

  private DialogFragmentAddPinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addPinButtonAceptar, @NonNull TextView addPinButtonNoLoRecuerdas,
      @NonNull EditText addPinInputDigit1, @NonNull EditText addPinInputDigit2,
      @NonNull EditText addPinInputDigit3, @NonNull EditText addPinInputDigit4,
      @NonNull TextView addPinTextLabelPin) {
    this.rootView = rootView;
    this.addPinButtonAceptar = addPinButtonAceptar;
    this.addPinButtonNoLoRecuerdas = addPinButtonNoLoRecuerdas;
    this.addPinInputDigit1 = addPinInputDigit1;
    this.addPinInputDigit2 = addPinInputDigit2;
    this.addPinInputDigit3 = addPinInputDigit3;
    this.addPinInputDigit4 = addPinInputDigit4;
    this.addPinTextLabelPin = addPinTextLabelPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAddPinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAddPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_add_pin, parent, false);
    // Attaching is done by hand after inflation so that bind sees the layout root; a null parent
    // here makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAddPinBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out and is reported by name.
    int id;
    // Seven lookups run in the order the fields are declared; if digits 2 and 3 were both missing,
    // the exception would name only add_pin_input_digit_2.
    missingId: {
      id = R.id.add_pin_button_aceptar;
      TextView addPinButtonAceptar = ViewBindings.findChildViewById(rootView, id);
      if (addPinButtonAceptar == null) {
        break missingId;
      }

      id = R.id.add_pin_button_no_lo_recuerdas;
      TextView addPinButtonNoLoRecuerdas = ViewBindings.findChildViewById(rootView, id);
      if (addPinButtonNoLoRecuerdas == null) {
        break missingId;
      }

      id = R.id.add_pin_input_digit_1;
      EditText addPinInputDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (addPinInputDigit1 == null) {
        break missingId;
      }

      id = R.id.add_pin_input_digit_2;
      EditText addPinInputDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (addPinInputDigit2 == null) {
        break missingId;
      }

      id = R.id.add_pin_input_digit_3;
      EditText addPinInputDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (addPinInputDigit3 == null) {
        break missingId;
      }

      id = R.id.add_pin_input_digit_4;
      EditText addPinInputDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (addPinInputDigit4 == null) {
        break missingId;
      }

      id = R.id.add_pin_text_label_pin;
      TextView addPinTextLabelPin = ViewBindings.findChildViewById(rootView, id);
      if (addPinTextLabelPin == null) {
        break missingId;
      }

      // All seven views are non-null here; the root cast throws ClassCastException if the layout's
      // top element is not a LinearLayout.
      return new DialogFragmentAddPinBinding((LinearLayout) rootView, addPinButtonAceptar,
          addPinButtonNoLoRecuerdas, addPinInputDigit1, addPinInputDigit2, addPinInputDigit3,
          addPinInputDigit4, addPinTextLabelPin);
    }
    // Resolves the failing id to a readable resource name such as
    // com.zenmeren.moviltik:id/add_pin_text_label_pin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
