/*
 * Binds a layout made of a frame holding one image view. inflate builds the tree and, when asked,
 * adds it to the parent, then bind looks the image up by ID and keeps it beside the root. If the
 * image is absent, bind throws with its resource name instead of returning.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class LayoutSimpleImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLayoutSimpleImg;

  private LayoutSimpleImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgLayoutSimpleImg) {
    this.rootView = rootView;
    this.imgLayoutSimpleImg = imgLayoutSimpleImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attaching is left to the explicit addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_simple_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.img_layout_simple_img;
      ImageView imgLayoutSimpleImg = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutSimpleImg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root throws
      // ClassCastException.
      return new LayoutSimpleImageBinding((FrameLayout) rootView, imgLayoutSimpleImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
