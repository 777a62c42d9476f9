/*
 * Binds the views of the dialog announcing that underground bonos are available. The layout holds
 * an understood button drawn as a text view, a CircleHole, background and triangle images, two
 * Space views and a formatted description. inflate loads
 * R.layout.dialog_underground_bonos_now_available, and bind resolves all seven children in a fixed
 * order. A missing child stops binding with an exception that carries its resource name. Fields
 * are final, public for the views and private for the ConstraintLayout root.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.CircleHole;
import com.zenmeren.moviltik.custom.views.I18nTextView;
import com.zenmeren.moviltik.custom.views.I18nTextViewFormatted;

public final class DialogUndergroundBonosNowAvailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An I18nTextView, not a button class, so click handling is attached to it by the caller.
   */
  @NonNull
  public final I18nTextView undergroundBonosNowAvailableButtonUnderstood;

  @NonNull
  public final CircleHole undergroundBonosNowAvailableCirclehole;

  @NonNull
  public final ImageView undergroundBonosNowAvailableImageDialogBackground;

  @NonNull
  public final ImageView undergroundBonosNowAvailableImageDialogTriangle;

  /**
   * Space views are kept as fields even though they draw nothing, because bind requires them to
   * exist like any other view.
   */
  @NonNull
  public final Space undergroundBonosNowAvailableSpaceBelowButtonUnderstood;

  @NonNull
  public final I18nTextViewFormatted undergroundBonosNowAvailableTextDescription;

  @NonNull
  public final Space undergroundBonosNowAvailableToolbarSpace;

  private DialogUndergroundBonosNowAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull I18nTextView undergroundBonosNowAvailableButtonUnderstood,
      @NonNull CircleHole undergroundBonosNowAvailableCirclehole,
      @NonNull ImageView undergroundBonosNowAvailableImageDialogBackground,
      @NonNull ImageView undergroundBonosNowAvailableImageDialogTriangle,
      @NonNull Space undergroundBonosNowAvailableSpaceBelowButtonUnderstood,
      @NonNull I18nTextViewFormatted undergroundBonosNowAvailableTextDescription,
      @NonNull Space undergroundBonosNowAvailableToolbarSpace) {
    this.rootView = rootView;
    this.undergroundBonosNowAvailableButtonUnderstood = undergroundBonosNowAvailableButtonUnderstood;
    this.undergroundBonosNowAvailableCirclehole = undergroundBonosNowAvailableCirclehole;
    this.undergroundBonosNowAvailableImageDialogBackground = undergroundBonosNowAvailableImageDialogBackground;
    this.undergroundBonosNowAvailableImageDialogTriangle = undergroundBonosNowAvailableImageDialogTriangle;
    this.undergroundBonosNowAvailableSpaceBelowButtonUnderstood = undergroundBonosNowAvailableSpaceBelowButtonUnderstood;
    this.undergroundBonosNowAvailableTextDescription = undergroundBonosNowAvailableTextDescription;
    this.undergroundBonosNowAvailableToolbarSpace = undergroundBonosNowAvailableToolbarSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes are not resolved against a
   * container.
   */
  @NonNull
  public static DialogUndergroundBonosNowAvailableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation rather than by the inflater, and bind then
   * receives the layout root. When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static DialogUndergroundBonosNowAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_underground_bonos_now_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUndergroundBonosNowAvailableBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // Seven lookups run in order and each assigns id first. If for example only the toolbar space
    // is absent, the first six succeed, the seventh breaks out, and the message names
    // underground_bonos_now_available_toolbar_space.
    missingId: {
      id = R.id.underground_bonos_now_available_button_understood;
      I18nTextView undergroundBonosNowAvailableButtonUnderstood = ViewBindings.findChildViewById(rootView, id);
      if (undergroundBonosNowAvailableButtonUnderstood == null) {
        break missingId;
      }

      id = R.id.underground_bonos_now_available_circlehole;
      // CircleHole is a custom view type, and the found view must be assignable to it.
      CircleHole undergroundBonosNowAvailableCirclehole = ViewBindings.findChildViewById(rootView, id);
      if (undergroundBonosNowAvailableCirclehole == null) {
        break missingId;
      }

      id = R.id.underground_bonos_now_available_image_dialog_background;
      ImageView undergroundBonosNowAvailableImageDialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (undergroundBonosNowAvailableImageDialogBackground == null) {
        break missingId;
      }

      id = R.id.underground_bonos_now_available_image_dialog_triangle;
      ImageView undergroundBonosNowAvailableImageDialogTriangle = ViewBindings.findChildViewById(rootView, id);
      if (undergroundBonosNowAvailableImageDialogTriangle == null) {
        break missingId;
      }

      id = R.id.underground_bonos_now_available_space_below_button_understood;
      Space undergroundBonosNowAvailableSpaceBelowButtonUnderstood = ViewBindings.findChildViewById(rootView, id);
      if (undergroundBonosNowAvailableSpaceBelowButtonUnderstood == null) {
        break missingId;
      }

      id = R.id.underground_bonos_now_available_text_description;
      I18nTextViewFormatted undergroundBonosNowAvailableTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (undergroundBonosNowAvailableTextDescription == null) {
        break missingId;
      }

      id = R.id.underground_bonos_now_available_toolbar_space;
      Space undergroundBonosNowAvailableToolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (undergroundBonosNowAvailableToolbarSpace == null) {
        break missingId;
      }

      // Only reached with all seven views non-null; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogUndergroundBonosNowAvailableBinding((ConstraintLayout) rootView,
          undergroundBonosNowAvailableButtonUnderstood, undergroundBonosNowAvailableCirclehole,
          undergroundBonosNowAvailableImageDialogBackground,
          undergroundBonosNowAvailableImageDialogTriangle,
          undergroundBonosNowAvailableSpaceBelowButtonUnderstood,
          undergroundBonosNowAvailableTextDescription, undergroundBonosNowAvailableToolbarSpace);
    }
    // Converts the failing numeric id to its resource name so the thrown message identifies the
    // layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
