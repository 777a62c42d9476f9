/*
 * Binds the complaints layout, whose root is a LinearLayout, to six typed views: an AppBarLayout,
 * a RelativeLayout toolbar area, a FrameLayout named complaintsFragment, a TabLayout, a Toolbar
 * and a toolbar background image. inflate and bind follow the same path as the other bindings
 * here. They build the tree, look up each id in order and construct the binding only when all six
 * are found; otherwise bind throws a NullPointerException with the first missing resource name.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityComplaintsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * AppBarLayout and TabLayout come from the Material Components library. The layout must declare
   * these classes at these ids, or the typed lookups throw ClassCastException.
   */
  @NonNull
  public final AppBarLayout complaintsAppbar;

  @NonNull
  public final RelativeLayout complaintsAreaToolbar;

  /**
   * Bound like any other view. The binding holds only this FrameLayout, not any fragment shown in
   * it.
   */
  @NonNull
  public final FrameLayout complaintsFragment;

  @NonNull
  public final TabLayout complaintsTabs;

  @NonNull
  public final Toolbar complaintsToolbar;

  @NonNull
  public final ImageView complaintsToolbarBackground;

  /**
   * Private, and its parameters follow the same order as the arguments in bind. Adding a view
   * means changing the field, the constructor and that call together.
   */
  private ActivityComplaintsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout complaintsAppbar,
      @NonNull RelativeLayout complaintsAreaToolbar, @NonNull FrameLayout complaintsFragment,
      @NonNull TabLayout complaintsTabs, @NonNull Toolbar complaintsToolbar,
      @NonNull ImageView complaintsToolbarBackground) {
    this.rootView = rootView;
    this.complaintsAppbar = complaintsAppbar;
    this.complaintsAreaToolbar = complaintsAreaToolbar;
    this.complaintsFragment = complaintsFragment;
    this.complaintsTabs = complaintsTabs;
    this.complaintsToolbar = complaintsToolbar;
    this.complaintsToolbarBackground = complaintsToolbarBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which is the view the caller places on screen.
    return rootView;
  }

  @NonNull
  public static ActivityComplaintsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, so the returned root is always the inflated layout
    // itself.
    View root = inflater.inflate(R.layout.activity_complaints, parent, false);
    // If attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Six lookups run in this order. If complaints_tabs is the first absent id, the fourth
      // lookup breaks and names it, even if complaints_toolbar is also missing.
      id = R.id.complaints_appbar;
      AppBarLayout complaintsAppbar = ViewBindings.findChildViewById(rootView, id);
      if (complaintsAppbar == null) {
        break missingId;
      }

      id = R.id.complaints_area_toolbar;
      RelativeLayout complaintsAreaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (complaintsAreaToolbar == null) {
        break missingId;
      }

      id = R.id.complaints_fragment;
      FrameLayout complaintsFragment = ViewBindings.findChildViewById(rootView, id);
      if (complaintsFragment == null) {
        break missingId;
      }

      id = R.id.complaints_tabs;
      TabLayout complaintsTabs = ViewBindings.findChildViewById(rootView, id);
      if (complaintsTabs == null) {
        break missingId;
      }

      id = R.id.complaints_toolbar;
      Toolbar complaintsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (complaintsToolbar == null) {
        break missingId;
      }

      id = R.id.complaints_toolbar_background;
      ImageView complaintsToolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (complaintsToolbarBackground == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast requires the layout's top element to
      // be a LinearLayout.
      return new ActivityComplaintsBinding((LinearLayout) rootView, complaintsAppbar,
          complaintsAreaToolbar, complaintsFragment, complaintsTabs, complaintsToolbar,
          complaintsToolbarBackground);
    }
    // Turns the id of the failed lookup into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
