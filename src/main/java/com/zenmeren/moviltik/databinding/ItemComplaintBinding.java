/*
 * Binds item_complaint, exposing its ConstraintLayout root and one AppCompatImageView. inflate
 * builds the tree, and bind checks that the image view exists before constructing the binding.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class ItemComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView complaintIconClock;

  private ItemComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView complaintIconClock) {
    this.rootView = rootView;
    this.complaintIconClock = complaintIconClock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the ConstraintLayout root itself; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplaintBinding bind(@NonNull View rootView) {
    int id;
    // Only this one child is looked up, so id only ever holds the complaint_icon_clock id. A break
    // here always produces a message naming it.
    missingId: {
      id = R.id.complaint_icon_clock;
      AppCompatImageView complaintIconClock = ViewBindings.findChildViewById(rootView, id);
      if (complaintIconClock == null) {
        break missingId;
      }

      return new ItemComplaintBinding((ConstraintLayout) rootView, complaintIconClock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
