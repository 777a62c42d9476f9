/*
 * Wraps the dialog_confirm_licplate layout, exposing one MoviltikGreenButton and two I18nTextView
 * children as final fields. A binding is made by inflate followed by bind, or by bind alone for a
 * view inflated elsewhere. bind checks the three ids in declaration order and builds the instance
 * only after all are found. If any lookup fails, no binding is returned and the first missing id
 * is reported in a NullPointerException.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;
import com.zenmeren.moviltik.custom.views.MoviltikGreenButton;

public final class DialogConfirmLicplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoviltikGreenButton tvDialogConfirmLicplateConfirm;

  @NonNull
  public final I18nTextView tvDialogConfirmLicplateCurrent;

  @NonNull
  public final I18nTextView tvDialogConfirmLicplateSelectOther;

  private DialogConfirmLicplateBinding(@NonNull LinearLayout rootView,
      @NonNull MoviltikGreenButton tvDialogConfirmLicplateConfirm,
      @NonNull I18nTextView tvDialogConfirmLicplateCurrent,
      @NonNull I18nTextView tvDialogConfirmLicplateSelectOther) {
    this.rootView = rootView;
    this.tvDialogConfirmLicplateConfirm = tvDialogConfirmLicplateConfirm;
    this.tvDialogConfirmLicplateCurrent = tvDialogConfirmLicplateCurrent;
    this.tvDialogConfirmLicplateSelectOther = tvDialogConfirmLicplateSelectOther;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmLicplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmLicplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_licplate, parent, false);
    // Adding the child after inflating keeps the value passed to bind equal to the inflated root;
    // setting this flag with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmLicplateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out and is reported by name.
    int id;
    // Lookups run in the order confirm, current, select-other; if both later views were missing,
    // only tv_dialog_confirm_licplate_current would be named.
    missingId: {
      id = R.id.tv_dialog_confirm_licplate_confirm;
      MoviltikGreenButton tvDialogConfirmLicplateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirmLicplateConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm_licplate_current;
      I18nTextView tvDialogConfirmLicplateCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirmLicplateCurrent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm_licplate_select_other;
      I18nTextView tvDialogConfirmLicplateSelectOther = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirmLicplateSelectOther == null) {
        break missingId;
      }

      return new DialogConfirmLicplateBinding((LinearLayout) rootView,
          tvDialogConfirmLicplateConfirm, tvDialogConfirmLicplateCurrent,
          tvDialogConfirmLicplateSelectOther);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
