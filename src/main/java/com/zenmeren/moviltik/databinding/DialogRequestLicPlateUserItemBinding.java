/*
 * Binds dialog_request_lic_plate_user_item, a layout whose root is a single I18nTextView. The root
 * and tvDialogRequestLicPlateUserName are therefore the same object.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class DialogRequestLicPlateUserItemBinding implements ViewBinding {
  @NonNull
  private final I18nTextView rootView;

  @NonNull
  public final I18nTextView tvDialogRequestLicPlateUserName;

  private DialogRequestLicPlateUserItemBinding(@NonNull I18nTextView rootView,
      @NonNull I18nTextView tvDialogRequestLicPlateUserName) {
    this.rootView = rootView;
    this.tvDialogRequestLicPlateUserName = tvDialogRequestLicPlateUserName;
  }

  @Override
  @NonNull
  public I18nTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestLicPlateUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestLicPlateUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to parent only when asked. A true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_request_lic_plate_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookup is needed because the root is the only view. bind checks for null and then
   * casts, throwing ClassCastException if the root is not an I18nTextView.
   */
  @NonNull
  public static DialogRequestLicPlateUserItemBinding bind(@NonNull View rootView) {
    // An explicit check, because the @NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    I18nTextView tvDialogRequestLicPlateUserName = (I18nTextView) rootView;

    return new DialogRequestLicPlateUserItemBinding((I18nTextView) rootView,
        tvDialogRequestLicPlateUserName);
  }
}
