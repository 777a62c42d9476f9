/*
 * Binds the fragment_complaints_list layout, rooted in a ConstraintLayout, to five fields: a
 * MoviltikGreenButton, a ListView, two TextViews and a FrameLayout. Calls flow from inflate to
 * bind to the private constructor. bind stops at the first absent id, so a returned binding always
 * has all five set. The ListView gets no adapter here; filling it is left to whoever holds the
 * binding.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.MoviltikGreenButton;

public final class FragmentComplaintsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's MoviltikGreenButton. A different view class under button_search makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final MoviltikGreenButton buttonSearch;

  @NonNull
  public final TextView complaintsHeaderHistorialDeDenuncias;

  @NonNull
  public final ListView complaintsListview;

  @NonNull
  public final TextView complaintsTextNoHayMultas;

  @NonNull
  public final FrameLayout flBottomGradient;

  /**
   * Stores references only; the null checks happen in bind before this runs.
   */
  private FragmentComplaintsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MoviltikGreenButton buttonSearch,
      @NonNull TextView complaintsHeaderHistorialDeDenuncias, @NonNull ListView complaintsListview,
      @NonNull TextView complaintsTextNoHayMultas, @NonNull FrameLayout flBottomGradient) {
    this.rootView = rootView;
    this.buttonSearch = buttonSearch;
    this.complaintsHeaderHistorialDeDenuncias = complaintsHeaderHistorialDeDenuncias;
    this.complaintsListview = complaintsListview;
    this.complaintsTextNoHayMultas = complaintsTextNoHayMultas;
    this.flBottomGradient = flBottomGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplaintsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. With true the inflater would
    // return parent, and bind would look up children and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_complaints_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplaintsListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks to the throw with id left at that lookup's id. For example, if only
    // fl_bottom_gradient is absent, the four earlier lookups succeed and that id is reported.
    missingId: {
      id = R.id.button_search;
      MoviltikGreenButton buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.complaints_header_historial_de_denuncias;
      TextView complaintsHeaderHistorialDeDenuncias = ViewBindings.findChildViewById(rootView, id);
      if (complaintsHeaderHistorialDeDenuncias == null) {
        break missingId;
      }

      id = R.id.complaints_listview;
      ListView complaintsListview = ViewBindings.findChildViewById(rootView, id);
      if (complaintsListview == null) {
        break missingId;
      }

      id = R.id.complaints_text_no_hay_multas;
      TextView complaintsTextNoHayMultas = ViewBindings.findChildViewById(rootView, id);
      if (complaintsTextNoHayMultas == null) {
        break missingId;
      }

      id = R.id.fl_bottom_gradient;
      FrameLayout flBottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (flBottomGradient == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens only after every child was found.
      return new FragmentComplaintsListBinding((ConstraintLayout) rootView, buttonSearch,
          complaintsHeaderHistorialDeDenuncias, complaintsListview, complaintsTextNoHayMultas,
          flBottomGradient);
    }
    // The resource name, not the raw int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
