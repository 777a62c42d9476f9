/*
 * Inflates or wraps the dialog_available_discount_vouchers layout and exposes its root and five
 * child views as typed fields. Both inflate overloads end in bind. bind looks up each child by id
 * in a fixed order and either builds the binding from all of them or throws, naming the first id
 * not found. The root must be a ConstraintLayout, because bind casts it.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

/**
 * Typed handles to the views of dialog_available_discount_vouchers. Every field is non-null
 * because bind refuses to build an instance if any view is absent.
 */
public final class DialogAvailableDiscountVouchersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDialogAvailableDiscount;

  @NonNull
  public final I18nTextView tvDialogAvailableDiscountApply;

  @NonNull
  public final I18nTextView tvDialogAvailableDiscountNoRedeemAny;

  @NonNull
  public final I18nTextView tvDialogAvailableDiscountNumSelected;

  @NonNull
  public final I18nTextView tvDialogAvailableDiscountTitle;

  private DialogAvailableDiscountVouchersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDialogAvailableDiscount,
      @NonNull I18nTextView tvDialogAvailableDiscountApply,
      @NonNull I18nTextView tvDialogAvailableDiscountNoRedeemAny,
      @NonNull I18nTextView tvDialogAvailableDiscountNumSelected,
      @NonNull I18nTextView tvDialogAvailableDiscountTitle) {
    this.rootView = rootView;
    this.rvDialogAvailableDiscount = rvDialogAvailableDiscount;
    this.tvDialogAvailableDiscountApply = tvDialogAvailableDiscountApply;
    this.tvDialogAvailableDiscountNoRedeemAny = tvDialogAvailableDiscountNoRedeemAny;
    this.tvDialogAvailableDiscountNumSelected = tvDialogAvailableDiscountNumSelected;
    this.tvDialogAvailableDiscountTitle = tvDialogAvailableDiscountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvailableDiscountVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvailableDiscountVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and the view is added by hand, so bind gets the layout root
    // rather than the parent. With attachToParent true, the parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_available_discount_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvailableDiscountVouchersBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it holds the id that was not found. If only the title
    // is absent, all four earlier checks pass and id ends as
    // R.id.tv_dialog_available_discount_title.
    int id;
    // The labeled block lets every failed lookup jump straight to the error code below it,
    // skipping the constructor.
    missingId: {
      id = R.id.rv_dialog_available_discount;
      RecyclerView rvDialogAvailableDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogAvailableDiscount == null) {
        break missingId;
      }

      id = R.id.tv_dialog_available_discount_apply;
      I18nTextView tvDialogAvailableDiscountApply = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAvailableDiscountApply == null) {
        break missingId;
      }

      id = R.id.tv_dialog_available_discount_no_redeem_any;
      I18nTextView tvDialogAvailableDiscountNoRedeemAny =
          ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAvailableDiscountNoRedeemAny == null) {
        break missingId;
      }

      id = R.id.tv_dialog_available_discount_num_selected;
      I18nTextView tvDialogAvailableDiscountNumSelected =
          ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAvailableDiscountNumSelected == null) {
        break missingId;
      }

      id = R.id.tv_dialog_available_discount_title;
      I18nTextView tvDialogAvailableDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAvailableDiscountTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogAvailableDiscountVouchersBinding((ConstraintLayout) rootView,
          rvDialogAvailableDiscount, tvDialogAvailableDiscountApply,
          tvDialogAvailableDiscountNoRedeemAny, tvDialogAvailableDiscountNumSelected,
          tvDialogAvailableDiscountTitle);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
