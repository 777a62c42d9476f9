/*
 * Binds the dialog_manual_payment_qr_scan_instructions layout to typed final fields. The layout is
 * a ConstraintLayout root with a CircleHole, an AppCompatImageView, a Space and an I18nTextView.
 * inflate turns the layout resource into views and passes the root to bind. bind looks up the four
 * ids one after another and constructs the object only after all of them are found. Code that
 * already holds the inflated views can call bind directly instead.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.CircleHole;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class DialogManualPaymentQrScanInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleHole chManualPaymentQrScanInstructions;

  @NonNull
  public final AppCompatImageView imgManualPaymentQrScanInstructionsTriangle;

  /**
   * A Space draws nothing, but it must still exist in the layout, because bind treats its absence
   * like any other missing view.
   */
  @NonNull
  public final Space spaceManualPaymentQrScanInstructions;

  @NonNull
  public final I18nTextView tvDialogManualPaymentQrScanInstructionsOk;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private DialogManualPaymentQrScanInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleHole chManualPaymentQrScanInstructions,
      @NonNull AppCompatImageView imgManualPaymentQrScanInstructionsTriangle,
      @NonNull Space spaceManualPaymentQrScanInstructions,
      @NonNull I18nTextView tvDialogManualPaymentQrScanInstructionsOk) {
    this.rootView = rootView;
    this.chManualPaymentQrScanInstructions = chManualPaymentQrScanInstructions;
    this.imgManualPaymentQrScanInstructionsTriangle = imgManualPaymentQrScanInstructionsTriangle;
    this.spaceManualPaymentQrScanInstructions = spaceManualPaymentQrScanInstructions;
    this.tvDialogManualPaymentQrScanInstructionsOk = tvDialogManualPaymentQrScanInstructionsOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManualPaymentQrScanInstructionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the result is unattached and its root
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManualPaymentQrScanInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches separately, so root is always the layout's
    // ConstraintLayout, which bind casts.
    View root = inflater.inflate(R.layout.dialog_manual_payment_qr_scan_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManualPaymentQrScanInstructionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in declaration order: ch, img, space, tv. If the CircleHole is present but the
    // triangle image is missing, id stops at img_manual_payment_qr_scan_instructions_triangle, and
    // that name is reported even if later views are also missing.
    missingId: {
      id = R.id.ch_manual_payment_qr_scan_instructions;
      CircleHole chManualPaymentQrScanInstructions = ViewBindings.findChildViewById(rootView, id);
      if (chManualPaymentQrScanInstructions == null) {
        break missingId;
      }

      id = R.id.img_manual_payment_qr_scan_instructions_triangle;
      AppCompatImageView imgManualPaymentQrScanInstructionsTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgManualPaymentQrScanInstructionsTriangle == null) {
        break missingId;
      }

      id = R.id.space_manual_payment_qr_scan_instructions;
      Space spaceManualPaymentQrScanInstructions = ViewBindings.findChildViewById(rootView, id);
      if (spaceManualPaymentQrScanInstructions == null) {
        break missingId;
      }

      id = R.id.tv_dialog_manual_payment_qr_scan_instructions_ok;
      I18nTextView tvDialogManualPaymentQrScanInstructionsOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogManualPaymentQrScanInstructionsOk == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or bind throws
      // ClassCastException.
      return new DialogManualPaymentQrScanInstructionsBinding((ConstraintLayout) rootView,
          chManualPaymentQrScanInstructions, imgManualPaymentQrScanInstructionsTriangle,
          spaceManualPaymentQrScanInstructions, tvDialogManualPaymentQrScanInstructionsOk);
    }
    // Turns the numeric id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
