/*
 * Wraps a layout whose root view is itself the circular profile image. Both inflate overloads
 * build that view and pass it to bind, which checks only for null and casts, so getRoot and
 * drawerIconProfilePhoto return the same object.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmeren.moviltik.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMainDrawerUserProfileImgBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView drawerIconProfilePhoto;

  private LayoutMainDrawerUserProfileImgBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView drawerIconProfilePhoto) {
    this.rootView = rootView;
    this.drawerIconProfilePhoto = drawerIconProfilePhoto;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainDrawerUserProfileImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainDrawerUserProfileImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout parameters without
    // adding the view. The addView below then attaches it exactly once, and a true flag with a
    // null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_main_drawer_user_profile_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainDrawerUserProfileImgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    CircleImageView drawerIconProfilePhoto = (CircleImageView) rootView;

    return new LayoutMainDrawerUserProfileImgBinding((CircleImageView) rootView,
        drawerIconProfilePhoto);
  }
}
