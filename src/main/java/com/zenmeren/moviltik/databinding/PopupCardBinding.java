/*
 * Gives typed access to the views of the popup_card layout: the top-margin view and the delete
 * text button. Both inflate overloads build the view tree and pass it to bind. bind checks that
 * both children exist, casts the root to RelativeLayout and keeps all three views in final fields.
 * Callers that inflated the layout themselves can call bind directly.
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

public final class PopupCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View popupCardAreaMargintop;

  @NonNull
  public final TextView popupCardButtonEliminar;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private PopupCardBinding(@NonNull RelativeLayout rootView,
      @NonNull View popupCardAreaMargintop, @NonNull TextView popupCardButtonEliminar) {
    this.rootView = rootView;
    this.popupCardAreaMargintop = popupCardAreaMargintop;
    this.popupCardButtonEliminar = popupCardButtonEliminar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root returned is the layout's own root and not parent.
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.popup_card_area_margintop;
      View popupCardAreaMargintop = ViewBindings.findChildViewById(rootView, id);
      if (popupCardAreaMargintop == null) {
        break missingId;
      }

      id = R.id.popup_card_button_eliminar;
      TextView popupCardButtonEliminar = ViewBindings.findChildViewById(rootView, id);
      if (popupCardButtonEliminar == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a RelativeLayout.
      return new PopupCardBinding((RelativeLayout) rootView, popupCardAreaMargintop,
          popupCardButtonEliminar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
