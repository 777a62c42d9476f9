/*
 * Wraps an inflated activity_underground_parking_details layout and exposes each of its eighteen
 * required child views as a typed, non-null field, so callers need no repeated lookups or casts.
 * Either inflate overload turns the layout resource into a view tree and passes its root to bind.
 * bind looks up the child IDs in a fixed order and calls the private constructor only when every
 * lookup has found a view. The first absent ID aborts bind with a NullPointerException that names
 * that resource, so a partly filled binding is never returned. getRoot hands back the
 * ConstraintLayout the binding was built from.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.BackgroundView;
import com.zenmeren.moviltik.custom.views.I18nTextView;
import com.zenmeren.moviltik.custom.views.MoviltikTableListView;
import com.zenmeren.moviltik.custom.views.StatusBar;

public final class ActivityUndergroundParkingDetailsBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached only through getRoot; it is the same object bind
   * received, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once by the constructor, which only bind calls after
   * each lookup returned non-null, so none of them is null on a built binding.
   */
  @NonNull
  public final BackgroundView undergroundParkingDetailsButtonRouteToParking;

  @NonNull
  public final I18nTextView undergroundParkingDetailsButtonShowMoreBonos;

  /**
   * A ConstraintLayout Group draws nothing itself; a visibility change on it is applied to every
   * view it references, so those views are shown or hidden together.
   */
  @NonNull
  public final Group undergroundParkingDetailsButtonShowMoreBonosGroup;

  @NonNull
  public final ImageView undergroundParkingDetailsImageChevron;

  @NonNull
  public final ImageView undergroundParkingDetailsImageHeaderBackground;

  @NonNull
  public final ImageView undergroundParkingDetailsImageParkingAvailability;

  @NonNull
  public final ImageView undergroundParkingDetailsImageRouteDiamond;

  @NonNull
  public final Space undergroundParkingDetailsSpaceBottomHeader;

  @NonNull
  public final Space undergroundParkingDetailsSpaceTopHeader;

  @NonNull
  public final StatusBar undergroundParkingDetailsStatusbar;

  @NonNull
  public final MoviltikTableListView undergroundParkingDetailsTableBonos;

  @NonNull
  public final I18nTextView undergroundParkingDetailsTextBonosDisponibles;

  @NonNull
  public final I18nTextView undergroundParkingDetailsTextComoLlegar;

  @NonNull
  public final I18nTextView undergroundParkingDetailsTextName;

  @NonNull
  public final I18nTextView undergroundParkingDetailsTextPlace;

  @NonNull
  public final Toolbar undergroundParkingDetailsToolbar;

  @NonNull
  public final WebView undergroundParkingDetailsWebview;

  @NonNull
  public final I18nTextView undergroundParkingTextNoBonosAvailable;

  /**
   * Private, so instances come only from bind or the inflate overloads, which keeps the
   * all-views-present rule; the arguments are stored as given, with no copying or checks.
   */
  private ActivityUndergroundParkingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView undergroundParkingDetailsButtonRouteToParking,
      @NonNull I18nTextView undergroundParkingDetailsButtonShowMoreBonos,
      @NonNull Group undergroundParkingDetailsButtonShowMoreBonosGroup,
      @NonNull ImageView undergroundParkingDetailsImageChevron,
      @NonNull ImageView undergroundParkingDetailsImageHeaderBackground,
      @NonNull ImageView undergroundParkingDetailsImageParkingAvailability,
      @NonNull ImageView undergroundParkingDetailsImageRouteDiamond,
      @NonNull Space undergroundParkingDetailsSpaceBottomHeader,
      @NonNull Space undergroundParkingDetailsSpaceTopHeader,
      @NonNull StatusBar undergroundParkingDetailsStatusbar,
      @NonNull MoviltikTableListView undergroundParkingDetailsTableBonos,
      @NonNull I18nTextView undergroundParkingDetailsTextBonosDisponibles,
      @NonNull I18nTextView undergroundParkingDetailsTextComoLlegar,
      @NonNull I18nTextView undergroundParkingDetailsTextName,
      @NonNull I18nTextView undergroundParkingDetailsTextPlace,
      @NonNull Toolbar undergroundParkingDetailsToolbar,
      @NonNull WebView undergroundParkingDetailsWebview,
      @NonNull I18nTextView undergroundParkingTextNoBonosAvailable) {
    this.rootView = rootView;
    this.undergroundParkingDetailsButtonRouteToParking = undergroundParkingDetailsButtonRouteToParking;
    this.undergroundParkingDetailsButtonShowMoreBonos = undergroundParkingDetailsButtonShowMoreBonos;
    this.undergroundParkingDetailsButtonShowMoreBonosGroup = undergroundParkingDetailsButtonShowMoreBonosGroup;
    this.undergroundParkingDetailsImageChevron = undergroundParkingDetailsImageChevron;
    this.undergroundParkingDetailsImageHeaderBackground = undergroundParkingDetailsImageHeaderBackground;
    this.undergroundParkingDetailsImageParkingAvailability = undergroundParkingDetailsImageParkingAvailability;
    this.undergroundParkingDetailsImageRouteDiamond = undergroundParkingDetailsImageRouteDiamond;
    this.undergroundParkingDetailsSpaceBottomHeader = undergroundParkingDetailsSpaceBottomHeader;
    this.undergroundParkingDetailsSpaceTopHeader = undergroundParkingDetailsSpaceTopHeader;
    this.undergroundParkingDetailsStatusbar = undergroundParkingDetailsStatusbar;
    this.undergroundParkingDetailsTableBonos = undergroundParkingDetailsTableBonos;
    this.undergroundParkingDetailsTextBonosDisponibles = undergroundParkingDetailsTextBonosDisponibles;
    this.undergroundParkingDetailsTextComoLlegar = undergroundParkingDetailsTextComoLlegar;
    this.undergroundParkingDetailsTextName = undergroundParkingDetailsTextName;
    this.undergroundParkingDetailsTextPlace = undergroundParkingDetailsTextPlace;
    this.undergroundParkingDetailsToolbar = undergroundParkingDetailsToolbar;
    this.undergroundParkingDetailsWebview = undergroundParkingDetailsWebview;
    this.undergroundParkingTextNoBonosAvailable = undergroundParkingTextNoBonosAvailable;
  }

  /**
   * Returns the stored root on every call, with no lookup or allocation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the top element's layout_* attributes get no parent-derived
   * LayoutParams, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityUndergroundParkingDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with a null parent reaches
   * parent.addView and throws NullPointerException.
   */
  @NonNull
  public static ActivityUndergroundParkingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams for the root
    // from parent while skipping attachment, so the call returns the layout's own top view, which
    // bind needs, rather than parent.
    View root = inflater.inflate(R.layout.activity_underground_parking_details, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if a required view is missing, the root is already a
      // child of parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that has these IDs, not only one made by inflate; the lookups search
   * below rootView, and rootView itself must be a ConstraintLayout or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityUndergroundParkingDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the resource ID of
    // the lookup that failed and can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and falling through to
    // the throw below; the block cannot finish normally because it ends in a return.
    missingId: {
      // Lookups run in field order and only the first missing view is reported: if both the
      // chevron image and the webview are absent, bind stops at
      // underground_parking_details_image_chevron and never checks the webview.
      id = R.id.underground_parking_details_button_route_to_parking;
      // findChildViewById is generic, so this assignment casts its result to BackgroundView; a
      // view that has this ID but is of another class fails here with ClassCastException instead
      // of the missing-ID exception.
      BackgroundView undergroundParkingDetailsButtonRouteToParking = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingDetailsButtonRouteToParking == null) {
        break missingId;
      }

      id = R.id.underground_parking_details_button_show_more_bonos;
      I18nTextView undergroundParkingDetailsButtonShowMoreBonos = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingDetailsButtonShowMoreBonos == null) {
        break missingId;
      }

      id = R.id.underground_parking_details_button_show_more_bonos_group;
      Group undergroundParkingDetailsButtonShowMoreBonosGroup = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingDetailsButtonShowMoreBonosGroup == null) {
        break missingId;
      }

      id = R.id.underground_parking_details_image_chevron;
      ImageView undergroundParkingDetailsImageChevron = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingDetailsImageChevron == null) {
        break missingId;
      }

      id = R.id.underground_parking_details_image_header_background;
      ImageView undergroundParkingDetailsImageHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingDetailsImageHeaderBackground == null) {
        break missingId;
      }

      id = R.id.underground_parking_details_image_parking_availability;
      ImageView undergroundParkingDetailsImageParkingAvailability = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingDetailsImageParkingAvailability == null) {
        break missingId;
      }

      id = R.id.underground_parking_details_image_route_diamond;
      ImageView undergroundParkingDetailsImageRouteDiamond = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingDetailsImageRouteDiamond == null) {
        break missingId;
      }

      id = R.id.underground_parking_details_space_bottom_header;
      Space undergroundParkingDetailsSpaceBottomHeader = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingDetailsSpaceBottomHeader == null) {
        break missingId;
      }

      id = R.id.underground_parking_details_space_top_header;
      Space undergroundParkingDetailsSpaceTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingDetailsSpaceTopHeader == null) {
        break missingId;
      }

      id = R.id.underground_parking_details_statusbar;
      StatusBar undergroundParkingDetailsStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingDetailsStatusbar == null) {
        break missingId;
      }

      id = R.id.underground_parking_details_table_bonos;
      MoviltikTableListView undergroundParkingDetailsTableBonos = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingDetailsTableBonos == null) {
        break missingId;
      }

      id = R.id.underground_parking_details_text_bonos_disponibles;
      I18nTextView undergroundParkingDetailsTextBonosDisponibles = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingDetailsTextBonosDisponibles == null) {
        break missingId;
      }

      id = R.id.underground_parking_details_text_como_llegar;
      I18nTextView undergroundParkingDetailsTextComoLlegar = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingDetailsTextComoLlegar == null) {
        break missingId;
      }

      id = R.id.underground_parking_details_text_name;
      I18nTextView undergroundParkingDetailsTextName = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingDetailsTextName == null) {
        break missingId;
      }

      id = R.id.underground_parking_details_text_place;
      I18nTextView undergroundParkingDetailsTextPlace = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingDetailsTextPlace == null) {
        break missingId;
      }

      id = R.id.underground_parking_details_toolbar;
      Toolbar undergroundParkingDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.underground_parking_details_webview;
      WebView undergroundParkingDetailsWebview = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingDetailsWebview == null) {
        break missingId;
      }

      id = R.id.underground_parking_text_no_bonos_available;
      I18nTextView undergroundParkingTextNoBonosAvailable = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingTextNoBonosAvailable == null) {
        break missingId;
      }

      // The root is cast only here, after all eighteen lookups have succeeded. The argument order
      // must match the constructor's parameter order, because several parameters share a type: six
      // are I18nTextView, four ImageView and two Space. A swap among those would still compile but
      // would bind the wrong views.
      return new ActivityUndergroundParkingDetailsBinding((ConstraintLayout) rootView,
          undergroundParkingDetailsButtonRouteToParking, undergroundParkingDetailsButtonShowMoreBonos,
          undergroundParkingDetailsButtonShowMoreBonosGroup, undergroundParkingDetailsImageChevron,
          undergroundParkingDetailsImageHeaderBackground,
          undergroundParkingDetailsImageParkingAvailability,
          undergroundParkingDetailsImageRouteDiamond, undergroundParkingDetailsSpaceBottomHeader,
          undergroundParkingDetailsSpaceTopHeader, undergroundParkingDetailsStatusbar,
          undergroundParkingDetailsTableBonos, undergroundParkingDetailsTextBonosDisponibles,
          undergroundParkingDetailsTextComoLlegar, undergroundParkingDetailsTextName,
          undergroundParkingDetailsTextPlace, undergroundParkingDetailsToolbar,
          undergroundParkingDetailsWebview, undergroundParkingTextNoBonosAvailable);
    }
    // Reached only through a break; getResourceName turns the failing ID into a full name of the
    // form package:id/entry, so a missing toolbar gives a message ending in
    // id/underground_parking_details_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with absent views, and the message
    // carries the resource name of the first one not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
