/*
 * Gives typed access to the views of the dialog that shows a discount voucher as a QR code.
 * inflate loads R.layout.dialog_send_discount_voucher_qr_code and passes the root to bind. bind
 * looks up the QR image, a top LinearLayout and four text views under that root, always in the
 * same fixed order. The first view that is absent aborts the whole binding with an exception
 * naming it, so no partially filled binding is ever returned. The root type is ConstraintLayout,
 * and bind casts to it.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class DialogSendDiscountVoucherQrCodeBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; this is the view a dialog or parent should display.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDialogSendDiscountVoucherQrCode;

  /**
   * Typed as LinearLayout, so bind requires the view with this id to be one.
   */
  @NonNull
  public final LinearLayout llSendDiscountVoucherTopContent;

  @NonNull
  public final I18nTextView tvDialogSendDiscountVoucherAmount;

  @NonNull
  public final I18nTextView tvDialogSendDiscountVoucherDownloadQr;

  @NonNull
  public final I18nTextView tvDialogSendDiscountVoucherExplain;

  @NonNull
  public final I18nTextView tvDialogSendDiscountVoucherSendDiscount;

  private DialogSendDiscountVoucherQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDialogSendDiscountVoucherQrCode,
      @NonNull LinearLayout llSendDiscountVoucherTopContent,
      @NonNull I18nTextView tvDialogSendDiscountVoucherAmount,
      @NonNull I18nTextView tvDialogSendDiscountVoucherDownloadQr,
      @NonNull I18nTextView tvDialogSendDiscountVoucherExplain,
      @NonNull I18nTextView tvDialogSendDiscountVoucherSendDiscount) {
    this.rootView = rootView;
    this.imgDialogSendDiscountVoucherQrCode = imgDialogSendDiscountVoucherQrCode;
    this.llSendDiscountVoucherTopContent = llSendDiscountVoucherTopContent;
    this.tvDialogSendDiscountVoucherAmount = tvDialogSendDiscountVoucherAmount;
    this.tvDialogSendDiscountVoucherDownloadQr = tvDialogSendDiscountVoucherDownloadQr;
    this.tvDialogSendDiscountVoucherExplain = tvDialogSendDiscountVoucherExplain;
    this.tvDialogSendDiscountVoucherSendDiscount = tvDialogSendDiscountVoucherSendDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent and without attaching, leaving placement to
   * the caller.
   */
  @NonNull
  public static DialogSendDiscountVoucherQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false even when attachToParent is true. The root is then added explicitly
   * before binding, so bind always receives the layout root and not the parent. A true flag with a
   * null parent fails at addView.
   */
  @NonNull
  public static DialogSendDiscountVoucherQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_discount_voucher_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendDiscountVoucherQrCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // Lookup order follows the constructor's parameter order. If the top content view is missing,
    // id holds ll_send_discount_voucher_top_content when the block is left, and the four text
    // views are never searched.
    missingId: {
      id = R.id.img_dialog_send_discount_voucher_qr_code;
      // findChildViewById searches below rootView and returns null when nothing carries the id or
      // the type does not fit the assignment target.
      ImageView imgDialogSendDiscountVoucherQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogSendDiscountVoucherQrCode == null) {
        break missingId;
      }

      id = R.id.ll_send_discount_voucher_top_content;
      LinearLayout llSendDiscountVoucherTopContent = ViewBindings.findChildViewById(rootView, id);
      if (llSendDiscountVoucherTopContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_send_discount_voucher_amount;
      I18nTextView tvDialogSendDiscountVoucherAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSendDiscountVoucherAmount == null) {
        break missingId;
      }

      id = R.id.tv_dialog_send_discount_voucher_download_qr;
      I18nTextView tvDialogSendDiscountVoucherDownloadQr = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSendDiscountVoucherDownloadQr == null) {
        break missingId;
      }

      id = R.id.tv_dialog_send_discount_voucher_explain;
      I18nTextView tvDialogSendDiscountVoucherExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSendDiscountVoucherExplain == null) {
        break missingId;
      }

      id = R.id.tv_dialog_send_discount_voucher_send_discount;
      I18nTextView tvDialogSendDiscountVoucherSendDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSendDiscountVoucherSendDiscount == null) {
        break missingId;
      }

      // All six views were found at this point; the root itself must be a ConstraintLayout or the
      // cast throws.
      return new DialogSendDiscountVoucherQrCodeBinding((ConstraintLayout) rootView,
          imgDialogSendDiscountVoucherQrCode, llSendDiscountVoucherTopContent,
          tvDialogSendDiscountVoucherAmount, tvDialogSendDiscountVoucherDownloadQr,
          tvDialogSendDiscountVoucherExplain, tvDialogSendDiscountVoucherSendDiscount);
    }
    // Only reached through a break, so id is always one of the six lookups above; getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
