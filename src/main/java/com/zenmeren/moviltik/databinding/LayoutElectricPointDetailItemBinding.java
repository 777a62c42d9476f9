/*
 * Holds references to the children of layout_electric_point_detail_item, a ConstraintLayout row
 * with a guideline, two images, four text views and a separator view. The static methods form one
 * pipeline: inflate creates the hierarchy from the layout resource, and bind checks each expected
 * child and packs them into a holder whose fields never change. bind reports the first absent id
 * by name. Callers that already hold the inflated row can call bind directly and skip inflation.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class LayoutElectricPointDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline positions other views in the ConstraintLayout, and bind requires it like any
   * visible child.
   */
  @NonNull
  public final Guideline guidelineElectricPointDetailItem;

  @NonNull
  public final AppCompatImageView imgElectricPointDetailItemArrowRight;

  @NonNull
  public final ImageView imgElectricPointDetailItemSocketType;

  @NonNull
  public final I18nTextView tvElectricPointDetailItemAvailability;

  @NonNull
  public final I18nTextView tvElectricPointDetailItemConectorName;

  @NonNull
  public final I18nTextView tvElectricPointDetailItemName;

  @NonNull
  public final I18nTextView tvElectricPointDetailItemVolts;

  @NonNull
  public final View vElectricPointDetailSeparator;

  /**
   * Each argument is stored as given; bind is the only caller and checks each one first.
   */
  private LayoutElectricPointDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineElectricPointDetailItem,
      @NonNull AppCompatImageView imgElectricPointDetailItemArrowRight,
      @NonNull ImageView imgElectricPointDetailItemSocketType,
      @NonNull I18nTextView tvElectricPointDetailItemAvailability,
      @NonNull I18nTextView tvElectricPointDetailItemConectorName,
      @NonNull I18nTextView tvElectricPointDetailItemName,
      @NonNull I18nTextView tvElectricPointDetailItemVolts,
      @NonNull View vElectricPointDetailSeparator) {
    this.rootView = rootView;
    this.guidelineElectricPointDetailItem = guidelineElectricPointDetailItem;
    this.imgElectricPointDetailItemArrowRight = imgElectricPointDetailItemArrowRight;
    this.imgElectricPointDetailItemSocketType = imgElectricPointDetailItemSocketType;
    this.tvElectricPointDetailItemAvailability = tvElectricPointDetailItemAvailability;
    this.tvElectricPointDetailItemConectorName = tvElectricPointDetailItemConectorName;
    this.tvElectricPointDetailItemName = tvElectricPointDetailItemName;
    this.tvElectricPointDetailItemVolts = tvElectricPointDetailItemVolts;
    this.vElectricPointDetailSeparator = vElectricPointDetailSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutElectricPointDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attachment, so the root
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutElectricPointDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated ConstraintLayout; parent only
    // contributes layout params here.
    View root = inflater.inflate(R.layout.layout_electric_point_detail_item, parent, false);
    // The view is attached by hand so that root stays the row itself. This needs a non-null
    // parent: with attachToParent true and parent null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElectricPointDetailItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its id.
    int id;
    // The eight lookups run in field order, and when several children are absent only the earliest
    // in this sequence is reported. For example, if both the socket image and the volts text are
    // missing, the message names the socket image.
    missingId: {
      id = R.id.guideline_electric_point_detail_item;
      // If rootView is not a ViewGroup, findChildViewById finds nothing, so this first lookup
      // breaks out and the guideline id is reported.
      Guideline guidelineElectricPointDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (guidelineElectricPointDetailItem == null) {
        break missingId;
      }

      id = R.id.img_electric_point_detail_item_arrow_right;
      AppCompatImageView imgElectricPointDetailItemArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgElectricPointDetailItemArrowRight == null) {
        break missingId;
      }

      id = R.id.img_electric_point_detail_item_socket_type;
      ImageView imgElectricPointDetailItemSocketType = ViewBindings.findChildViewById(rootView, id);
      if (imgElectricPointDetailItemSocketType == null) {
        break missingId;
      }

      id = R.id.tv_electric_point_detail_item_availability;
      I18nTextView tvElectricPointDetailItemAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricPointDetailItemAvailability == null) {
        break missingId;
      }

      id = R.id.tv_electric_point_detail_item_conector_name;
      I18nTextView tvElectricPointDetailItemConectorName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricPointDetailItemConectorName == null) {
        break missingId;
      }

      id = R.id.tv_electric_point_detail_item_name;
      I18nTextView tvElectricPointDetailItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricPointDetailItemName == null) {
        break missingId;
      }

      id = R.id.tv_electric_point_detail_item_volts;
      I18nTextView tvElectricPointDetailItemVolts = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricPointDetailItemVolts == null) {
        break missingId;
      }

      id = R.id.v_electric_point_detail_separator;
      View vElectricPointDetailSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vElectricPointDetailSeparator == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check: a row whose root is another type throws
      // ClassCastException here, after all children were found.
      return new LayoutElectricPointDetailItemBinding((ConstraintLayout) rootView,
          guidelineElectricPointDetailItem, imgElectricPointDetailItemArrowRight,
          imgElectricPointDetailItemSocketType, tvElectricPointDetailItemAvailability,
          tvElectricPointDetailItemConectorName, tvElectricPointDetailItemName,
          tvElectricPointDetailItemVolts, vElectricPointDetailSeparator);
    }
    // getResourceName uses rootView's resources to turn the id into its full name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
