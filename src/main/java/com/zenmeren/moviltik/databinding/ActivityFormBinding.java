/*
 * Inflates or binds the form layout and exposes its RelativeLayout root, a body EditText, a send
 * TextView, a Spinner and a nested toolbar binding. Lookups run in a fixed order ending with the
 * toolbar, whose found view is wrapped by AppToolbarBinding.bind. A missing id stops bind with an
 * exception naming it, before any instance exists.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class ActivityFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText formBody;

  /**
   * Typed as TextView; nothing here sets a listener, so click handling is attached by the caller.
   */
  @NonNull
  public final TextView formButtonEnviar;

  @NonNull
  public final Spinner formSpinner;

  @NonNull
  public final AppToolbarBinding formToolbar;

  private ActivityFormBinding(@NonNull RelativeLayout rootView, @NonNull EditText formBody,
      @NonNull TextView formButtonEnviar, @NonNull Spinner formSpinner,
      @NonNull AppToolbarBinding formToolbar) {
    this.rootView = rootView;
    this.formBody = formBody;
    this.formButtonEnviar = formButtonEnviar;
    this.formSpinner = formSpinner;
    this.formToolbar = formToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; with attachToParent true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.form_body;
      EditText formBody = ViewBindings.findChildViewById(rootView, id);
      if (formBody == null) {
        break missingId;
      }

      id = R.id.form_button_enviar;
      TextView formButtonEnviar = ViewBindings.findChildViewById(rootView, id);
      if (formButtonEnviar == null) {
        break missingId;
      }

      id = R.id.form_spinner;
      Spinner formSpinner = ViewBindings.findChildViewById(rootView, id);
      if (formSpinner == null) {
        break missingId;
      }

      id = R.id.form_toolbar;
      // The toolbar is checked last, so it is looked up and bound only once body, button and
      // spinner all exist.
      View formToolbar = ViewBindings.findChildViewById(rootView, id);
      if (formToolbar == null) {
        break missingId;
      }
      AppToolbarBinding binding_formToolbar = AppToolbarBinding.bind(formToolbar);

      // The RelativeLayout cast throws ClassCastException if the layout's top element is another
      // type.
      return new ActivityFormBinding((RelativeLayout) rootView, formBody, formButtonEnviar,
          formSpinner, binding_formToolbar);
    }
    // E.g. a layout without form_spinner leaves id at R.id.form_spinner, the toolbar is never
    // looked up, and the message names form_spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
