/*
 * Binds the views of the fragment_electric_charge_map_points layout to typed fields so callers can
 * reach them without repeated lookups. Both inflate methods build the view tree from that layout
 * and hand its root to bind. bind looks up twelve child views by id and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it passes the root and every
 * found view to the private constructor, so each field is set once and is non-null, and getRoot
 * returns the same root that bind received.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class FragmentElectricChargeMapPointsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field here is set once by the constructor from a lookup in bind, so it holds
   * a non-null view for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clFrgmMapElectricChargeCard;

  @NonNull
  public final FrameLayout flMapElectricChargeMap;

  @NonNull
  public final Guideline guidelineFrgmMapElectric;

  @NonNull
  public final ImageView imgFrgmMapElectricChargeCardMap;

  @NonNull
  public final AppCompatImageView imgFrgmMapElectricChargeCardPin;

  @NonNull
  public final ImageView imgMapElectricChargeMyLocation;

  @NonNull
  public final RecyclerView lvFrgmMapElectricChargeCardSocketTypes;

  @NonNull
  public final I18nTextView tvFrgmMapElectricChargeCardAvailability;

  @NonNull
  public final I18nTextView tvFrgmMapElectricChargeCardDistance;

  @NonNull
  public final I18nTextView tvFrgmMapElectricChargeCardSocketType;

  @NonNull
  public final I18nTextView tvFrgmMapElectricChargeCardSocketTypes;

  @NonNull
  public final I18nTextView tvFrgmMapElectricChargeCardTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentElectricChargeMapPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFrgmMapElectricChargeCard,
      @NonNull FrameLayout flMapElectricChargeMap, @NonNull Guideline guidelineFrgmMapElectric,
      @NonNull ImageView imgFrgmMapElectricChargeCardMap,
      @NonNull AppCompatImageView imgFrgmMapElectricChargeCardPin,
      @NonNull ImageView imgMapElectricChargeMyLocation,
      @NonNull RecyclerView lvFrgmMapElectricChargeCardSocketTypes,
      @NonNull I18nTextView tvFrgmMapElectricChargeCardAvailability,
      @NonNull I18nTextView tvFrgmMapElectricChargeCardDistance,
      @NonNull I18nTextView tvFrgmMapElectricChargeCardSocketType,
      @NonNull I18nTextView tvFrgmMapElectricChargeCardSocketTypes,
      @NonNull I18nTextView tvFrgmMapElectricChargeCardTitle) {
    this.rootView = rootView;
    this.clFrgmMapElectricChargeCard = clFrgmMapElectricChargeCard;
    this.flMapElectricChargeMap = flMapElectricChargeMap;
    this.guidelineFrgmMapElectric = guidelineFrgmMapElectric;
    this.imgFrgmMapElectricChargeCardMap = imgFrgmMapElectricChargeCardMap;
    this.imgFrgmMapElectricChargeCardPin = imgFrgmMapElectricChargeCardPin;
    this.imgMapElectricChargeMyLocation = imgMapElectricChargeMyLocation;
    this.lvFrgmMapElectricChargeCardSocketTypes = lvFrgmMapElectricChargeCardSocketTypes;
    this.tvFrgmMapElectricChargeCardAvailability = tvFrgmMapElectricChargeCardAvailability;
    this.tvFrgmMapElectricChargeCardDistance = tvFrgmMapElectricChargeCardDistance;
    this.tvFrgmMapElectricChargeCardSocketType = tvFrgmMapElectricChargeCardSocketType;
    this.tvFrgmMapElectricChargeCardSocketTypes = tvFrgmMapElectricChargeCardSocketTypes;
    this.tvFrgmMapElectricChargeCardTitle = tvFrgmMapElectricChargeCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, so after an attach through inflate the caller sees
    // the same instance the parent holds.
    return rootView;
  }

  @NonNull
  public static FragmentElectricChargeMapPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container and the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElectricChargeMapPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater builds layout params from the
    // parent's type but does not add the view; attaching is the separate step below.
    View root = inflater.inflate(R.layout.fragment_electric_charge_map_points, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twelve ids in a fixed order and reports only the first that is missing. For
   * example, if both fl_map_electric_charge_map and guideline_frgm_map_electric are absent, the
   * second check breaks out and the message names fl_map_electric_charge_map, so the third check
   * never runs.
   */
  @NonNull
  public static FragmentElectricChargeMapPointsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // id is assigned before each lookup, so it still names the view being sought when a break
      // happens.
      id = R.id.cl_frgm_map_electric_charge_card;
      ConstraintLayout clFrgmMapElectricChargeCard = ViewBindings.findChildViewById(rootView, id);
      if (clFrgmMapElectricChargeCard == null) {
        break missingId;
      }

      id = R.id.fl_map_electric_charge_map;
      FrameLayout flMapElectricChargeMap = ViewBindings.findChildViewById(rootView, id);
      if (flMapElectricChargeMap == null) {
        break missingId;
      }

      id = R.id.guideline_frgm_map_electric;
      // A Guideline must still be present under this id, or bind fails like any other missing
      // view.
      Guideline guidelineFrgmMapElectric = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFrgmMapElectric == null) {
        break missingId;
      }

      id = R.id.img_frgm_map_electric_charge_card_map;
      ImageView imgFrgmMapElectricChargeCardMap = ViewBindings.findChildViewById(rootView, id);
      if (imgFrgmMapElectricChargeCardMap == null) {
        break missingId;
      }

      id = R.id.img_frgm_map_electric_charge_card_pin;
      // This one is requested as AppCompatImageView while the other images use ImageView; the
      // declared type must match the layout element or this assignment throws ClassCastException.
      AppCompatImageView imgFrgmMapElectricChargeCardPin = ViewBindings.findChildViewById(rootView, id);
      if (imgFrgmMapElectricChargeCardPin == null) {
        break missingId;
      }

      id = R.id.img_map_electric_charge_my_location;
      ImageView imgMapElectricChargeMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgMapElectricChargeMyLocation == null) {
        break missingId;
      }

      id = R.id.lv_frgm_map_electric_charge_card_socket_types;
      RecyclerView lvFrgmMapElectricChargeCardSocketTypes = ViewBindings.findChildViewById(rootView, id);
      if (lvFrgmMapElectricChargeCardSocketTypes == null) {
        break missingId;
      }

      id = R.id.tv_frgm_map_electric_charge_card_availability;
      I18nTextView tvFrgmMapElectricChargeCardAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvFrgmMapElectricChargeCardAvailability == null) {
        break missingId;
      }

      id = R.id.tv_frgm_map_electric_charge_card_distance;
      I18nTextView tvFrgmMapElectricChargeCardDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvFrgmMapElectricChargeCardDistance == null) {
        break missingId;
      }

      id = R.id.tv_frgm_map_electric_charge_card_socket_type;
      I18nTextView tvFrgmMapElectricChargeCardSocketType = ViewBindings.findChildViewById(rootView, id);
      if (tvFrgmMapElectricChargeCardSocketType == null) {
        break missingId;
      }

      id = R.id.tv_frgm_map_electric_charge_card_socket_types;
      I18nTextView tvFrgmMapElectricChargeCardSocketTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvFrgmMapElectricChargeCardSocketTypes == null) {
        break missingId;
      }

      id = R.id.tv_frgm_map_electric_charge_card_title;
      I18nTextView tvFrgmMapElectricChargeCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFrgmMapElectricChargeCardTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all twelve lookups pass, so a root
      // of another type throws ClassCastException at this point.
      return new FragmentElectricChargeMapPointsBinding((ConstraintLayout) rootView,
          clFrgmMapElectricChargeCard, flMapElectricChargeMap, guidelineFrgmMapElectric,
          imgFrgmMapElectricChargeCardMap, imgFrgmMapElectricChargeCardPin,
          imgMapElectricChargeMyLocation, lvFrgmMapElectricChargeCardSocketTypes,
          tvFrgmMapElectricChargeCardAvailability, tvFrgmMapElectricChargeCardDistance,
          tvFrgmMapElectricChargeCardSocketType, tvFrgmMapElectricChargeCardSocketTypes,
          tvFrgmMapElectricChargeCardTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // No other exception type signals a missing view, so a caller that wants to handle this case
    // must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
