/*
 * Gives typed, final references to the thirteen child views of R.layout.activity_new_card, whose
 * root is a RelativeLayout holding five EditText fields, six TextViews and two ImageViews. Callers
 * get a binding in one of two ways: through one of the two inflate methods, both of which end in
 * bind, or by calling bind directly on a view tree that already exists. bind resolves every id
 * before it constructs the object, so a returned binding never holds a null view. The first absent
 * id stops construction with an exception that names that id.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

/**
 * Instances cannot change: every field is final and is set once by the private constructor, which
 * is called only from bind.
 */
public final class ActivityNewCardBinding implements ViewBinding {
  /**
   * This field is private and exposed through getRoot, which narrows the ViewBinding return type
   * to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView newCardButtonAceptar;

  @NonNull
  public final ImageView newCardButtonInfo;

  @NonNull
  public final ImageView newCardIconButtonCross;

  @NonNull
  public final EditText newCardInputCvv;

  @NonNull
  public final EditText newCardInputExpMonth;

  @NonNull
  public final EditText newCardInputExpYear;

  @NonNull
  public final EditText newCardInputNumeroTarjeta;

  @NonNull
  public final EditText newCardInputTitular;

  @NonNull
  public final TextView newCardTextLabelCvv;

  @NonNull
  public final TextView newCardTextLabelExp;

  @NonNull
  public final TextView newCardTextLabelNumeroTarjeta;

  @NonNull
  public final TextView newCardTextLabelTitular;

  @NonNull
  public final TextView newCardTextTitle;

  private ActivityNewCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView newCardButtonAceptar, @NonNull ImageView newCardButtonInfo,
      @NonNull ImageView newCardIconButtonCross, @NonNull EditText newCardInputCvv,
      @NonNull EditText newCardInputExpMonth, @NonNull EditText newCardInputExpYear,
      @NonNull EditText newCardInputNumeroTarjeta, @NonNull EditText newCardInputTitular,
      @NonNull TextView newCardTextLabelCvv, @NonNull TextView newCardTextLabelExp,
      @NonNull TextView newCardTextLabelNumeroTarjeta, @NonNull TextView newCardTextLabelTitular,
      @NonNull TextView newCardTextTitle) {
    this.rootView = rootView;
    this.newCardButtonAceptar = newCardButtonAceptar;
    this.newCardButtonInfo = newCardButtonInfo;
    this.newCardIconButtonCross = newCardIconButtonCross;
    this.newCardInputCvv = newCardInputCvv;
    this.newCardInputExpMonth = newCardInputExpMonth;
    this.newCardInputExpYear = newCardInputExpYear;
    this.newCardInputNumeroTarjeta = newCardInputNumeroTarjeta;
    this.newCardInputTitular = newCardInputTitular;
    this.newCardTextLabelCvv = newCardTextLabelCvv;
    this.newCardTextLabelExp = newCardTextLabelExp;
    this.newCardTextLabelNumeroTarjeta = newCardTextLabelNumeroTarjeta;
    this.newCardTextLabelTitular = newCardTextLabelTitular;
    this.newCardTextTitle = newCardTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This form has no parent, so the inflater has no container to build layout params for the root
   * from.
   */
  @NonNull
  public static ActivityNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView and a null parent fails there with a NullPointerException.
   */
  @NonNull
  public static ActivityNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means inflate always gets the inflated root
    // back. With true, the inflater would return the parent instead, and bind would search the
    // wrong tree.
    View root = inflater.inflate(R.layout.activity_new_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so both paths share the same
    // lookups and the same missing-id error.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stores the id about to be searched in id
   * before each lookup. The first null result leaves the labeled missingId block with id still
   * naming that view, so only the first absent view is reported even when several are missing. A
   * successful run returns from inside the block and never reaches the throw.
   */
  @NonNull
  public static ActivityNewCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.new_card_button_aceptar;
      // findChildViewById searches below rootView, and the result is cast to the declared type
      // when it is assigned. A view with the right id but another class therefore fails with
      // ClassCastException, not with the missing-id message.
      TextView newCardButtonAceptar = ViewBindings.findChildViewById(rootView, id);
      if (newCardButtonAceptar == null) {
        break missingId;
      }

      id = R.id.new_card_button_info;
      ImageView newCardButtonInfo = ViewBindings.findChildViewById(rootView, id);
      if (newCardButtonInfo == null) {
        break missingId;
      }

      id = R.id.new_card_icon_button_cross;
      ImageView newCardIconButtonCross = ViewBindings.findChildViewById(rootView, id);
      if (newCardIconButtonCross == null) {
        break missingId;
      }

      id = R.id.new_card_input_cvv;
      EditText newCardInputCvv = ViewBindings.findChildViewById(rootView, id);
      if (newCardInputCvv == null) {
        break missingId;
      }

      // For example, if the four views above are found but the expiry-month input is absent, the
      // break fires with id set to R.id.new_card_input_exp_month, and the later eight views are
      // never searched.
      id = R.id.new_card_input_exp_month;
      EditText newCardInputExpMonth = ViewBindings.findChildViewById(rootView, id);
      if (newCardInputExpMonth == null) {
        break missingId;
      }

      id = R.id.new_card_input_exp_year;
      EditText newCardInputExpYear = ViewBindings.findChildViewById(rootView, id);
      if (newCardInputExpYear == null) {
        break missingId;
      }

      id = R.id.new_card_input_numero_tarjeta;
      EditText newCardInputNumeroTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (newCardInputNumeroTarjeta == null) {
        break missingId;
      }

      id = R.id.new_card_input_titular;
      EditText newCardInputTitular = ViewBindings.findChildViewById(rootView, id);
      if (newCardInputTitular == null) {
        break missingId;
      }

      id = R.id.new_card_text_label_cvv;
      TextView newCardTextLabelCvv = ViewBindings.findChildViewById(rootView, id);
      if (newCardTextLabelCvv == null) {
        break missingId;
      }

      id = R.id.new_card_text_label_exp;
      TextView newCardTextLabelExp = ViewBindings.findChildViewById(rootView, id);
      if (newCardTextLabelExp == null) {
        break missingId;
      }

      id = R.id.new_card_text_label_numero_tarjeta;
      TextView newCardTextLabelNumeroTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (newCardTextLabelNumeroTarjeta == null) {
        break missingId;
      }

      id = R.id.new_card_text_label_titular;
      TextView newCardTextLabelTitular = ViewBindings.findChildViewById(rootView, id);
      if (newCardTextLabelTitular == null) {
        break missingId;
      }

      id = R.id.new_card_text_title;
      TextView newCardTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (newCardTextTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all thirteen lookups have already succeeded.
      return new ActivityNewCardBinding((RelativeLayout) rootView, newCardButtonAceptar,
          newCardButtonInfo, newCardIconButtonCross, newCardInputCvv, newCardInputExpMonth,
          newCardInputExpYear, newCardInputNumeroTarjeta, newCardInputTitular, newCardTextLabelCvv,
          newCardTextLabelExp, newCardTextLabelNumeroTarjeta, newCardTextLabelTitular,
          newCardTextTitle);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.zenmeren.moviltik:id/new_card_input_cvv".
    String missingId = rootView.getResources().getResourceName(id);
    // A plain NullPointerException is thrown, so code that wants to recover from a mismatched
    // layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
