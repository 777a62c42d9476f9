/*
 * Binds the registration layout, a RelativeLayout root plus fourteen child views, to typed public
 * fields. inflate inflates fragment_register and calls bind. bind finds every child by ID in field
 * order and builds the binding through the private constructor only if all of them are present.
 * Each lookup is cast to its field's declared type, so the layout must use matching view classes:
 * I18nEditText for the two et fields, and at least EditText, ImageView, TextView or the named
 * layout class for the rest.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nEditText;

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root to RelativeLayout before
   * storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final I18nEditText etRegisterApellidos;

  @NonNull
  public final I18nEditText etRegisterDni;

  @NonNull
  public final ImageView imgFrgmRegisterDni;

  @NonNull
  public final ImageView imgFrgmRegisterSurname;

  @NonNull
  public final LinearLayout registerAreaAccede;

  @NonNull
  public final RelativeLayout registerAreaForm;

  @NonNull
  public final TextView registerButtonAceptar;

  @NonNull
  public final ImageView registerButtonMostrarContrasena;

  @NonNull
  public final EditText registerInputContrasena;

  @NonNull
  public final EditText registerInputEmail;

  @NonNull
  public final EditText registerInputNombre;

  @NonNull
  public final EditText registerInputTelefono;

  @NonNull
  public final TextView registerTextAccede;

  @NonNull
  public final TextView registerTextYaTienesUsuario;

  /**
   * Private, so the only way to obtain an instance is bind, after all fourteen views were found;
   * every field is final and is assigned once.
   */
  private FragmentRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull I18nEditText etRegisterApellidos, @NonNull I18nEditText etRegisterDni,
      @NonNull ImageView imgFrgmRegisterDni, @NonNull ImageView imgFrgmRegisterSurname,
      @NonNull LinearLayout registerAreaAccede, @NonNull RelativeLayout registerAreaForm,
      @NonNull TextView registerButtonAceptar, @NonNull ImageView registerButtonMostrarContrasena,
      @NonNull EditText registerInputContrasena, @NonNull EditText registerInputEmail,
      @NonNull EditText registerInputNombre, @NonNull EditText registerInputTelefono,
      @NonNull TextView registerTextAccede, @NonNull TextView registerTextYaTienesUsuario) {
    this.rootView = rootView;
    this.etRegisterApellidos = etRegisterApellidos;
    this.etRegisterDni = etRegisterDni;
    this.imgFrgmRegisterDni = imgFrgmRegisterDni;
    this.imgFrgmRegisterSurname = imgFrgmRegisterSurname;
    this.registerAreaAccede = registerAreaAccede;
    this.registerAreaForm = registerAreaForm;
    this.registerButtonAceptar = registerButtonAceptar;
    this.registerButtonMostrarContrasena = registerButtonMostrarContrasena;
    this.registerInputContrasena = registerInputContrasena;
    this.registerInputEmail = registerInputEmail;
    this.registerInputNombre = registerInputNombre;
    this.registerInputTelefono = registerInputTelefono;
    this.registerTextAccede = registerTextAccede;
    this.registerTextYaTienesUsuario = registerTextYaTienesUsuario;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the XML are not applied to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the returned view is the layout's root rather than
    // the parent; attaching is handled just below.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the first missing view in id.
    int id;
    // Each lookup overwrites id first, so the reported ID follows field order: if both the email
    // and phone inputs are missing, id stays at R.id.register_input_email and the phone input is
    // never searched.
    missingId: {
      id = R.id.et_register_apellidos;
      // The generic lookup is cast to I18nEditText; if the layout declares a plain EditText under
      // this ID, a ClassCastException is thrown here rather than a missing-view error.
      I18nEditText etRegisterApellidos = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterApellidos == null) {
        break missingId;
      }

      id = R.id.et_register_dni;
      I18nEditText etRegisterDni = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterDni == null) {
        break missingId;
      }

      id = R.id.img_frgm_register_dni;
      ImageView imgFrgmRegisterDni = ViewBindings.findChildViewById(rootView, id);
      if (imgFrgmRegisterDni == null) {
        break missingId;
      }

      id = R.id.img_frgm_register_surname;
      ImageView imgFrgmRegisterSurname = ViewBindings.findChildViewById(rootView, id);
      if (imgFrgmRegisterSurname == null) {
        break missingId;
      }

      id = R.id.register_area_accede;
      LinearLayout registerAreaAccede = ViewBindings.findChildViewById(rootView, id);
      if (registerAreaAccede == null) {
        break missingId;
      }

      id = R.id.register_area_form;
      RelativeLayout registerAreaForm = ViewBindings.findChildViewById(rootView, id);
      if (registerAreaForm == null) {
        break missingId;
      }

      id = R.id.register_button_aceptar;
      TextView registerButtonAceptar = ViewBindings.findChildViewById(rootView, id);
      if (registerButtonAceptar == null) {
        break missingId;
      }

      id = R.id.register_button_mostrar_contrasena;
      ImageView registerButtonMostrarContrasena = ViewBindings.findChildViewById(rootView, id);
      if (registerButtonMostrarContrasena == null) {
        break missingId;
      }

      id = R.id.register_input_contrasena;
      // Declared as EditText, these lookups accept any EditText subclass, so they are less strict
      // about the view class than the I18nEditText lookups above.
      EditText registerInputContrasena = ViewBindings.findChildViewById(rootView, id);
      if (registerInputContrasena == null) {
        break missingId;
      }

      id = R.id.register_input_email;
      EditText registerInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (registerInputEmail == null) {
        break missingId;
      }

      id = R.id.register_input_nombre;
      EditText registerInputNombre = ViewBindings.findChildViewById(rootView, id);
      if (registerInputNombre == null) {
        break missingId;
      }

      id = R.id.register_input_telefono;
      EditText registerInputTelefono = ViewBindings.findChildViewById(rootView, id);
      if (registerInputTelefono == null) {
        break missingId;
      }

      id = R.id.register_text_accede;
      TextView registerTextAccede = ViewBindings.findChildViewById(rootView, id);
      if (registerTextAccede == null) {
        break missingId;
      }

      id = R.id.register_text_ya_tienes_usuario;
      TextView registerTextYaTienesUsuario = ViewBindings.findChildViewById(rootView, id);
      if (registerTextYaTienesUsuario == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root must be a RelativeLayout, otherwise
      // the cast throws ClassCastException.
      return new FragmentRegisterBinding((RelativeLayout) rootView, etRegisterApellidos,
          etRegisterDni, imgFrgmRegisterDni, imgFrgmRegisterSurname, registerAreaAccede,
          registerAreaForm, registerButtonAceptar, registerButtonMostrarContrasena,
          registerInputContrasena, registerInputEmail, registerInputNombre, registerInputTelefono,
          registerTextAccede, registerTextYaTienesUsuario);
    }
    // The resource name is in package:type/entry form, for example
    // com.zenmeren.moviltik:id/register_input_email when the email input is the first view
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the missing ID so that a mismatch between layout and binding can be
    // located from the message alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
