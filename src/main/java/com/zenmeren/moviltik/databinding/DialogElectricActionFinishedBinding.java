/*
 * Binds the dialog_electric_action_finished layout, a LinearLayout holding an AppCompatImageView
 * and an I18nTextView, to two public final fields. The inflate overloads produce the root view and
 * pass it to bind, which resolves both ids before it builds the object. Callers therefore get
 * either a fully populated binding or a NullPointerException naming the view that is absent.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class DialogElectricActionFinishedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image child found under R.id.img_dialog_electric_action_finished; it is never null once bind
   * returns.
   */
  @NonNull
  public final AppCompatImageView imgDialogElectricActionFinished;

  @NonNull
  public final I18nTextView tvDialogElectricActionFinished;

  private DialogElectricActionFinishedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgDialogElectricActionFinished,
      @NonNull I18nTextView tvDialogElectricActionFinished) {
    this.rootView = rootView;
    this.imgDialogElectricActionFinished = imgDialogElectricActionFinished;
    this.tvDialogElectricActionFinished = tvDialogElectricActionFinished;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogElectricActionFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogElectricActionFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflated root take layout params from it, while attaching is left to
    // the next step.
    View root = inflater.inflate(R.layout.dialog_electric_action_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogElectricActionFinishedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out and is reported by name.
    int id;
    // There are two lookups here: if the image is missing, the text view is never searched, and
    // the message names img_dialog_electric_action_finished.
    missingId: {
      id = R.id.img_dialog_electric_action_finished;
      AppCompatImageView imgDialogElectricActionFinished = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogElectricActionFinished == null) {
        break missingId;
      }

      id = R.id.tv_dialog_electric_action_finished;
      I18nTextView tvDialogElectricActionFinished = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogElectricActionFinished == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new DialogElectricActionFinishedBinding((LinearLayout) rootView,
          imgDialogElectricActionFinished, tvDialogElectricActionFinished);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
