/*
 * Binds item_map_markerinfo, a FrameLayout root with two I18nTextViews named for place and title.
 * inflate builds the tree and calls bind, which finds the place text before the title text and
 * returns a binding only when both are present.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class ItemMapMarkerinfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final I18nTextView markerInfoTextPlace;

  @NonNull
  public final I18nTextView markerInfoTextTitle;

  private ItemMapMarkerinfoBinding(@NonNull FrameLayout rootView,
      @NonNull I18nTextView markerInfoTextPlace, @NonNull I18nTextView markerInfoTextTitle) {
    this.rootView = rootView;
    this.markerInfoTextPlace = markerInfoTextPlace;
    this.markerInfoTextTitle = markerInfoTextTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapMarkerinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapMarkerinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the FrameLayout root that bind casts.
    // parent, when given, only provides layout params until addView runs.
    View root = inflater.inflate(R.layout.item_map_markerinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapMarkerinfoBinding bind(@NonNull View rootView) {
    int id;
    // The place lookup runs first, so if both texts are missing the message names
    // marker_info_text_place. If only the title is missing, id has already moved on to
    // marker_info_text_title.
    missingId: {
      id = R.id.marker_info_text_place;
      I18nTextView markerInfoTextPlace = ViewBindings.findChildViewById(rootView, id);
      if (markerInfoTextPlace == null) {
        break missingId;
      }

      id = R.id.marker_info_text_title;
      I18nTextView markerInfoTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (markerInfoTextTitle == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; bind on any other root type throws ClassCastException.
      return new ItemMapMarkerinfoBinding((FrameLayout) rootView, markerInfoTextPlace,
          markerInfoTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
