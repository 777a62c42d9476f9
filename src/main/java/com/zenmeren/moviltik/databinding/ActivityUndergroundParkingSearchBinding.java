/*
 * Binds the activity_underground_parking_search layout. inflate produces the view tree, bind
 * resolves its required views, and the private constructor stores them as non-null fields. Unlike
 * the other children, parkingSearchParent is not looked up: it is the root LinearLayout itself, so
 * it and getRoot return the same object. A missing ID makes bind throw a NullPointerException
 * naming the first absent resource.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.ExpandableHeightListView;
import com.zenmeren.moviltik.custom.views.I18nEditText;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class ActivityUndergroundParkingSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView parkingSearchButtonCross;

  @NonNull
  public final I18nEditText parkingSearchInputSearch;

  @NonNull
  public final ExpandableHeightListView parkingSearchListParkings;

  @NonNull
  public final I18nTextView parkingSearchListTextWithoutFilterResults;

  /**
   * Same object as rootView; this field exposes it publicly, while rootView is reached through
   * getRoot.
   */
  @NonNull
  public final LinearLayout parkingSearchParent;

  @NonNull
  public final Toolbar parkingSearchToolbar;

  private ActivityUndergroundParkingSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView parkingSearchButtonCross,
      @NonNull I18nEditText parkingSearchInputSearch,
      @NonNull ExpandableHeightListView parkingSearchListParkings,
      @NonNull I18nTextView parkingSearchListTextWithoutFilterResults,
      @NonNull LinearLayout parkingSearchParent, @NonNull Toolbar parkingSearchToolbar) {
    this.rootView = rootView;
    this.parkingSearchButtonCross = parkingSearchButtonCross;
    this.parkingSearchInputSearch = parkingSearchInputSearch;
    this.parkingSearchListParkings = parkingSearchListParkings;
    this.parkingSearchListTextWithoutFilterResults = parkingSearchListTextWithoutFilterResults;
    this.parkingSearchParent = parkingSearchParent;
    this.parkingSearchToolbar = parkingSearchToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUndergroundParkingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly;
   * with false, parent only supplies LayoutParams during inflation.
   */
  @NonNull
  public static ActivityUndergroundParkingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root, which bind
    // needs, instead of parent.
    View root = inflater.inflate(R.layout.activity_underground_parking_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUndergroundParkingSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order; the first null ends the block with id still holding that
      // ID, which the throw at the end reports.
      id = R.id.parking_search_button_cross;
      AppCompatImageView parkingSearchButtonCross = ViewBindings.findChildViewById(rootView, id);
      if (parkingSearchButtonCross == null) {
        break missingId;
      }

      id = R.id.parking_search_input_search;
      I18nEditText parkingSearchInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (parkingSearchInputSearch == null) {
        break missingId;
      }

      id = R.id.parking_search_list_parkings;
      ExpandableHeightListView parkingSearchListParkings = ViewBindings.findChildViewById(rootView, id);
      if (parkingSearchListParkings == null) {
        break missingId;
      }

      id = R.id.parking_search_list_text_without_filter_results;
      I18nTextView parkingSearchListTextWithoutFilterResults = ViewBindings.findChildViewById(rootView, id);
      if (parkingSearchListTextWithoutFilterResults == null) {
        break missingId;
      }

      // The root is cast here, between the lookups, so a root that is not a LinearLayout throws
      // ClassCastException before the toolbar ID is ever checked.
      LinearLayout parkingSearchParent = (LinearLayout) rootView;

      id = R.id.parking_search_toolbar;
      Toolbar parkingSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (parkingSearchToolbar == null) {
        break missingId;
      }

      return new ActivityUndergroundParkingSearchBinding((LinearLayout) rootView,
          parkingSearchButtonCross, parkingSearchInputSearch, parkingSearchListParkings,
          parkingSearchListTextWithoutFilterResults, parkingSearchParent, parkingSearchToolbar);
    }
    // Reached only through a break; builds a name of the form package:id/entry, for example ending
    // in id/parking_search_toolbar when only the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
