/*
 * Binds the six required views of the dialog_fragment_discount_code layout, whose root is a
 * ConstraintLayout, to typed public fields. Control flows from inflate to bind to the private
 * constructor: inflate creates the view tree, bind finds each child by id and throws on the first
 * one absent, and the constructor stores the results. Callers read the fields directly and use
 * getRoot for the tree itself.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nEditText;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class DialogFragmentDiscountCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, which matches the cast made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final I18nTextView dialogDiscountButtonAccept;

  @NonNull
  public final AppCompatImageView dialogDiscountCodeImageStar;

  /**
   * An I18nEditText, the only input field among these views; the others are texts, an image and a
   * plain View.
   */
  @NonNull
  public final I18nEditText dialogDiscountInputDiscountCode;

  @NonNull
  public final I18nTextView dialogDiscountTextIntroducirTicketDescuento;

  @NonNull
  public final I18nTextView dialogDiscountTextPercent;

  @NonNull
  public final View dialogDiscountUnderlineDiscountTicket;

  private DialogFragmentDiscountCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull I18nTextView dialogDiscountButtonAccept,
      @NonNull AppCompatImageView dialogDiscountCodeImageStar,
      @NonNull I18nEditText dialogDiscountInputDiscountCode,
      @NonNull I18nTextView dialogDiscountTextIntroducirTicketDescuento,
      @NonNull I18nTextView dialogDiscountTextPercent,
      @NonNull View dialogDiscountUnderlineDiscountTicket) {
    this.rootView = rootView;
    this.dialogDiscountButtonAccept = dialogDiscountButtonAccept;
    this.dialogDiscountCodeImageStar = dialogDiscountCodeImageStar;
    this.dialogDiscountInputDiscountCode = dialogDiscountInputDiscountCode;
    this.dialogDiscountTextIntroducirTicketDescuento = dialogDiscountTextIntroducirTicketDescuento;
    this.dialogDiscountTextPercent = dialogDiscountTextPercent;
    this.dialogDiscountUnderlineDiscountTicket = dialogDiscountUnderlineDiscountTicket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDiscountCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without layout params from any container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDiscountCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent and bind would
    // search the wrong tree, so attaching is done after inflation instead.
    View root = inflater.inflate(R.layout.dialog_fragment_discount_code, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDiscountCodeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported below.
    int id;
    missingId: {
      // Each lookup first stores its id so the shared failure path after the block can report it.
      // For example, if only the percent text is absent, the first four lookups succeed, the fifth
      // breaks, the sixth is skipped, and id holds R.id.dialog_discount_text_percent.
      id = R.id.dialog_discount_button_accept;
      I18nTextView dialogDiscountButtonAccept = ViewBindings.findChildViewById(rootView, id);
      if (dialogDiscountButtonAccept == null) {
        break missingId;
      }

      id = R.id.dialog_discount_code_image_star;
      AppCompatImageView dialogDiscountCodeImageStar = ViewBindings.findChildViewById(rootView, id);
      if (dialogDiscountCodeImageStar == null) {
        break missingId;
      }

      id = R.id.dialog_discount_input_discount_code;
      I18nEditText dialogDiscountInputDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (dialogDiscountInputDiscountCode == null) {
        break missingId;
      }

      id = R.id.dialog_discount_text_introducir_ticket_descuento;
      I18nTextView dialogDiscountTextIntroducirTicketDescuento = ViewBindings.findChildViewById(rootView, id);
      if (dialogDiscountTextIntroducirTicketDescuento == null) {
        break missingId;
      }

      id = R.id.dialog_discount_text_percent;
      I18nTextView dialogDiscountTextPercent = ViewBindings.findChildViewById(rootView, id);
      if (dialogDiscountTextPercent == null) {
        break missingId;
      }

      id = R.id.dialog_discount_underline_discount_ticket;
      View dialogDiscountUnderlineDiscountTicket = ViewBindings.findChildViewById(rootView, id);
      if (dialogDiscountUnderlineDiscountTicket == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogFragmentDiscountCodeBinding((ConstraintLayout) rootView,
          dialogDiscountButtonAccept, dialogDiscountCodeImageStar, dialogDiscountInputDiscountCode,
          dialogDiscountTextIntroducirTicketDescuento, dialogDiscountTextPercent,
          dialogDiscountUnderlineDiscountTicket);
    }
    // Converts the int id to its resource name for the message; the exception type is
    // NullPointerException even though the cause is an absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
