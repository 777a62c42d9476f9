/*
 * Binds the bono details buyable layout to typed fields, so an activity can reach its header, bono
 * image, name, price, descriptions, legal-agreement checkbox and text, buy button and toolbar
 * without calling findViewById for each one. Both inflate overloads build the view tree and hand
 * its root to bind. bind looks up every required child in a fixed order and passes all of them to
 * the private constructor. An instance therefore exists only when all eleven children were found,
 * and its public final fields never change afterwards. If any child is missing, bind throws a
 * NullPointerException that names that child's resource.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class ActivityBonoDetailsBuyableBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be one; otherwise a ClassCastException is thrown after all the
   * lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bonoDetailsBuyableBackgroundHeader;

  @NonNull
  public final I18nTextView bonoDetailsBuyableButtonBuyBono;

  @NonNull
  public final AppCompatCheckBox bonoDetailsBuyableCheckAgreeLegalInfo;

  @NonNull
  public final Space bonoDetailsBuyableHeaderSpaceBottom;

  @NonNull
  public final ImageView bonoDetailsBuyableImageBono;

  @NonNull
  public final I18nTextView bonoDetailsBuyableTextAgreeLegalInfo;

  @NonNull
  public final I18nTextView bonoDetailsBuyableTextBonoDescription;

  @NonNull
  public final I18nTextView bonoDetailsBuyableTextBonoFullDescription;

  @NonNull
  public final I18nTextView bonoDetailsBuyableTextBonoName;

  @NonNull
  public final I18nTextView bonoDetailsBuyableTextBonoPrice;

  @NonNull
  public final Toolbar bonoDetailsBuyableToolbar;

  /**
   * Private so that bind is the only way to create an instance. It only stores references and
   * checks nothing itself, relying on bind to supply a non-null view for each field.
   */
  private ActivityBonoDetailsBuyableBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bonoDetailsBuyableBackgroundHeader,
      @NonNull I18nTextView bonoDetailsBuyableButtonBuyBono,
      @NonNull AppCompatCheckBox bonoDetailsBuyableCheckAgreeLegalInfo,
      @NonNull Space bonoDetailsBuyableHeaderSpaceBottom,
      @NonNull ImageView bonoDetailsBuyableImageBono,
      @NonNull I18nTextView bonoDetailsBuyableTextAgreeLegalInfo,
      @NonNull I18nTextView bonoDetailsBuyableTextBonoDescription,
      @NonNull I18nTextView bonoDetailsBuyableTextBonoFullDescription,
      @NonNull I18nTextView bonoDetailsBuyableTextBonoName,
      @NonNull I18nTextView bonoDetailsBuyableTextBonoPrice, @NonNull Toolbar bonoDetailsBuyableToolbar) {
    this.rootView = rootView;
    this.bonoDetailsBuyableBackgroundHeader = bonoDetailsBuyableBackgroundHeader;
    this.bonoDetailsBuyableButtonBuyBono = bonoDetailsBuyableButtonBuyBono;
    this.bonoDetailsBuyableCheckAgreeLegalInfo = bonoDetailsBuyableCheckAgreeLegalInfo;
    this.bonoDetailsBuyableHeaderSpaceBottom = bonoDetailsBuyableHeaderSpaceBottom;
    this.bonoDetailsBuyableImageBono = bonoDetailsBuyableImageBono;
    this.bonoDetailsBuyableTextAgreeLegalInfo = bonoDetailsBuyableTextAgreeLegalInfo;
    this.bonoDetailsBuyableTextBonoDescription = bonoDetailsBuyableTextBonoDescription;
    this.bonoDetailsBuyableTextBonoFullDescription = bonoDetailsBuyableTextBonoFullDescription;
    this.bonoDetailsBuyableTextBonoName = bonoDetailsBuyableTextBonoName;
    this.bonoDetailsBuyableTextBonoPrice = bonoDetailsBuyableTextBonoPrice;
    this.bonoDetailsBuyableToolbar = bonoDetailsBuyableToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, so it contains every bound child.
    return rootView;
  }

  @NonNull
  public static ActivityBonoDetailsBuyableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonoDetailsBuyableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from parent without adding the view. Attaching happens by hand below, so bind always gets
    // the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_bono_details_buyable, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws only once the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBonoDetailsBuyableBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in this order, and the first one that finds nothing decides which id
      // reaches the exception. For example, if only the price text is absent, the nine earlier
      // lookups succeed and the block is left with id equal to
      // R.id.bono_details_buyable_text_bono_price.
      id = R.id.bono_details_buyable_background_header;
      View bonoDetailsBuyableBackgroundHeader = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBuyableBackgroundHeader == null) {
        // break leaves the labeled block and skips the return, so control falls through to the
        // lines that turn id into a resource name and throw.
        break missingId;
      }

      id = R.id.bono_details_buyable_button_buy_bono;
      I18nTextView bonoDetailsBuyableButtonBuyBono = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBuyableButtonBuyBono == null) {
        break missingId;
      }

      id = R.id.bono_details_buyable_check_agree_legal_info;
      AppCompatCheckBox bonoDetailsBuyableCheckAgreeLegalInfo = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBuyableCheckAgreeLegalInfo == null) {
        break missingId;
      }

      id = R.id.bono_details_buyable_header_space_bottom;
      Space bonoDetailsBuyableHeaderSpaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBuyableHeaderSpaceBottom == null) {
        break missingId;
      }

      id = R.id.bono_details_buyable_image_bono;
      ImageView bonoDetailsBuyableImageBono = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBuyableImageBono == null) {
        break missingId;
      }

      id = R.id.bono_details_buyable_text_agree_legal_info;
      I18nTextView bonoDetailsBuyableTextAgreeLegalInfo = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBuyableTextAgreeLegalInfo == null) {
        break missingId;
      }

      id = R.id.bono_details_buyable_text_bono_description;
      I18nTextView bonoDetailsBuyableTextBonoDescription = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBuyableTextBonoDescription == null) {
        break missingId;
      }

      id = R.id.bono_details_buyable_text_bono_full_description;
      I18nTextView bonoDetailsBuyableTextBonoFullDescription = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBuyableTextBonoFullDescription == null) {
        break missingId;
      }

      id = R.id.bono_details_buyable_text_bono_name;
      I18nTextView bonoDetailsBuyableTextBonoName = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBuyableTextBonoName == null) {
        break missingId;
      }

      id = R.id.bono_details_buyable_text_bono_price;
      I18nTextView bonoDetailsBuyableTextBonoPrice = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBuyableTextBonoPrice == null) {
        break missingId;
      }

      id = R.id.bono_details_buyable_toolbar;
      Toolbar bonoDetailsBuyableToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bonoDetailsBuyableToolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The cast assumes the root is a
      // ConstraintLayout.
      return new ActivityBonoDetailsBuyableBinding((ConstraintLayout) rootView,
          bonoDetailsBuyableBackgroundHeader, bonoDetailsBuyableButtonBuyBono,
          bonoDetailsBuyableCheckAgreeLegalInfo, bonoDetailsBuyableHeaderSpaceBottom,
          bonoDetailsBuyableImageBono, bonoDetailsBuyableTextAgreeLegalInfo,
          bonoDetailsBuyableTextBonoDescription, bonoDetailsBuyableTextBonoFullDescription,
          bonoDetailsBuyableTextBonoName, bonoDetailsBuyableTextBonoPrice,
          bonoDetailsBuyableToolbar);
    }
    // getResourceName returns the full name in package:type/entry form, for example ending in
    // id/bono_details_buyable_toolbar when the toolbar lookup failed. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; the caller gets an exception instead of a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
