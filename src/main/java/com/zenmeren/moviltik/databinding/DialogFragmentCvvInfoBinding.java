/*
 * Gives typed access to the three views of the dialog_fragment_cvv_info layout: two images and one
 * text. inflate creates the layout and passes its root to bind, and bind can also be called on a
 * view that is already inflated. bind returns a binding only when all three ids are found;
 * otherwise it throws, naming the first absent view.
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

public final class DialogFragmentCvvInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cvvInfoIconButtonCross;

  @NonNull
  public final ImageView cvvInfoImage;

  @NonNull
  public final TextView cvvInfoTextInfotext;

  /**
   * Private; bind is its only caller and passes views it has already checked for null.
   */
  private DialogFragmentCvvInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cvvInfoIconButtonCross, @NonNull ImageView cvvInfoImage,
      @NonNull TextView cvvInfoTextInfotext) {
    this.rootView = rootView;
    this.cvvInfoIconButtonCross = cvvInfoIconButtonCross;
    this.cvvInfoImage = cvvInfoImage;
    this.cvvInfoTextInfotext = cvvInfoTextInfotext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCvvInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCvvInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root and not the parent; a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_cvv_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCvvInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported below.
    int id;
    missingId: {
      // Checks run in this order, so when several views are absent the error names the cross icon
      // before the image, and the image before the text.
      id = R.id.cvv_info_icon_button_cross;
      ImageView cvvInfoIconButtonCross = ViewBindings.findChildViewById(rootView, id);
      if (cvvInfoIconButtonCross == null) {
        break missingId;
      }

      id = R.id.cvv_info_image;
      ImageView cvvInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (cvvInfoImage == null) {
        break missingId;
      }

      id = R.id.cvv_info_text_infotext;
      TextView cvvInfoTextInfotext = ViewBindings.findChildViewById(rootView, id);
      if (cvvInfoTextInfotext == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new DialogFragmentCvvInfoBinding((RelativeLayout) rootView, cvvInfoIconButtonCross,
          cvvInfoImage, cvvInfoTextInfotext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
