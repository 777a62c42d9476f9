/*
 * Inflates or binds the help screen layout and holds its RelativeLayout root, a close icon, a
 * ViewPager and a CirclePageIndicator. bind checks the three ids in order and throws, naming the
 * first absent one, before any instance exists. Linking the indicator to the pager and giving the
 * pager an adapter are left to the caller, since nothing here connects them.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenmeren.moviltik.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView helpIconCross;

  @NonNull
  public final CirclePageIndicator helpIndicator;

  @NonNull
  public final ViewPager helpViewflow;

  private ActivityHelpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView helpIconCross,
      @NonNull CirclePageIndicator helpIndicator, @NonNull ViewPager helpViewflow) {
    this.rootView = rootView;
    this.helpIconCross = helpIconCross;
    this.helpIndicator = helpIndicator;
    this.helpViewflow = helpViewflow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout params, and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.help_icon_cross;
      ImageView helpIconCross = ViewBindings.findChildViewById(rootView, id);
      if (helpIconCross == null) {
        break missingId;
      }

      id = R.id.help_indicator;
      // The indicator's concrete type comes from an external library; a view with this id of
      // another type fails with ClassCastException at this assignment rather than with the
      // missing-view error.
      CirclePageIndicator helpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (helpIndicator == null) {
        break missingId;
      }

      id = R.id.help_viewflow;
      ViewPager helpViewflow = ViewBindings.findChildViewById(rootView, id);
      if (helpViewflow == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new ActivityHelpBinding((RelativeLayout) rootView, helpIconCross, helpIndicator,
          helpViewflow);
    }
    // If help_icon_cross is missing, the indicator and pager are never looked up and the message
    // names help_icon_cross only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
