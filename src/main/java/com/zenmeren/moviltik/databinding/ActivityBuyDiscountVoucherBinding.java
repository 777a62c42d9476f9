/*
 * Binds the buy discount voucher layout, whose root is a LinearLayout, to four typed fields: a
 * voucher RecyclerView, a custom StatusBar, a SwipeRefreshLayout and a toolbar. inflate builds the
 * view tree and passes its root to bind. bind finds each child in order and constructs the binding
 * only when all four exist; otherwise it throws a NullPointerException naming the first id that
 * was not found.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.StatusBar;

public final class ActivityBuyDiscountVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBuyDiscountVouchers;

  @NonNull
  public final StatusBar sbBuyDiscountVoucher;

  @NonNull
  public final SwipeRefreshLayout srlBuyDiscountVouchers;

  @NonNull
  public final Toolbar toolbarBuyDiscountVoucher;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityBuyDiscountVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBuyDiscountVouchers, @NonNull StatusBar sbBuyDiscountVoucher,
      @NonNull SwipeRefreshLayout srlBuyDiscountVouchers,
      @NonNull Toolbar toolbarBuyDiscountVoucher) {
    this.rootView = rootView;
    this.rvBuyDiscountVouchers = rvBuyDiscountVouchers;
    this.sbBuyDiscountVoucher = sbBuyDiscountVoucher;
    this.srlBuyDiscountVouchers = srlBuyDiscountVouchers;
    this.toolbarBuyDiscountVoucher = toolbarBuyDiscountVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyDiscountVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyDiscountVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, so the binding's root is
    // always the inflated LinearLayout, not parent.
    View root = inflater.inflate(R.layout.activity_buy_discount_voucher, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyDiscountVoucherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which id gets reported. If both the status bar and the toolbar
      // are missing, id still holds R.id.sb_buy_discount_voucher when the block is left, so only
      // that id is named.
      id = R.id.rv_buy_discount_vouchers;
      RecyclerView rvBuyDiscountVouchers = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyDiscountVouchers == null) {
        break missingId;
      }

      id = R.id.sb_buy_discount_voucher;
      StatusBar sbBuyDiscountVoucher = ViewBindings.findChildViewById(rootView, id);
      if (sbBuyDiscountVoucher == null) {
        break missingId;
      }

      id = R.id.srl_buy_discount_vouchers;
      SwipeRefreshLayout srlBuyDiscountVouchers = ViewBindings.findChildViewById(rootView, id);
      if (srlBuyDiscountVouchers == null) {
        break missingId;
      }

      id = R.id.toolbar_buy_discount_voucher;
      Toolbar toolbarBuyDiscountVoucher = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBuyDiscountVoucher == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast requires the layout's top element to
      // be a LinearLayout.
      return new ActivityBuyDiscountVoucherBinding((LinearLayout) rootView, rvBuyDiscountVouchers,
          sbBuyDiscountVoucher, srlBuyDiscountVouchers, toolbarBuyDiscountVoucher);
    }
    // Builds the message from the last id tried, which is always the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
