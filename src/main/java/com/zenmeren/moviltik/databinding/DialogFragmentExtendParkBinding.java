/*
 * Collects the twelve required views of the dialog_fragment_extend_park layout into typed fields
 * on one object: two containers, a seek bar, a confirm button and a set of texts. inflate builds
 * the layout and hands the root to bind. bind resolves each id under that root in declaration
 * order and either constructs the binding or throws, naming the first id it could not find.
 * Because the constructor is private and reached only from bind, a binding never holds a null
 * view.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class DialogFragmentExtendParkBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout extendAreaPrice;

  @NonNull
  public final RelativeLayout extendAreaTariff;

  @NonNull
  public final TextView extendButtonConfirmarPago;

  /**
   * bind sets no range or listener on the seek bar; it is only looked up here.
   */
  @NonNull
  public final SeekBar extendSeekbar;

  @NonNull
  public final I18nTextView extendTextAdministrationFees;

  @NonNull
  public final TextView extendTextEndDate;

  @NonNull
  public final TextView extendTextMaximumMinutes;

  @NonNull
  public final TextView extendTextMinimalMinutes;

  @NonNull
  public final I18nTextView extendTextOriginalPrice;

  @NonNull
  public final TextView extendTextPrice;

  @NonNull
  public final I18nTextView extendTextPriceAsterisk;

  @NonNull
  public final TextView extendTextSeekbarTooltip;

  /**
   * Private; takes the root plus twelve views in the same order that bind finds them.
   */
  private DialogFragmentExtendParkBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout extendAreaPrice, @NonNull RelativeLayout extendAreaTariff,
      @NonNull TextView extendButtonConfirmarPago, @NonNull SeekBar extendSeekbar,
      @NonNull I18nTextView extendTextAdministrationFees, @NonNull TextView extendTextEndDate,
      @NonNull TextView extendTextMaximumMinutes, @NonNull TextView extendTextMinimalMinutes,
      @NonNull I18nTextView extendTextOriginalPrice, @NonNull TextView extendTextPrice,
      @NonNull I18nTextView extendTextPriceAsterisk, @NonNull TextView extendTextSeekbarTooltip) {
    this.rootView = rootView;
    this.extendAreaPrice = extendAreaPrice;
    this.extendAreaTariff = extendAreaTariff;
    this.extendButtonConfirmarPago = extendButtonConfirmarPago;
    this.extendSeekbar = extendSeekbar;
    this.extendTextAdministrationFees = extendTextAdministrationFees;
    this.extendTextEndDate = extendTextEndDate;
    this.extendTextMaximumMinutes = extendTextMaximumMinutes;
    this.extendTextMinimalMinutes = extendTextMinimalMinutes;
    this.extendTextOriginalPrice = extendTextOriginalPrice;
    this.extendTextPrice = extendTextPrice;
    this.extendTextPriceAsterisk = extendTextPriceAsterisk;
    this.extendTextSeekbarTooltip = extendTextSeekbarTooltip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentExtendParkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentExtendParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout root itself. With true, inflate
    // would return the parent and bind would look up ids under it.
    View root = inflater.inflate(R.layout.dialog_fragment_extend_park, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentExtendParkBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported below.
    int id;
    missingId: {
      // Storing id before each lookup lets the single failure path below report the view that
      // stopped the chain. For example, if the tariff area and the seek bar are both absent, the
      // second check breaks with id set to R.id.extend_area_tariff, and the seek bar is never
      // checked.
      id = R.id.extend_area_price;
      ConstraintLayout extendAreaPrice = ViewBindings.findChildViewById(rootView, id);
      if (extendAreaPrice == null) {
        break missingId;
      }

      id = R.id.extend_area_tariff;
      RelativeLayout extendAreaTariff = ViewBindings.findChildViewById(rootView, id);
      if (extendAreaTariff == null) {
        break missingId;
      }

      id = R.id.extend_button_confirmar_pago;
      TextView extendButtonConfirmarPago = ViewBindings.findChildViewById(rootView, id);
      if (extendButtonConfirmarPago == null) {
        break missingId;
      }

      // Lookups stop at the first null, so once an earlier view fails, later views such as the
      // texts below are not checked.
      id = R.id.extend_seekbar;
      SeekBar extendSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (extendSeekbar == null) {
        break missingId;
      }

      id = R.id.extend_text_administration_fees;
      I18nTextView extendTextAdministrationFees = ViewBindings.findChildViewById(rootView, id);
      if (extendTextAdministrationFees == null) {
        break missingId;
      }

      id = R.id.extend_text_end_date;
      TextView extendTextEndDate = ViewBindings.findChildViewById(rootView, id);
      if (extendTextEndDate == null) {
        break missingId;
      }

      id = R.id.extend_text_maximum_minutes;
      TextView extendTextMaximumMinutes = ViewBindings.findChildViewById(rootView, id);
      if (extendTextMaximumMinutes == null) {
        break missingId;
      }

      id = R.id.extend_text_minimal_minutes;
      TextView extendTextMinimalMinutes = ViewBindings.findChildViewById(rootView, id);
      if (extendTextMinimalMinutes == null) {
        break missingId;
      }

      id = R.id.extend_text_original_price;
      I18nTextView extendTextOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (extendTextOriginalPrice == null) {
        break missingId;
      }

      id = R.id.extend_text_price;
      TextView extendTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (extendTextPrice == null) {
        break missingId;
      }

      id = R.id.extend_text_price_asterisk;
      I18nTextView extendTextPriceAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (extendTextPriceAsterisk == null) {
        break missingId;
      }

      id = R.id.extend_text_seekbar_tooltip;
      TextView extendTextSeekbarTooltip = ViewBindings.findChildViewById(rootView, id);
      if (extendTextSeekbarTooltip == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new DialogFragmentExtendParkBinding((RelativeLayout) rootView, extendAreaPrice,
          extendAreaTariff, extendButtonConfirmarPago, extendSeekbar, extendTextAdministrationFees,
          extendTextEndDate, extendTextMaximumMinutes, extendTextMinimalMinutes,
          extendTextOriginalPrice, extendTextPrice, extendTextPriceAsterisk,
          extendTextSeekbarTooltip);
    }
    // Runs only after a break; the int id is resolved to its resource name so the thrown message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
