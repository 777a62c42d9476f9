/*
 * Typed holder for the about layout's root RelativeLayout and its two TextViews. inflate builds
 * the view tree and hands it to bind. bind looks up each required id and throws if one is absent,
 * so a returned instance has no null fields.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutButtonAyuda;

  @NonNull
  public final TextView aboutButtonTerminosYCondiciones;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutButtonAyuda, @NonNull TextView aboutButtonTerminosYCondiciones) {
    this.rootView = rootView;
    this.aboutButtonAyuda = aboutButtonAyuda;
    this.aboutButtonTerminosYCondiciones = aboutButtonTerminosYCondiciones;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand afterwards, so the
    // returned root is the inflated layout itself. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Any missing view breaks out of this labeled block with id still naming it, which skips the
    // constructor and reaches the exception below.
    missingId: {
      id = R.id.about_button_ayuda;
      TextView aboutButtonAyuda = ViewBindings.findChildViewById(rootView, id);
      if (aboutButtonAyuda == null) {
        break missingId;
      }

      id = R.id.about_button_terminos_y_condiciones;
      TextView aboutButtonTerminosYCondiciones = ViewBindings.findChildViewById(rootView, id);
      if (aboutButtonTerminosYCondiciones == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout.
      return new ActivityAboutBinding((RelativeLayout) rootView, aboutButtonAyuda,
          aboutButtonTerminosYCondiciones);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
