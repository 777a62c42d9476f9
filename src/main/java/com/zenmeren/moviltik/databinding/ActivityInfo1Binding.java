/*
 * Inflates or binds the first info layout and exposes its RelativeLayout root, a close icon, a
 * title TextView and a body shown with JustifiedTextView from an external widget library. bind
 * checks the close icon, body and title in that order and stops at the first absent id with an
 * exception naming it.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.uncopt.android.widget.text.justify.JustifiedTextView;

public final class ActivityInfo1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView info1IconButtonCross;

  /**
   * The layout element itself must be a JustifiedTextView; a plain TextView with this id passes
   * the null check in bind but fails there with ClassCastException.
   */
  @NonNull
  public final JustifiedTextView info1TextBody;

  @NonNull
  public final TextView info1TextTitle;

  private ActivityInfo1Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView info1IconButtonCross,
      @NonNull JustifiedTextView info1TextBody, @NonNull TextView info1TextTitle) {
    this.rootView = rootView;
    this.info1IconButtonCross = info1IconButtonCross;
    this.info1TextBody = info1TextBody;
    this.info1TextTitle = info1TextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfo1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; with attachToParent true it must not be null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_info1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfo1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.info1_icon_button_cross;
      AppCompatImageView info1IconButtonCross = ViewBindings.findChildViewById(rootView, id);
      if (info1IconButtonCross == null) {
        break missingId;
      }

      id = R.id.info1_text_body;
      JustifiedTextView info1TextBody = ViewBindings.findChildViewById(rootView, id);
      if (info1TextBody == null) {
        break missingId;
      }

      id = R.id.info1_text_title;
      TextView info1TextTitle = ViewBindings.findChildViewById(rootView, id);
      if (info1TextTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the RelativeLayout cast is the last check.
      return new ActivityInfo1Binding((RelativeLayout) rootView, info1IconButtonCross, info1TextBody,
          info1TextTitle);
    }
    // E.g. a missing info1_text_title means the close icon and body were found first and the
    // message names info1_text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
