/*
 * Inflates or binds the electric charge point detail layout and holds typed references to eleven
 * of its child views plus its ConstraintLayout root. Both inflate overloads end in bind, which
 * looks up each child id in a fixed order. bind either builds the object through the private
 * constructor or throws, naming the first id it could not find. Every field is final and set once,
 * so one binding describes one inflated view tree for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class ActivityElectricChargeMapPointDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the very view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgElectricPointDetailClose;

  @NonNull
  public final ImageView imgElectricPointDetailMap;

  @NonNull
  public final AppCompatImageView imgElectricPointDetailPin;

  /**
   * Only the RecyclerView reference is held here; no adapter or layout manager is set, so the
   * caller must attach them before items can appear.
   */
  @NonNull
  public final RecyclerView rvElectricPointDetailList;

  @NonNull
  public final I18nTextView tvElectricPointDetailPointDescription;

  @NonNull
  public final I18nTextView tvElectricPointDetailPointDistance;

  @NonNull
  public final I18nTextView tvElectricPointDetailPointHowToGet;

  @NonNull
  public final I18nTextView tvElectricPointDetailPointName;

  @NonNull
  public final I18nTextView tvElectricPointDetailPointSocketsListTitle;

  @NonNull
  public final I18nTextView tvElectricPointDetailTitle;

  @NonNull
  public final I18nTextView tvElectricPointDetailVerTarifas;

  /**
   * Private, so bind is the only way to create an instance; it stores the arguments without checks
   * because bind has already rejected every null lookup.
   */
  private ActivityElectricChargeMapPointDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgElectricPointDetailClose,
      @NonNull ImageView imgElectricPointDetailMap, @NonNull AppCompatImageView imgElectricPointDetailPin,
      @NonNull RecyclerView rvElectricPointDetailList,
      @NonNull I18nTextView tvElectricPointDetailPointDescription,
      @NonNull I18nTextView tvElectricPointDetailPointDistance,
      @NonNull I18nTextView tvElectricPointDetailPointHowToGet,
      @NonNull I18nTextView tvElectricPointDetailPointName,
      @NonNull I18nTextView tvElectricPointDetailPointSocketsListTitle,
      @NonNull I18nTextView tvElectricPointDetailTitle,
      @NonNull I18nTextView tvElectricPointDetailVerTarifas) {
    this.rootView = rootView;
    this.imgElectricPointDetailClose = imgElectricPointDetailClose;
    this.imgElectricPointDetailMap = imgElectricPointDetailMap;
    this.imgElectricPointDetailPin = imgElectricPointDetailPin;
    this.rvElectricPointDetailList = rvElectricPointDetailList;
    this.tvElectricPointDetailPointDescription = tvElectricPointDetailPointDescription;
    this.tvElectricPointDetailPointDistance = tvElectricPointDetailPointDistance;
    this.tvElectricPointDetailPointHowToGet = tvElectricPointDetailPointHowToGet;
    this.tvElectricPointDetailPointName = tvElectricPointDetailPointName;
    this.tvElectricPointDetailPointSocketsListTitle = tvElectricPointDetailPointSocketsListTitle;
    this.tvElectricPointDetailTitle = tvElectricPointDetailTitle;
    this.tvElectricPointDetailVerTarifas = tvElectricPointDetailVerTarifas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout rather than View, so callers get the concrete root type without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityElectricChargeMapPointDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; same as the
    // three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricChargeMapPointDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent is used only to build the root's
    // layout params; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_electric_charge_map_point_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing an id throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityElectricChargeMapPointDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on break, it names the view that was not
      // found; e.g. if the close icon exists but the map image does not, the block is left with id
      // equal to R.id.img_electric_point_detail_map.
      id = R.id.img_electric_point_detail_close;
      AppCompatImageView imgElectricPointDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (imgElectricPointDetailClose == null) {
        break missingId;
      }

      id = R.id.img_electric_point_detail_map;
      ImageView imgElectricPointDetailMap = ViewBindings.findChildViewById(rootView, id);
      if (imgElectricPointDetailMap == null) {
        break missingId;
      }

      id = R.id.img_electric_point_detail_pin;
      AppCompatImageView imgElectricPointDetailPin = ViewBindings.findChildViewById(rootView, id);
      if (imgElectricPointDetailPin == null) {
        break missingId;
      }

      id = R.id.rv_electric_point_detail_list;
      RecyclerView rvElectricPointDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rvElectricPointDetailList == null) {
        break missingId;
      }

      id = R.id.tv_electric_point_detail_point_description;
      I18nTextView tvElectricPointDetailPointDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricPointDetailPointDescription == null) {
        break missingId;
      }

      id = R.id.tv_electric_point_detail_point_distance;
      I18nTextView tvElectricPointDetailPointDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricPointDetailPointDistance == null) {
        break missingId;
      }

      id = R.id.tv_electric_point_detail_point_how_to_get;
      I18nTextView tvElectricPointDetailPointHowToGet = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricPointDetailPointHowToGet == null) {
        break missingId;
      }

      id = R.id.tv_electric_point_detail_point_name;
      I18nTextView tvElectricPointDetailPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricPointDetailPointName == null) {
        break missingId;
      }

      id = R.id.tv_electric_point_detail_point_sockets_list_title;
      I18nTextView tvElectricPointDetailPointSocketsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricPointDetailPointSocketsListTitle == null) {
        break missingId;
      }

      id = R.id.tv_electric_point_detail_title;
      I18nTextView tvElectricPointDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricPointDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_electric_point_detail_ver_tarifas;
      I18nTextView tvElectricPointDetailVerTarifas = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricPointDetailVerTarifas == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast still throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityElectricChargeMapPointDetailBinding((ConstraintLayout) rootView,
          imgElectricPointDetailClose, imgElectricPointDetailMap, imgElectricPointDetailPin,
          rvElectricPointDetailList, tvElectricPointDetailPointDescription,
          tvElectricPointDetailPointDistance, tvElectricPointDetailPointHowToGet,
          tvElectricPointDetailPointName, tvElectricPointDetailPointSocketsListTitle,
          tvElectricPointDetailTitle, tvElectricPointDetailVerTarifas);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing tariffs
    // label gives a message ending in
    // com.zenmeren.moviltik:id/tv_electric_point_detail_ver_tarifas.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException signals a layout lacking a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
