/*
 * Inflates or binds the identification layout, holding its LinearLayout root, a header
 * LinearLayout, a logo ImageView and a RelativeLayout with id identification_fragment. The
 * RelativeLayout is exposed only as a typed container reference, and nothing here adds content to
 * it. bind verifies the three ids in order and either returns a complete instance or throws,
 * naming the first missing id.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class ActivityIdentificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout identificationAreaHeader;

  @NonNull
  public final RelativeLayout identificationFragment;

  @NonNull
  public final ImageView identificationIconLogo;

  private ActivityIdentificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout identificationAreaHeader,
      @NonNull RelativeLayout identificationFragment, @NonNull ImageView identificationIconLogo) {
    this.rootView = rootView;
    this.identificationAreaHeader = identificationAreaHeader;
    this.identificationFragment = identificationFragment;
    this.identificationIconLogo = identificationIconLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is the explicit addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.identification_area_header;
      LinearLayout identificationAreaHeader = ViewBindings.findChildViewById(rootView, id);
      if (identificationAreaHeader == null) {
        break missingId;
      }

      id = R.id.identification_fragment;
      // A view with this id that is not a RelativeLayout passes the null check but fails at this
      // assignment with ClassCastException.
      RelativeLayout identificationFragment = ViewBindings.findChildViewById(rootView, id);
      if (identificationFragment == null) {
        break missingId;
      }

      id = R.id.identification_icon_logo;
      ImageView identificationIconLogo = ViewBindings.findChildViewById(rootView, id);
      if (identificationIconLogo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different top element throws ClassCastException here
      // even after all three children were found.
      return new ActivityIdentificationBinding((LinearLayout) rootView, identificationAreaHeader,
          identificationFragment, identificationIconLogo);
    }
    // Example: a layout with header and container but no logo leaves id at
    // R.id.identification_icon_logo, which the message then names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
