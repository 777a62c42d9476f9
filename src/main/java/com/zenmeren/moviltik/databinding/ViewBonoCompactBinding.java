/*
 * Binds the views of view_bono_compact into a caller-supplied container rather than giving them a
 * root of their own. inflate adds the layout's views to parent, then binds parent itself, so
 * getRoot returns the caller's container. bind looks up seven children in fixed order: a gradient
 * view, a button zone, an image, three I18nTextView texts and a Space. It stops at the first one
 * missing and throws with that child's resource name.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class ViewBonoCompactBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the parent passed in, not a view created from
   * view_bono_compact.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewBonoCompactBackgroundGradient;

  @NonNull
  public final View viewBonoCompactButtonZone;

  @NonNull
  public final ImageView viewBonoCompactImageBono;

  @NonNull
  public final I18nTextView viewBonoCompactTextBonoDescription;

  @NonNull
  public final I18nTextView viewBonoCompactTextBonoName;

  @NonNull
  public final I18nTextView viewBonoCompactTextPrice;

  @NonNull
  public final Space viewBonoCompactViewBound;

  /**
   * Private, so every instance comes from bind with all seven children already found.
   */
  private ViewBonoCompactBinding(@NonNull View rootView,
      @NonNull View viewBonoCompactBackgroundGradient, @NonNull View viewBonoCompactButtonZone,
      @NonNull ImageView viewBonoCompactImageBono,
      @NonNull I18nTextView viewBonoCompactTextBonoDescription,
      @NonNull I18nTextView viewBonoCompactTextBonoName,
      @NonNull I18nTextView viewBonoCompactTextPrice, @NonNull Space viewBonoCompactViewBound) {
    this.rootView = rootView;
    this.viewBonoCompactBackgroundGradient = viewBonoCompactBackgroundGradient;
    this.viewBonoCompactButtonZone = viewBonoCompactButtonZone;
    this.viewBonoCompactImageBono = viewBonoCompactImageBono;
    this.viewBonoCompactTextBonoDescription = viewBonoCompactTextBonoDescription;
    this.viewBonoCompactTextBonoName = viewBonoCompactTextBonoName;
    this.viewBonoCompactTextPrice = viewBonoCompactTextPrice;
    this.viewBonoCompactViewBound = viewBonoCompactViewBound;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBonoCompactBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory here because the views are placed directly into it and later searched
    // from it. A null parent therefore fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root adds the inflated views to parent. The
    // returned View is ignored because bind starts from parent anyway.
    inflater.inflate(R.layout.view_bono_compact, parent);
    // Lookups start at parent, so they cover any views that were already inside parent before this
    // call, as well as the new ones.
    return bind(parent);
  }

  @NonNull
  public static ViewBonoCompactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Worked case: if only the price text is missing, the first five lookups succeed and id ends
    // as view_bono_compact_text_price, which the message then names.
    missingId: {
      id = R.id.view_bono_compact_background_gradient;
      View viewBonoCompactBackgroundGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewBonoCompactBackgroundGradient == null) {
        break missingId;
      }

      id = R.id.view_bono_compact_button_zone;
      View viewBonoCompactButtonZone = ViewBindings.findChildViewById(rootView, id);
      if (viewBonoCompactButtonZone == null) {
        break missingId;
      }

      id = R.id.view_bono_compact_image_bono;
      ImageView viewBonoCompactImageBono = ViewBindings.findChildViewById(rootView, id);
      if (viewBonoCompactImageBono == null) {
        break missingId;
      }

      id = R.id.view_bono_compact_text_bono_description;
      I18nTextView viewBonoCompactTextBonoDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewBonoCompactTextBonoDescription == null) {
        break missingId;
      }

      id = R.id.view_bono_compact_text_bono_name;
      I18nTextView viewBonoCompactTextBonoName = ViewBindings.findChildViewById(rootView, id);
      if (viewBonoCompactTextBonoName == null) {
        break missingId;
      }

      id = R.id.view_bono_compact_text_price;
      I18nTextView viewBonoCompactTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewBonoCompactTextPrice == null) {
        break missingId;
      }

      id = R.id.view_bono_compact_view_bound;
      Space viewBonoCompactViewBound = ViewBindings.findChildViewById(rootView, id);
      if (viewBonoCompactViewBound == null) {
        break missingId;
      }

      return new ViewBonoCompactBinding(rootView, viewBonoCompactBackgroundGradient,
          viewBonoCompactButtonZone, viewBonoCompactImageBono, viewBonoCompactTextBonoDescription,
          viewBonoCompactTextBonoName, viewBonoCompactTextPrice, viewBonoCompactViewBound);
    }
    // Turns the integer id left by the failed lookup into its "package:id/name" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
