/*
 * Binds the five child views of the fragment_map layout. inflate builds the tree and calls bind,
 * which checks each id in order and throws NullPointerException naming the first one missing.
 * Otherwise bind returns a binding whose root is the given view cast to ConstraintLayout.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any element type under this id satisfies the lookup.
   */
  @NonNull
  public final View mapAlignment;

  @NonNull
  public final I18nTextView mapButtonCancel;

  /**
   * Requires the Material FloatingActionButton type; a different element under this id throws
   * ClassCastException at the lookup.
   */
  @NonNull
  public final FloatingActionButton mapButtonIconMyUbication;

  @NonNull
  public final I18nTextView mapButtonSiguiente;

  @NonNull
  public final FrameLayout mapMap;

  private FragmentMapBinding(@NonNull ConstraintLayout rootView, @NonNull View mapAlignment,
      @NonNull I18nTextView mapButtonCancel,
      @NonNull FloatingActionButton mapButtonIconMyUbication,
      @NonNull I18nTextView mapButtonSiguiente, @NonNull FrameLayout mapMap) {
    this.rootView = rootView;
    this.mapAlignment = mapAlignment;
    this.mapButtonCancel = mapButtonCancel;
    this.mapButtonIconMyUbication = mapButtonIconMyUbication;
    this.mapButtonSiguiente = mapButtonSiguiente;
    this.mapMap = mapMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Order is map_alignment, map_button_cancel, map_button_icon_my_ubication,
      // map_button_siguiente, map_map, and only the earliest absent id is named. For example, with
      // map_button_cancel and map_map both missing, the error names map_button_cancel.
      id = R.id.map_alignment;
      View mapAlignment = ViewBindings.findChildViewById(rootView, id);
      if (mapAlignment == null) {
        break missingId;
      }

      id = R.id.map_button_cancel;
      I18nTextView mapButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (mapButtonCancel == null) {
        break missingId;
      }

      id = R.id.map_button_icon_my_ubication;
      FloatingActionButton mapButtonIconMyUbication = ViewBindings.findChildViewById(rootView, id);
      if (mapButtonIconMyUbication == null) {
        break missingId;
      }

      id = R.id.map_button_siguiente;
      I18nTextView mapButtonSiguiente = ViewBindings.findChildViewById(rootView, id);
      if (mapButtonSiguiente == null) {
        break missingId;
      }

      id = R.id.map_map;
      FrameLayout mapMap = ViewBindings.findChildViewById(rootView, id);
      if (mapMap == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all five lookups succeed.
      return new FragmentMapBinding((ConstraintLayout) rootView, mapAlignment, mapButtonCancel,
          mapButtonIconMyUbication, mapButtonSiguiente, mapMap);
    }
    // Reached only by a break; id holds the failed lookup, which is turned into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
