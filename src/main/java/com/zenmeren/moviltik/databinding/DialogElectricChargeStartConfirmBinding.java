/*
 * Exposes three I18nTextView children of the dialog_electric_charge_start_confirm layout through
 * final fields; their ids end in accept, cancel and place. bind is the only path to an instance.
 * It searches rootView for each id in turn and breaks out of the labelled block at the first miss;
 * if all are found, it wraps the LinearLayout root with the found views. The inflate overloads
 * differ only in whether a parent supplies layout params and receives the new view.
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

public final class DialogElectricChargeStartConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final I18nTextView tvDialogElectricChargeStartConfirmAccept;

  @NonNull
  public final I18nTextView tvDialogElectricChargeStartConfirmCancel;

  @NonNull
  public final I18nTextView tvDialogElectricChargeStartConfirmPlace;

  /**
   * Private, so every instance comes from bind and therefore holds non-null views.
   */
  private DialogElectricChargeStartConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull I18nTextView tvDialogElectricChargeStartConfirmAccept,
      @NonNull I18nTextView tvDialogElectricChargeStartConfirmCancel,
      @NonNull I18nTextView tvDialogElectricChargeStartConfirmPlace) {
    this.rootView = rootView;
    this.tvDialogElectricChargeStartConfirmAccept = tvDialogElectricChargeStartConfirmAccept;
    this.tvDialogElectricChargeStartConfirmCancel = tvDialogElectricChargeStartConfirmCancel;
    this.tvDialogElectricChargeStartConfirmPlace = tvDialogElectricChargeStartConfirmPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogElectricChargeStartConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogElectricChargeStartConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so inflate returns the layout's own root, which bind
    // expects; with true it would return parent.
    View root = inflater.inflate(R.layout.dialog_electric_charge_start_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogElectricChargeStartConfirmBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out and is reported by name.
    int id;
    // This block never ends normally: it either returns or breaks, and a break always leads to the
    // throw below.
    missingId: {
      id = R.id.tv_dialog_electric_charge_start_confirm_accept;
      I18nTextView tvDialogElectricChargeStartConfirmAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogElectricChargeStartConfirmAccept == null) {
        break missingId;
      }

      id = R.id.tv_dialog_electric_charge_start_confirm_cancel;
      I18nTextView tvDialogElectricChargeStartConfirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogElectricChargeStartConfirmCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_electric_charge_start_confirm_place;
      I18nTextView tvDialogElectricChargeStartConfirmPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogElectricChargeStartConfirmPlace == null) {
        break missingId;
      }

      return new DialogElectricChargeStartConfirmBinding((LinearLayout) rootView,
          tvDialogElectricChargeStartConfirmAccept, tvDialogElectricChargeStartConfirmCancel,
          tvDialogElectricChargeStartConfirmPlace);
    }
    // Example: a layout that lacks the place view gives the message Missing required view with ID:
    // com.zenmeren.moviltik:id/tv_dialog_electric_charge_start_confirm_place.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
