/*
 * Binds the parked vehicle chooser layout, with a RelativeLayout root. It exposes seven children:
 * the more button, the anchor view, the radio button, the ambient-tag and photo images, a
 * LinearLayout for the icons list and the parked-state I18nTextView. The inflate overloads create
 * the view tree and delegate to bind. bind resolves the seven ids in a fixed order and stops at
 * the first one absent from the tree. The three ids shared with the not-parked layout use the same
 * names, so both bindings expose those fields alike.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

/**
 * A view binding implementation for {@code R.layout.view_vehicle_chooser_parked} layout
 * <br/>
 * that includes:
 * <ul>
 *   <li>a linear layout holding the icons list</li>
 *   <li>a text view informing that the vehicle is parked</li>
 *   <li>a radio button to choose the vehicle</li>
 * </ul>
 */
public final class ViewVehicleChooserParkedBinding implements ViewBinding {
  /**
   * The same inflated view that bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView choseVehicleButtonMore;

  @NonNull
  public final View choseVehiclePlaceAnchor;

  @NonNull
  public final RadioButton choseVehicleRadioButton;

  @NonNull
  public final ImageView imgViewVehicleChooserAmbientTag;

  @NonNull
  public final ImageView imgViewVehicleChooserPhoto;

  @NonNull
  public final LinearLayout llItemVehicleIconsList;

  @NonNull
  public final I18nTextView viewVehicleParked;

  /**
   * Takes all seven children already checked as non-null by bind, which is its only caller.
   */
  private ViewVehicleChooserParkedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView choseVehicleButtonMore, @NonNull View choseVehiclePlaceAnchor,
      @NonNull RadioButton choseVehicleRadioButton,
      @NonNull ImageView imgViewVehicleChooserAmbientTag,
      @NonNull ImageView imgViewVehicleChooserPhoto,
      @NonNull LinearLayout llItemVehicleIconsList,
      @NonNull I18nTextView viewVehicleParked) {
    this.rootView = rootView;
    this.choseVehicleButtonMore = choseVehicleButtonMore;
    this.choseVehiclePlaceAnchor = choseVehiclePlaceAnchor;
    this.choseVehicleRadioButton = choseVehicleRadioButton;
    this.imgViewVehicleChooserAmbientTag = imgViewVehicleChooserAmbientTag;
    this.imgViewVehicleChooserPhoto = imgViewVehicleChooserPhoto;
    this.llItemVehicleIconsList = llItemVehicleIconsList;
    this.viewVehicleParked = viewVehicleParked;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVehicleChooserParkedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVehicleChooserParkedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // The root is then added only when requested. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.view_vehicle_chooser_parked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVehicleChooserParkedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each step overwrites id before its lookup. A null result breaks out of the labeled block, so
    // the throw below reports exactly the view that failed. For example, a missing photo image
    // reports img_view_vehicle_chooser_photo, after the first four lookups succeeded.
    missingId: {
      id = R.id.chose_vehicle_button_more;
      ImageView choseVehicleButtonMore = ViewBindings.findChildViewById(rootView, id);
      if (choseVehicleButtonMore == null) {
        break missingId;
      }

      id = R.id.chose_vehicle_place_anchor;
      View choseVehiclePlaceAnchor = ViewBindings.findChildViewById(rootView, id);
      if (choseVehiclePlaceAnchor == null) {
        break missingId;
      }

      id = R.id.chose_vehicle_radio_button;
      RadioButton choseVehicleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (choseVehicleRadioButton == null) {
        break missingId;
      }

      // Lookups four to seven cover the views specific to the parked layout. The order only
      // decides which id is reported when several are missing.
      id = R.id.img_view_vehicle_chooser_ambient_tag;
      ImageView imgViewVehicleChooserAmbientTag = ViewBindings.findChildViewById(rootView, id);
      if (imgViewVehicleChooserAmbientTag == null) {
        break missingId;
      }

      id = R.id.img_view_vehicle_chooser_photo;
      ImageView imgViewVehicleChooserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgViewVehicleChooserPhoto == null) {
        break missingId;
      }

      id = R.id.ll_item_vehicle_icons_list;
      LinearLayout llItemVehicleIconsList = ViewBindings.findChildViewById(rootView, id);
      if (llItemVehicleIconsList == null) {
        break missingId;
      }

      id = R.id.view_vehicle_parked;
      I18nTextView viewVehicleParked = ViewBindings.findChildViewById(rootView, id);
      if (viewVehicleParked == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ViewVehicleChooserParkedBinding((RelativeLayout) rootView,
          choseVehicleButtonMore, choseVehiclePlaceAnchor, choseVehicleRadioButton,
          imgViewVehicleChooserAmbientTag, imgViewVehicleChooserPhoto, llItemVehicleIconsList,
          viewVehicleParked);
    }
    // Resolves the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
