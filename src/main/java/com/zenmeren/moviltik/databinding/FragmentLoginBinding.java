/*
 * Binds the eight child views of the fragment_login layout to typed fields. inflate builds the
 * tree and hands its root to bind. bind looks the eight ids up in order, stops at the first that
 * is absent and throws NullPointerException with that view's resource name. Otherwise it builds
 * the binding through the private constructor with the root cast to RelativeLayout, and each field
 * is set once and is never null afterwards.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nEditText;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind requires the root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loginButtonMostrarContrasena;

  @NonNull
  public final I18nEditText loginInputContrasena;

  @NonNull
  public final I18nEditText loginInputEmail;

  /**
   * Two text fields are plain TextView while the rest use I18nTextView; each declared type must
   * match its layout element, since the lookup result is cast to it.
   */
  @NonNull
  public final TextView loginTextNoTienesUsuario;

  @NonNull
  public final I18nTextView loginTextRecuperarContrasena;

  @NonNull
  public final TextView loginTextRegistrate;

  @NonNull
  public final I18nTextView loginTextTerminosYCondiciones;

  /**
   * Shares its id name with a field in FragmentMapBinding; each lookup searches only under the
   * root given to bind, so each id resolves within its own layout.
   */
  @NonNull
  public final I18nTextView mapButtonSiguiente;

  /**
   * Private, reached only from bind once every view has been confirmed non-null.
   */
  private FragmentLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loginButtonMostrarContrasena, @NonNull I18nEditText loginInputContrasena,
      @NonNull I18nEditText loginInputEmail, @NonNull TextView loginTextNoTienesUsuario,
      @NonNull I18nTextView loginTextRecuperarContrasena, @NonNull TextView loginTextRegistrate,
      @NonNull I18nTextView loginTextTerminosYCondiciones,
      @NonNull I18nTextView mapButtonSiguiente) {
    this.rootView = rootView;
    this.loginButtonMostrarContrasena = loginButtonMostrarContrasena;
    this.loginInputContrasena = loginInputContrasena;
    this.loginInputEmail = loginInputEmail;
    this.loginTextNoTienesUsuario = loginTextNoTienesUsuario;
    this.loginTextRecuperarContrasena = loginTextRecuperarContrasena;
    this.loginTextRegistrate = loginTextRegistrate;
    this.loginTextTerminosYCondiciones = loginTextTerminosYCondiciones;
    this.mapButtonSiguiente = mapButtonSiguiente;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching waits for the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookup order follows field order. With both login_input_contrasena and login_input_email
      // missing, the error names login_input_contrasena, which is checked first of the two.
      id = R.id.login_button_mostrar_contrasena;
      ImageView loginButtonMostrarContrasena = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonMostrarContrasena == null) {
        break missingId;
      }

      id = R.id.login_input_contrasena;
      I18nEditText loginInputContrasena = ViewBindings.findChildViewById(rootView, id);
      if (loginInputContrasena == null) {
        break missingId;
      }

      id = R.id.login_input_email;
      I18nEditText loginInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginInputEmail == null) {
        break missingId;
      }

      id = R.id.login_text_no_tienes_usuario;
      TextView loginTextNoTienesUsuario = ViewBindings.findChildViewById(rootView, id);
      if (loginTextNoTienesUsuario == null) {
        break missingId;
      }

      id = R.id.login_text_recuperar_contrasena;
      I18nTextView loginTextRecuperarContrasena = ViewBindings.findChildViewById(rootView, id);
      if (loginTextRecuperarContrasena == null) {
        break missingId;
      }

      id = R.id.login_text_registrate;
      TextView loginTextRegistrate = ViewBindings.findChildViewById(rootView, id);
      if (loginTextRegistrate == null) {
        break missingId;
      }

      id = R.id.login_text_terminos_y_condiciones;
      I18nTextView loginTextTerminosYCondiciones = ViewBindings.findChildViewById(rootView, id);
      if (loginTextTerminosYCondiciones == null) {
        break missingId;
      }

      id = R.id.map_button_siguiente;
      I18nTextView mapButtonSiguiente = ViewBindings.findChildViewById(rootView, id);
      if (mapButtonSiguiente == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // here, after all lookups pass.
      return new FragmentLoginBinding((RelativeLayout) rootView, loginButtonMostrarContrasena,
          loginInputContrasena, loginInputEmail, loginTextNoTienesUsuario,
          loginTextRecuperarContrasena, loginTextRegistrate, loginTextTerminosYCondiciones,
          mapButtonSiguiente);
    }
    // Reached only by a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // No other exception type signals a missing view, so callers must catch NullPointerException
    // to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
