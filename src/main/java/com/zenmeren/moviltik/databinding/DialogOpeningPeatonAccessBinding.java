/*
 * Binds the dialog_opening_peaton_access layout, a ConstraintLayout root with a Guideline and an
 * ImageView, to typed final fields. inflate builds the views and forwards the root to bind. bind
 * must find both ids before it creates the object, so an instance never carries a null reference.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class DialogOpeningPeatonAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed so code can read or change the guide's position. bind still requires the guide to
   * exist in the layout.
   */
  @NonNull
  public final Guideline guidelineDialogOpeningPeatonAccess;

  @NonNull
  public final ImageView imgDialogOpeningPeatonAccessDoor;

  private DialogOpeningPeatonAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineDialogOpeningPeatonAccess,
      @NonNull ImageView imgDialogOpeningPeatonAccessDoor) {
    this.rootView = rootView;
    this.guidelineDialogOpeningPeatonAccess = guidelineDialogOpeningPeatonAccess;
    this.imgDialogOpeningPeatonAccessDoor = imgDialogOpeningPeatonAccessDoor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpeningPeatonAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpeningPeatonAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and calls addView only when attachToParent is true. A true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_opening_peaton_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpeningPeatonAccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The guideline is checked before the image. If both are missing, only
    // guideline_dialog_opening_peaton_access appears in the message.
    missingId: {
      id = R.id.guideline_dialog_opening_peaton_access;
      Guideline guidelineDialogOpeningPeatonAccess = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDialogOpeningPeatonAccess == null) {
        break missingId;
      }

      id = R.id.img_dialog_opening_peaton_access_door;
      ImageView imgDialogOpeningPeatonAccessDoor = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogOpeningPeatonAccessDoor == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or bind throws ClassCastException.
      return new DialogOpeningPeatonAccessBinding((ConstraintLayout) rootView,
          guidelineDialogOpeningPeatonAccess, imgDialogOpeningPeatonAccessDoor);
    }
    // Reached only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
