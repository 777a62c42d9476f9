/*
 * Binds the layout_main_drawer_header layout, a LinearLayout with an icon and two text views, to
 * public final fields. The layout is either inflated here or bound from an existing view, and in
 * both cases bind must find all three children or it throws.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class LayoutMainDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView drawerIconBlock;

  @NonNull
  public final I18nTextView drawerTextCity;

  @NonNull
  public final I18nTextView drawerTextLabelOtherCities;

  /**
   * Fields are assigned once here and never reassigned, so the references stay tied to the views
   * that existed when bind ran.
   */
  private LayoutMainDrawerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView drawerIconBlock, @NonNull I18nTextView drawerTextCity,
      @NonNull I18nTextView drawerTextLabelOtherCities) {
    this.rootView = rootView;
    this.drawerIconBlock = drawerIconBlock;
    this.drawerTextCity = drawerTextCity;
    this.drawerTextLabelOtherCities = drawerTextLabelOtherCities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the header root. When attaching is
    // asked for, it happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainDrawerHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its id.
    int id;
    // If the labelled block ends without returning, id still holds the last id tried, which is the
    // missing one.
    missingId: {
      id = R.id.drawer_icon_block;
      ImageView drawerIconBlock = ViewBindings.findChildViewById(rootView, id);
      if (drawerIconBlock == null) {
        break missingId;
      }

      id = R.id.drawer_text_city;
      I18nTextView drawerTextCity = ViewBindings.findChildViewById(rootView, id);
      if (drawerTextCity == null) {
        break missingId;
      }

      id = R.id.drawer_text_label_other_cities;
      I18nTextView drawerTextLabelOtherCities = ViewBindings.findChildViewById(rootView, id);
      if (drawerTextLabelOtherCities == null) {
        break missingId;
      }

      // Casting rootView requires a LinearLayout root; the three children have already been
      // confirmed present.
      return new LayoutMainDrawerHeaderBinding((LinearLayout) rootView, drawerIconBlock,
          drawerTextCity, drawerTextLabelOtherCities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view error is a NullPointerException whose message ends with the resolved
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
