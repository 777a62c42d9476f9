/*
 * Binds the irreversible-action warning dialog, whose ConstraintLayout root holds three text views
 * for a button, a description and a title. inflate loads
 * R.layout.dialog_warning_irreversible_action and passes the root to bind. bind looks up the three
 * views and stops at the first absent one with an exception naming it. The button is an
 * I18nTextView, so callers attach any click behaviour to that text view.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class DialogWarningIrreversibleActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final I18nTextView tvDialogWarningButton;

  @NonNull
  public final I18nTextView tvDialogWarningDescription;

  @NonNull
  public final I18nTextView tvDialogWarningTitle;

  private DialogWarningIrreversibleActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull I18nTextView tvDialogWarningButton,
      @NonNull I18nTextView tvDialogWarningDescription, @NonNull I18nTextView tvDialogWarningTitle) {
    this.rootView = rootView;
    this.tvDialogWarningButton = tvDialogWarningButton;
    this.tvDialogWarningDescription = tvDialogWarningDescription;
    this.tvDialogWarningTitle = tvDialogWarningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static DialogWarningIrreversibleActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied by an explicit addView after inflation, so parent must be non-null
   * when it is true; bind always gets the layout root.
   */
  @NonNull
  public static DialogWarningIrreversibleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_warning_irreversible_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningIrreversibleActionBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // Lookup order is button, description, title, unlike the constructor's declared field order. A
    // missing description therefore leaves id at tv_dialog_warning_description and skips the title
    // search.
    missingId: {
      id = R.id.tv_dialog_warning_button;
      I18nTextView tvDialogWarningButton = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogWarningButton == null) {
        break missingId;
      }

      id = R.id.tv_dialog_warning_description;
      I18nTextView tvDialogWarningDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogWarningDescription == null) {
        break missingId;
      }

      id = R.id.tv_dialog_warning_title;
      I18nTextView tvDialogWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogWarningTitle == null) {
        break missingId;
      }

      // Reached only with all three views found; a non-ConstraintLayout root fails this cast.
      return new DialogWarningIrreversibleActionBinding((ConstraintLayout) rootView,
          tvDialogWarningButton, tvDialogWarningDescription, tvDialogWarningTitle);
    }
    // Maps the id of the view that was not found to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
