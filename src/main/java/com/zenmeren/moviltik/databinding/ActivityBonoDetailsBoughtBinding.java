/*
 * Typed holder for the bought-bono details layout: a ConstraintLayout root with a header
 * background, a barrier, a bottom spacer, a toolbar, and several I18nTextView and ImageView
 * children. inflate creates the tree and passes it to bind. bind resolves each of the twenty-one
 * ids in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * Because of that check, every public field of a returned instance is non-null, and the views can
 * be read directly from the fields.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class ActivityBonoDetailsBoughtBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bonoDetailsBoughtBackgroundHeader;

  /**
   * Found by id like any other child, although a Barrier is a ConstraintLayout helper that
   * positions itself from the views it references.
   */
  @NonNull
  public final Barrier bonoDetailsBoughtBarrierButtonsBottom;

  /**
   * As with every field, the declared type must match the view the layout puts under this id, or
   * the implicit cast in bind throws a ClassCastException.
   */
  @NonNull
  public final I18nTextView bonoDetailsBoughtButtonArchiveExpiredBono;

  @NonNull
  public final I18nTextView bonoDetailsBoughtButtonCancelSubscription;

  @NonNull
  public final I18nTextView bonoDetailsBoughtButtonReactivateSubscription;

  @NonNull
  public final I18nTextView bonoDetailsBoughtButtonRenewBono;

  @NonNull
  public final I18nTextView bonoDetailsBoughtButtonRenewExpiredBono;

  @NonNull
  public final ImageView bonoDetailsBoughtButtonShowMoreVehicles;

  /**
   * This is android.widget.Space, a different class from the androidx.legacy Space that StatusBar
   * extends.
   */
  @NonNull
  public final Space bonoDetailsBoughtHeaderSpaceBottom;

  @NonNull
  public final ImageView bonoDetailsBoughtImageCarWhite;

  /**
   * Fields ending in 2 come from ids ending in _2, for example
   * bono_details_bought_image_car_white_2.
   */
  @NonNull
  public final ImageView bonoDetailsBoughtImageCarWhite2;

  @NonNull
  public final ImageView bonoDetailsBoughtImageParkPin;

  @NonNull
  public final I18nTextView bonoDetailsBoughtTextBonoCarLicplate;

  @NonNull
  public final I18nTextView bonoDetailsBoughtTextBonoCarLicplate2;

  @NonNull
  public final I18nTextView bonoDetailsBoughtTextBonoFullDescription;

  @NonNull
  public final I18nTextView bonoDetailsBoughtTextBonoName;

  @NonNull
  public final I18nTextView bonoDetailsBoughtTextBonoParkingLocation;

  @NonNull
  public final I18nTextView bonoDetailsBoughtTextBonoParkingName;

  @NonNull
  public final I18nTextView bonoDetailsBoughtTextBonoPrice;

  @NonNull
  public final I18nTextView bonoDetailsBoughtTextExpirationDate;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout must declare
   * the appcompat class for bind's cast to succeed.
   */
  @NonNull
  public final Toolbar bonoDetailsBoughtToolbar;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityBonoDetailsBoughtBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bonoDetailsBoughtBackgroundHeader,
      @NonNull Barrier bonoDetailsBoughtBarrierButtonsBottom,
      @NonNull I18nTextView bonoDetailsBoughtButtonArchiveExpiredBono,
      @NonNull I18nTextView bonoDetailsBoughtButtonCancelSubscription,
      @NonNull I18nTextView bonoDetailsBoughtButtonReactivateSubscription,
      @NonNull I18nTextView bonoDetailsBoughtButtonRenewBono,
      @NonNull I18nTextView bonoDetailsBoughtButtonRenewExpiredBono,
      @NonNull ImageView bonoDetailsBoughtButtonShowMoreVehicles,
      @NonNull Space bonoDetailsBoughtHeaderSpaceBottom,
      @NonNull ImageView bonoDetailsBoughtImageCarWhite,
      @NonNull ImageView bonoDetailsBoughtImageCarWhite2,
      @NonNull ImageView bonoDetailsBoughtImageParkPin,
      @NonNull I18nTextView bonoDetailsBoughtTextBonoCarLicplate,
      @NonNull I18nTextView bonoDetailsBoughtTextBonoCarLicplate2,
      @NonNull I18nTextView bonoDetailsBoughtTextBonoFullDescription,
      @NonNull I18nTextView bonoDetailsBoughtTextBonoName,
      @NonNull I18nTextView bonoDetailsBoughtTextBonoParkingLocation,
      @NonNull I18nTextView bonoDetailsBoughtTextBonoParkingName,
      @NonNull I18nTextView bonoDetailsBoughtTextBonoPrice,
      @NonNull I18nTextView bonoDetailsBoughtTextExpirationDate,
      @NonNull Toolbar bonoDetailsBoughtToolbar) {
    // Plain assignments with no checks, since bind has already confirmed that each argument is
    // non-null.
    this.rootView = rootView;
    this.bonoDetailsBoughtBackgroundHeader = bonoDetailsBoughtBackgroundHeader;
    this.bonoDetailsBoughtBarrierButtonsBottom = bonoDetailsBoughtBarrierButtonsBottom;
    this.bonoDetailsBoughtButtonArchiveExpiredBono = bonoDetailsBoughtButtonArchiveExpiredBono;
    this.bonoDetailsBoughtButtonCancelSubscription = bonoDetailsBoughtButtonCancelSubscription;
    this.bonoDetailsBoughtButtonReactivateSubscription = bonoDetailsBoughtButtonReactivateSubscription;
    this.bonoDetailsBoughtButtonRenewBono = bonoDetailsBoughtButtonRenewBono;
    this.bonoDetailsBoughtButtonRenewExpiredBono = bonoDetailsBoughtButtonRenewExpiredBono;
    this.bonoDetailsBoughtButtonShowMoreVehicles = bonoDetailsBoughtButtonShowMoreVehicles;
    this.bonoDetailsBoughtHeaderSpaceBottom = bonoDetailsBoughtHeaderSpaceBottom;
    this.bonoDetailsBoughtImageCarWhite = bonoDetailsBoughtImageCarWhite;
    this.bonoDetailsBoughtImageCarWhite2 = bonoDetailsBoughtImageCarWhite2;
    this.bonoDetailsBoughtImageParkPin = bonoDetailsBoughtImageParkPin;
    this.bonoDetailsBoughtTextBonoCarLicplate = bonoDetailsBoughtTextBonoCarLicplate;
    this.bonoDetailsBoughtTextBonoCarLicplate2 = bonoDetailsBoughtTextBonoCarLicplate2;
    this.bonoDetailsBoughtTextBonoFullDescription = bonoDetailsBoughtTextBonoFullDescription;
    this.bonoDetailsBoughtTextBonoName = bonoDetailsBoughtTextBonoName;
    this.bonoDetailsBoughtTextBonoParkingLocation = bonoDetailsBoughtTextBonoParkingLocation;
    this.bonoDetailsBoughtTextBonoParkingName = bonoDetailsBoughtTextBonoParkingName;
    this.bonoDetailsBoughtTextBonoPrice = bonoDetailsBoughtTextBonoPrice;
    this.bonoDetailsBoughtTextExpirationDate = bonoDetailsBoughtTextExpirationDate;
    this.bonoDetailsBoughtToolbar = bonoDetailsBoughtToolbar;
  }

  /**
   * Covariant override returning ConstraintLayout instead of View, so no cast is needed to use
   * ConstraintLayout APIs on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call; the binding holds no state other than these final
    // references.
    return rootView;
  }

  @NonNull
  public static ActivityBonoDetailsBoughtBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the new tree detached, and the inflater has
    // no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonoDetailsBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means the result is always the inflated root,
    // not the parent. parent must be non-null when attachToParent is true, or parent.addView
    // throws.
    View root = inflater.inflate(R.layout.activity_bono_details_bought, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All validation happens in bind, so both inflate overloads fail the same way when the layout
    // lacks a view.
    return bind(root);
  }

  @NonNull
  public static ActivityBonoDetailsBoughtBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The label lets any failed lookup jump past the constructor call to the exception, while id
    // keeps the resource id of the missing view.
    missingId: {
      id = R.id.bono_details_bought_background_header;
      // findChildViewById is generic, so each assignment implicitly casts to the variable's type;
      // a null result means no view with that id was found.
      View bonoDetailsBoughtBackgroundHeader = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBoughtBackgroundHeader == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are absent, only the first one is
      // reported.
      id = R.id.bono_details_bought_barrier_buttons_bottom;
      Barrier bonoDetailsBoughtBarrierButtonsBottom = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBoughtBarrierButtonsBottom == null) {
        break missingId;
      }

      id = R.id.bono_details_bought_button_archive_expired_bono;
      I18nTextView bonoDetailsBoughtButtonArchiveExpiredBono = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBoughtButtonArchiveExpiredBono == null) {
        break missingId;
      }

      id = R.id.bono_details_bought_button_cancel_subscription;
      I18nTextView bonoDetailsBoughtButtonCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBoughtButtonCancelSubscription == null) {
        break missingId;
      }

      id = R.id.bono_details_bought_button_reactivate_subscription;
      I18nTextView bonoDetailsBoughtButtonReactivateSubscription = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBoughtButtonReactivateSubscription == null) {
        break missingId;
      }

      id = R.id.bono_details_bought_button_renew_bono;
      I18nTextView bonoDetailsBoughtButtonRenewBono = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBoughtButtonRenewBono == null) {
        break missingId;
      }

      id = R.id.bono_details_bought_button_renew_expired_bono;
      I18nTextView bonoDetailsBoughtButtonRenewExpiredBono = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBoughtButtonRenewExpiredBono == null) {
        break missingId;
      }

      id = R.id.bono_details_bought_button_show_more_vehicles;
      ImageView bonoDetailsBoughtButtonShowMoreVehicles = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBoughtButtonShowMoreVehicles == null) {
        break missingId;
      }

      // The expected type here is android.widget.Space, so a view of another class under this id
      // fails the implicit cast instead of reaching the missing-view error.
      id = R.id.bono_details_bought_header_space_bottom;
      Space bonoDetailsBoughtHeaderSpaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBoughtHeaderSpaceBottom == null) {
        break missingId;
      }

      id = R.id.bono_details_bought_image_car_white;
      ImageView bonoDetailsBoughtImageCarWhite = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBoughtImageCarWhite == null) {
        break missingId;
      }

      id = R.id.bono_details_bought_image_car_white_2;
      ImageView bonoDetailsBoughtImageCarWhite2 = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBoughtImageCarWhite2 == null) {
        break missingId;
      }

      id = R.id.bono_details_bought_image_park_pin;
      ImageView bonoDetailsBoughtImageParkPin = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBoughtImageParkPin == null) {
        break missingId;
      }

      id = R.id.bono_details_bought_text_bono_car_licplate;
      I18nTextView bonoDetailsBoughtTextBonoCarLicplate = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBoughtTextBonoCarLicplate == null) {
        break missingId;
      }

      id = R.id.bono_details_bought_text_bono_car_licplate_2;
      I18nTextView bonoDetailsBoughtTextBonoCarLicplate2 = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBoughtTextBonoCarLicplate2 == null) {
        break missingId;
      }

      id = R.id.bono_details_bought_text_bono_full_description;
      I18nTextView bonoDetailsBoughtTextBonoFullDescription = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBoughtTextBonoFullDescription == null) {
        break missingId;
      }

      id = R.id.bono_details_bought_text_bono_name;
      I18nTextView bonoDetailsBoughtTextBonoName = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBoughtTextBonoName == null) {
        break missingId;
      }

      id = R.id.bono_details_bought_text_bono_parking_location;
      I18nTextView bonoDetailsBoughtTextBonoParkingLocation = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBoughtTextBonoParkingLocation == null) {
        break missingId;
      }

      id = R.id.bono_details_bought_text_bono_parking_name;
      I18nTextView bonoDetailsBoughtTextBonoParkingName = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBoughtTextBonoParkingName == null) {
        break missingId;
      }

      id = R.id.bono_details_bought_text_bono_price;
      I18nTextView bonoDetailsBoughtTextBonoPrice = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBoughtTextBonoPrice == null) {
        break missingId;
      }

      id = R.id.bono_details_bought_text_expiration_date;
      I18nTextView bonoDetailsBoughtTextExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBoughtTextExpirationDate == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all twenty-one views were present.
      id = R.id.bono_details_bought_toolbar;
      Toolbar bonoDetailsBoughtToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBoughtToolbar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws a ClassCastException rather than
      // the missing-view error.
      return new ActivityBonoDetailsBoughtBinding((ConstraintLayout) rootView,
          bonoDetailsBoughtBackgroundHeader, bonoDetailsBoughtBarrierButtonsBottom,
          bonoDetailsBoughtButtonArchiveExpiredBono, bonoDetailsBoughtButtonCancelSubscription,
          bonoDetailsBoughtButtonReactivateSubscription, bonoDetailsBoughtButtonRenewBono,
          bonoDetailsBoughtButtonRenewExpiredBono, bonoDetailsBoughtButtonShowMoreVehicles,
          bonoDetailsBoughtHeaderSpaceBottom, bonoDetailsBoughtImageCarWhite,
          bonoDetailsBoughtImageCarWhite2, bonoDetailsBoughtImageParkPin,
          bonoDetailsBoughtTextBonoCarLicplate, bonoDetailsBoughtTextBonoCarLicplate2,
          bonoDetailsBoughtTextBonoFullDescription, bonoDetailsBoughtTextBonoName,
          bonoDetailsBoughtTextBonoParkingLocation, bonoDetailsBoughtTextBonoParkingName,
          bonoDetailsBoughtTextBonoPrice, bonoDetailsBoughtTextExpirationDate,
          bonoDetailsBoughtToolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example
    // com.zenmeren.moviltik:id/bono_details_bought_toolbar, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
