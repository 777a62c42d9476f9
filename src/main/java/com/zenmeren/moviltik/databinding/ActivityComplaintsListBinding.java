/*
 * Wraps the inflated activity_complaints_list layout so callers get its root LinearLayout and its
 * ListView and TextView as typed fields. Both inflate overloads inflate the layout and pass the
 * root to bind, which looks up both children and throws if either is absent.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class ActivityComplaintsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView complaintsListview;

  @NonNull
  public final TextView complaintsTextNoTienesDenuncias;

  private ActivityComplaintsListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView complaintsListview, @NonNull TextView complaintsTextNoTienesDenuncias) {
    this.rootView = rootView;
    this.complaintsListview = complaintsListview;
    this.complaintsTextNoTienesDenuncias = complaintsTextNoTienesDenuncias;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params from parent without
    // attaching it; addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_complaints_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintsListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when both views are missing the message names
      // complaints_listview.
      id = R.id.complaints_listview;
      ListView complaintsListview = ViewBindings.findChildViewById(rootView, id);
      if (complaintsListview == null) {
        break missingId;
      }

      id = R.id.complaints_text_no_tienes_denuncias;
      TextView complaintsTextNoTienesDenuncias = ViewBindings.findChildViewById(rootView, id);
      if (complaintsTextNoTienesDenuncias == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even after
      // both children were found.
      return new ActivityComplaintsListBinding((LinearLayout) rootView, complaintsListview,
          complaintsTextNoTienesDenuncias);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
