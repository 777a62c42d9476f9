/*
 * Binds the views of view_bono_expanded into a caller-supplied container. inflate adds the
 * layout's views to parent and binds parent, so getRoot returns that container. bind must find
 * fifteen children in a fixed order: a gradient image, a more-vehicles button, a button zone, five
 * further images, seven I18nTextView texts and a Space. The first child not found stops the lookup
 * and raises a NullPointerException naming its resource id. The binding is immutable once built.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class ViewBonoExpandedBinding implements ViewBinding {
  /**
   * When built through inflate, this is the caller's parent container, not a view inflated from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView viewBonoExpandedBackgroundGradient;

  @NonNull
  public final ImageView viewBonoExpandedButtonMoreVehicles;

  @NonNull
  public final View viewBonoExpandedButtonZone;

  @NonNull
  public final ImageView viewBonoExpandedImageBono;

  /**
   * This view and viewBonoExpandedImageMinicar2 have separate ids, image_minicar and
   * image_minicar_2, and are looked up independently.
   */
  @NonNull
  public final ImageView viewBonoExpandedImageMinicar;

  @NonNull
  public final ImageView viewBonoExpandedImageMinicar2;

  @NonNull
  public final ImageView viewBonoExpandedImageParkingPin;

  @NonNull
  public final I18nTextView viewBonoExpandedTextExpirationDate;

  /**
   * Paired with viewBonoExpandedTextLicplate2, whose id is text_licplate_2. Each is required on
   * its own.
   */
  @NonNull
  public final I18nTextView viewBonoExpandedTextLicplate;

  @NonNull
  public final I18nTextView viewBonoExpandedTextLicplate2;

  @NonNull
  public final I18nTextView viewBonoExpandedTextName;

  @NonNull
  public final I18nTextView viewBonoExpandedTextParkingLocation;

  @NonNull
  public final I18nTextView viewBonoExpandedTextParkingName;

  @NonNull
  public final I18nTextView viewBonoExpandedTextPrice;

  @NonNull
  public final Space viewBonoExpandedViewBound;

  /**
   * Several parameters share a type: five ImageViews and seven I18nTextViews. Their order must
   * match the call in bind exactly, because swapping two of the same type still compiles but binds
   * the wrong views.
   */
  private ViewBonoExpandedBinding(@NonNull View rootView,
      @NonNull AppCompatImageView viewBonoExpandedBackgroundGradient,
      @NonNull ImageView viewBonoExpandedButtonMoreVehicles, @NonNull View viewBonoExpandedButtonZone,
      @NonNull ImageView viewBonoExpandedImageBono, @NonNull ImageView viewBonoExpandedImageMinicar,
      @NonNull ImageView viewBonoExpandedImageMinicar2,
      @NonNull ImageView viewBonoExpandedImageParkingPin,
      @NonNull I18nTextView viewBonoExpandedTextExpirationDate,
      @NonNull I18nTextView viewBonoExpandedTextLicplate,
      @NonNull I18nTextView viewBonoExpandedTextLicplate2, @NonNull I18nTextView viewBonoExpandedTextName,
      @NonNull I18nTextView viewBonoExpandedTextParkingLocation,
      @NonNull I18nTextView viewBonoExpandedTextParkingName,
      @NonNull I18nTextView viewBonoExpandedTextPrice, @NonNull Space viewBonoExpandedViewBound) {
    this.rootView = rootView;
    this.viewBonoExpandedBackgroundGradient = viewBonoExpandedBackgroundGradient;
    this.viewBonoExpandedButtonMoreVehicles = viewBonoExpandedButtonMoreVehicles;
    this.viewBonoExpandedButtonZone = viewBonoExpandedButtonZone;
    this.viewBonoExpandedImageBono = viewBonoExpandedImageBono;
    this.viewBonoExpandedImageMinicar = viewBonoExpandedImageMinicar;
    this.viewBonoExpandedImageMinicar2 = viewBonoExpandedImageMinicar2;
    this.viewBonoExpandedImageParkingPin = viewBonoExpandedImageParkingPin;
    this.viewBonoExpandedTextExpirationDate = viewBonoExpandedTextExpirationDate;
    this.viewBonoExpandedTextLicplate = viewBonoExpandedTextLicplate;
    this.viewBonoExpandedTextLicplate2 = viewBonoExpandedTextLicplate2;
    this.viewBonoExpandedTextName = viewBonoExpandedTextName;
    this.viewBonoExpandedTextParkingLocation = viewBonoExpandedTextParkingLocation;
    this.viewBonoExpandedTextParkingName = viewBonoExpandedTextParkingName;
    this.viewBonoExpandedTextPrice = viewBonoExpandedTextPrice;
    this.viewBonoExpandedViewBound = viewBonoExpandedViewBound;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBonoExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be optional here, since the layout's views are placed directly into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent.
    // The returned View is not needed because bind searches from parent.
    inflater.inflate(R.layout.view_bono_expanded, parent);
    // Searching from parent also reaches views that were in parent before this call, not only the
    // new ones.
    return bind(parent);
  }

  @NonNull
  public static ViewBonoExpandedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Worked case: if the second licence-plate text is missing, the nine earlier lookups succeed,
    // and id holds view_bono_expanded_text_licplate_2 when the block is left.
    missingId: {
      id = R.id.view_bono_expanded_background_gradient;
      // The lookup result is cast to the declared type when it is assigned. A view with this id
      // that is not an AppCompatImageView throws ClassCastException instead of reaching the null
      // check.
      AppCompatImageView viewBonoExpandedBackgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewBonoExpandedBackgroundGradient == null) {
        break missingId;
      }

      id = R.id.view_bono_expanded_button_more_vehicles;
      ImageView viewBonoExpandedButtonMoreVehicles = ViewBindings.findChildViewById(rootView, id);
      if (viewBonoExpandedButtonMoreVehicles == null) {
        break missingId;
      }

      id = R.id.view_bono_expanded_button_zone;
      View viewBonoExpandedButtonZone = ViewBindings.findChildViewById(rootView, id);
      if (viewBonoExpandedButtonZone == null) {
        break missingId;
      }

      id = R.id.view_bono_expanded_image_bono;
      ImageView viewBonoExpandedImageBono = ViewBindings.findChildViewById(rootView, id);
      if (viewBonoExpandedImageBono == null) {
        break missingId;
      }

      id = R.id.view_bono_expanded_image_minicar;
      ImageView viewBonoExpandedImageMinicar = ViewBindings.findChildViewById(rootView, id);
      if (viewBonoExpandedImageMinicar == null) {
        break missingId;
      }

      // The id carries the _2 suffix; the field name is the same id in camel case.
      id = R.id.view_bono_expanded_image_minicar_2;
      ImageView viewBonoExpandedImageMinicar2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBonoExpandedImageMinicar2 == null) {
        break missingId;
      }

      id = R.id.view_bono_expanded_image_parking_pin;
      ImageView viewBonoExpandedImageParkingPin = ViewBindings.findChildViewById(rootView, id);
      if (viewBonoExpandedImageParkingPin == null) {
        break missingId;
      }

      id = R.id.view_bono_expanded_text_expiration_date;
      I18nTextView viewBonoExpandedTextExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (viewBonoExpandedTextExpirationDate == null) {
        break missingId;
      }

      id = R.id.view_bono_expanded_text_licplate;
      I18nTextView viewBonoExpandedTextLicplate = ViewBindings.findChildViewById(rootView, id);
      if (viewBonoExpandedTextLicplate == null) {
        break missingId;
      }

      id = R.id.view_bono_expanded_text_licplate_2;
      I18nTextView viewBonoExpandedTextLicplate2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBonoExpandedTextLicplate2 == null) {
        break missingId;
      }

      id = R.id.view_bono_expanded_text_name;
      I18nTextView viewBonoExpandedTextName = ViewBindings.findChildViewById(rootView, id);
      if (viewBonoExpandedTextName == null) {
        break missingId;
      }

      id = R.id.view_bono_expanded_text_parking_location;
      I18nTextView viewBonoExpandedTextParkingLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewBonoExpandedTextParkingLocation == null) {
        break missingId;
      }

      id = R.id.view_bono_expanded_text_parking_name;
      I18nTextView viewBonoExpandedTextParkingName = ViewBindings.findChildViewById(rootView, id);
      if (viewBonoExpandedTextParkingName == null) {
        break missingId;
      }

      id = R.id.view_bono_expanded_text_price;
      I18nTextView viewBonoExpandedTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewBonoExpandedTextPrice == null) {
        break missingId;
      }

      id = R.id.view_bono_expanded_view_bound;
      // This is the fifteenth and last check, so reaching the return below means every child was
      // found.
      Space viewBonoExpandedViewBound = ViewBindings.findChildViewById(rootView, id);
      if (viewBonoExpandedViewBound == null) {
        break missingId;
      }

      return new ViewBonoExpandedBinding(rootView, viewBonoExpandedBackgroundGradient,
          viewBonoExpandedButtonMoreVehicles, viewBonoExpandedButtonZone, viewBonoExpandedImageBono,
          viewBonoExpandedImageMinicar, viewBonoExpandedImageMinicar2,
          viewBonoExpandedImageParkingPin, viewBonoExpandedTextExpirationDate,
          viewBonoExpandedTextLicplate, viewBonoExpandedTextLicplate2, viewBonoExpandedTextName,
          viewBonoExpandedTextParkingLocation, viewBonoExpandedTextParkingName,
          viewBonoExpandedTextPrice, viewBonoExpandedViewBound);
    }
    // The id left by the failing lookup becomes a "package:id/name" string in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
