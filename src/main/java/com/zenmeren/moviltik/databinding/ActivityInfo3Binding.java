/*
 * Binds the activity_info3 layout to typed view references. The inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind finds the three required child
 * views under that root and stores them, with the root, in a new immutable instance. Callers then
 * reach the children through the public final fields and the root through getRoot.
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

public final class ActivityInfo3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView info2IconButtonCross;

  @NonNull
  public final TextView info2TextBody;

  @NonNull
  public final TextView info2TextTitle;

  private ActivityInfo3Binding(@NonNull RelativeLayout rootView,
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
  public static ActivityInfo3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching
    // always happens through the explicit addView below, so attachToParent true with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_info3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfo3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource id in id before searching. Breaking out of this labelled
    // block therefore leaves id naming the first view that was not found, and views after it are
    // never checked.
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

      return new ActivityInfo3Binding((RelativeLayout) rootView, info2IconButtonCross,
          info2TextBody, info2TextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
