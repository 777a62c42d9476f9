/*
 * Wraps the layout_discount_voucher_item card in ten public final references. Its FrameLayout root
 * contains a nested FrameLayout, a percentage image, six text views and two plain views. Creation
 * always goes through bind: the one-argument inflate calls the three-argument one with no parent,
 * which inflates, optionally attaches and then binds. bind checks the ten children one by one and
 * either builds the binding or throws before any object is created, so callers never see a partly
 * filled instance.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class LayoutDiscountVoucherItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A second FrameLayout found by id beneath the root; it is distinct from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout flDiscountVoucher;

  @NonNull
  public final AppCompatImageView imgDiscountVoucherPercentage;

  @NonNull
  public final I18nTextView tvDiscountVoucherAmount;

  @NonNull
  public final I18nTextView tvDiscountVoucherItemEndDate;

  @NonNull
  public final I18nTextView tvDiscountVoucherItemShopName;

  @NonNull
  public final I18nTextView tvDiscountVoucherNumCoupons;

  @NonNull
  public final I18nTextView tvDiscountVoucherRedeemDiscount;

  @NonNull
  public final I18nTextView tvDiscountVoucherVouchersOf;

  /**
   * Typed as plain View, so only View methods are available on this field without a cast.
   */
  @NonNull
  public final View vDiscountVoucherBgPercentage;

  @NonNull
  public final View vDiscountVoucherDashedLine;

  /**
   * Takes all ten children, already checked non-null by bind, which is the only caller.
   */
  private LayoutDiscountVoucherItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDiscountVoucher,
      @NonNull AppCompatImageView imgDiscountVoucherPercentage,
      @NonNull I18nTextView tvDiscountVoucherAmount,
      @NonNull I18nTextView tvDiscountVoucherItemEndDate,
      @NonNull I18nTextView tvDiscountVoucherItemShopName,
      @NonNull I18nTextView tvDiscountVoucherNumCoupons,
      @NonNull I18nTextView tvDiscountVoucherRedeemDiscount,
      @NonNull I18nTextView tvDiscountVoucherVouchersOf,
      @NonNull View vDiscountVoucherBgPercentage, @NonNull View vDiscountVoucherDashedLine) {
    this.rootView = rootView;
    this.flDiscountVoucher = flDiscountVoucher;
    this.imgDiscountVoucherPercentage = imgDiscountVoucherPercentage;
    this.tvDiscountVoucherAmount = tvDiscountVoucherAmount;
    this.tvDiscountVoucherItemEndDate = tvDiscountVoucherItemEndDate;
    this.tvDiscountVoucherItemShopName = tvDiscountVoucherItemShopName;
    this.tvDiscountVoucherNumCoupons = tvDiscountVoucherNumCoupons;
    this.tvDiscountVoucherRedeemDiscount = tvDiscountVoucherRedeemDiscount;
    this.tvDiscountVoucherVouchersOf = tvDiscountVoucherVouchersOf;
    this.vDiscountVoucherBgPercentage = vDiscountVoucherBgPercentage;
    this.vDiscountVoucherDashedLine = vDiscountVoucherDashedLine;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers can use
   * FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscountVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscountVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the inflated root layout params from parent while leaving it
    // unattached. It also makes inflate return that root rather than parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.layout_discount_voucher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscountVoucherItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its id.
    int id;
    // The block ends either by returning a finished binding or by a break, and it cannot fall
    // through. The code after it therefore runs only when a lookup failed, and id then names that
    // lookup.
    missingId: {
      id = R.id.fl_discount_voucher;
      // findChildViewById searches only beneath rootView, so the root FrameLayout itself is never
      // matched here.
      FrameLayout flDiscountVoucher = ViewBindings.findChildViewById(rootView, id);
      if (flDiscountVoucher == null) {
        break missingId;
      }

      id = R.id.img_discount_voucher_percentage;
      // The unchecked generic result is cast on assignment, so a view with this id but of another
      // type throws ClassCastException rather than being reported as missing.
      AppCompatImageView imgDiscountVoucherPercentage = ViewBindings.findChildViewById(rootView, id);
      if (imgDiscountVoucherPercentage == null) {
        break missingId;
      }

      id = R.id.tv_discount_voucher_amount;
      I18nTextView tvDiscountVoucherAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountVoucherAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount_voucher_item_end_date;
      I18nTextView tvDiscountVoucherItemEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountVoucherItemEndDate == null) {
        break missingId;
      }

      id = R.id.tv_discount_voucher_item_shop_name;
      I18nTextView tvDiscountVoucherItemShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountVoucherItemShopName == null) {
        break missingId;
      }

      id = R.id.tv_discount_voucher_num_coupons;
      I18nTextView tvDiscountVoucherNumCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountVoucherNumCoupons == null) {
        break missingId;
      }

      id = R.id.tv_discount_voucher_redeem_discount;
      I18nTextView tvDiscountVoucherRedeemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountVoucherRedeemDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_voucher_vouchers_of;
      I18nTextView tvDiscountVoucherVouchersOf = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountVoucherVouchersOf == null) {
        break missingId;
      }

      id = R.id.v_discount_voucher_bg_percentage;
      View vDiscountVoucherBgPercentage = ViewBindings.findChildViewById(rootView, id);
      if (vDiscountVoucherBgPercentage == null) {
        break missingId;
      }

      id = R.id.v_discount_voucher_dashed_line;
      View vDiscountVoucherDashedLine = ViewBindings.findChildViewById(rootView, id);
      if (vDiscountVoucherDashedLine == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast still requires the root to be a
      // FrameLayout.
      return new LayoutDiscountVoucherItemBinding((FrameLayout) rootView, flDiscountVoucher,
          imgDiscountVoucherPercentage, tvDiscountVoucherAmount, tvDiscountVoucherItemEndDate,
          tvDiscountVoucherItemShopName, tvDiscountVoucherNumCoupons,
          tvDiscountVoucherRedeemDiscount, tvDiscountVoucherVouchersOf,
          vDiscountVoucherBgPercentage, vDiscountVoucherDashedLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
