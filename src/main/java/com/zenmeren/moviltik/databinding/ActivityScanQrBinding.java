/*
 * Binds the activity_scan_qr layout to typed fields: a ConstraintLayout root, two ImageViews, a
 * CameraX PreviewView and an I18nTextView. Callers get an instance from inflate, which builds the
 * tree and passes it to bind, or from bind directly with a tree they already have. bind checks the
 * four children in a fixed order and either returns a full binding or throws, so a partly filled
 * instance never exists.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class ActivityScanQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgActivityScanQrClose;

  @NonNull
  public final ImageView imgActivityScanQrFlash;

  @NonNull
  public final PreviewView previewActivityScanQr;

  @NonNull
  public final I18nTextView tvElectricChargeCarChargeStatus;

  private ActivityScanQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgActivityScanQrClose, @NonNull ImageView imgActivityScanQrFlash,
      @NonNull PreviewView previewActivityScanQr,
      @NonNull I18nTextView tvElectricChargeCarChargeStatus) {
    this.rootView = rootView;
    this.imgActivityScanQrClose = imgActivityScanQrClose;
    this.imgActivityScanQrFlash = imgActivityScanQrFlash;
    this.previewActivityScanQr = previewActivityScanQr;
    this.tvElectricChargeCarChargeStatus = tvElectricChargeCarChargeStatus;
  }

  /**
   * The return type is narrowed to ConstraintLayout, the root class the cast in bind requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root instead of parent, and
    // bind gets the root it needs. addView then attaches it only on request. Pass a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent child. If the
    // close and flash icons exist but preview_activity_scan_qr does not, id holds that preview ID
    // when control reaches the throw, and the status text is never searched.
    missingId: {
      id = R.id.img_activity_scan_qr_close;
      ImageView imgActivityScanQrClose = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityScanQrClose == null) {
        break missingId;
      }

      id = R.id.img_activity_scan_qr_flash;
      ImageView imgActivityScanQrFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityScanQrFlash == null) {
        break missingId;
      }

      id = R.id.preview_activity_scan_qr;
      // The PreviewView's type comes from this variable. If a view with this ID has another class,
      // the assignment throws ClassCastException rather than taking the missing-view path.
      PreviewView previewActivityScanQr = ViewBindings.findChildViewById(rootView, id);
      if (previewActivityScanQr == null) {
        break missingId;
      }

      id = R.id.tv_electric_charge_car_charge_status;
      I18nTextView tvElectricChargeCarChargeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricChargeCarChargeStatus == null) {
        break missingId;
      }

      return new ActivityScanQrBinding((ConstraintLayout) rootView, imgActivityScanQrClose,
          imgActivityScanQrFlash, previewActivityScanQr, tvElectricChargeCarChargeStatus);
    }
    // Only reached by a break. The ID is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
