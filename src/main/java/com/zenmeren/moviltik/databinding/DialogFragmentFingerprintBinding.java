/*
 * Binds the four required views of the dialog_fragment_fingerprint layout: one text used as a
 * button, one icon and two plain texts. An instance comes from inflate, which creates the layout
 * under an optional parent and forwards its root, or from bind on an existing view. bind checks
 * the four ids in order and throws on the first one absent, so the private constructor receives
 * only non-null views.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class DialogFragmentFingerprintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fingerprintButtonIntroducirContrasena;

  @NonNull
  public final AppCompatImageView fingerprintIconFingerprint;

  @NonNull
  public final TextView fingerprintTextEscanearHuella;

  @NonNull
  public final TextView fingerprintTextSituaTuHuella;

  /**
   * Arguments arrive in the same order in which bind looks them up.
   */
  private DialogFragmentFingerprintBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fingerprintButtonIntroducirContrasena,
      @NonNull AppCompatImageView fingerprintIconFingerprint,
      @NonNull TextView fingerprintTextEscanearHuella,
      @NonNull TextView fingerprintTextSituaTuHuella) {
    this.rootView = rootView;
    this.fingerprintButtonIntroducirContrasena = fingerprintButtonIntroducirContrasena;
    this.fingerprintIconFingerprint = fingerprintIconFingerprint;
    this.fingerprintTextEscanearHuella = fingerprintTextEscanearHuella;
    this.fingerprintTextSituaTuHuella = fingerprintTextSituaTuHuella;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root that bind expects;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_fragment_fingerprint, parent, false);
    // Requires a non-null parent in this case, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFingerprintBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported below.
    int id;
    missingId: {
      // id is set before each lookup. For example, if the icon is absent, the first lookup
      // succeeds, the second breaks, and id stays R.id.fingerprint_icon_fingerprint for the
      // message.
      id = R.id.fingerprint_button_introducir_contrasena;
      TextView fingerprintButtonIntroducirContrasena = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintButtonIntroducirContrasena == null) {
        break missingId;
      }

      id = R.id.fingerprint_icon_fingerprint;
      AppCompatImageView fingerprintIconFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIconFingerprint == null) {
        break missingId;
      }

      id = R.id.fingerprint_text_escanear_huella;
      TextView fingerprintTextEscanearHuella = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintTextEscanearHuella == null) {
        break missingId;
      }

      id = R.id.fingerprint_text_situa_tu_huella;
      TextView fingerprintTextSituaTuHuella = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintTextSituaTuHuella == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a RelativeLayout.
      return new DialogFragmentFingerprintBinding((RelativeLayout) rootView,
          fingerprintButtonIntroducirContrasena, fingerprintIconFingerprint,
          fingerprintTextEscanearHuella, fingerprintTextSituaTuHuella);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
