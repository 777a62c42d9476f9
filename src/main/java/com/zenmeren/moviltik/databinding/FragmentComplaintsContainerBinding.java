/*
 * Wraps the fragment_complaints_container layout, whose root is itself the only bound view. bind
 * casts the root to FrameLayout and stores that one object in both rootView and
 * complaintsContainer. Either inflate overload ends in bind, and no child lookup takes place.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmeren.moviltik.R;

public final class FragmentComplaintsContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, so views added here are added directly to the binding's root.
   */
  @NonNull
  public final FrameLayout complaintsContainer;

  private FragmentComplaintsContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout complaintsContainer) {
    this.rootView = rootView;
    this.complaintsContainer = complaintsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplaintsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_complaints_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplaintsContainerBinding bind(@NonNull View rootView) {
    // Explicit check despite @NonNull, since the annotation is not enforced at runtime. A null
    // root fails here with the message rootView rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout complaintsContainer = (FrameLayout) rootView;

    return new FragmentComplaintsContainerBinding((FrameLayout) rootView, complaintsContainer);
  }
}
