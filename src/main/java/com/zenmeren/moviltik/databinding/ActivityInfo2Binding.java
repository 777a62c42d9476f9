/*
 * Inflates or binds the second info layout, holding its RelativeLayout root, a close ImageView, a
 * title TextView and a body TextView. bind checks close icon, body and title in that order and
 * throws for the first id it cannot find, so an instance always has all three views.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class ActivityInfo2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView info2IconButtonCross;

  /**
   * A plain TextView, so any TextView subclass placed under this id is accepted.
   */
  @NonNull
  public final TextView info2TextBody;

  @NonNull
  public final TextView info2TextTitle;

  private ActivityInfo2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView info2IconButtonCross, @NonNull TextView info2TextBody,
      @NonNull TextView info2TextTitle) {
    this.rootView = rootView;
    this.info2IconButtonCross = info2IconButtonCross;
    this.info2TextBody = info2TextBody;
    this.info2TextTitle = info2TextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout params, and attachToParent true
    // requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfo2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.info2_icon_button_cross;
      ImageView info2IconButtonCross = ViewBindings.findChildViewById(rootView, id);
      if (info2IconButtonCross == null) {
        break missingId;
      }

      id = R.id.info2_text_body;
      TextView info2TextBody = ViewBindings.findChildViewById(rootView, id);
      if (info2TextBody == null) {
        break missingId;
      }

      id = R.id.info2_text_title;
      TextView info2TextTitle = ViewBindings.findChildViewById(rootView, id);
      if (info2TextTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new ActivityInfo2Binding((RelativeLayout) rootView, info2IconButtonCross, info2TextBody,
          info2TextTitle);
    }
    // Example: without info2_icon_button_cross, the body and title are never checked and the
    // message names the close icon's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
