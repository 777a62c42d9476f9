/*
 * Wraps the item_parking_ticket layout, whose root is a ConstraintLayout, and exposes its single
 * complaint_icon_clock child as an AppCompatImageView. inflate creates the tree and passes it to
 * bind, which does the one lookup and calls the private constructor only when the child was found.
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

public final class ItemParkingTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView complaintIconClock;

  private ItemParkingTicketBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemParkingTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params during inflation; attaching is left to
    // the addView call guarded by attachToParent.
    View root = inflater.inflate(R.layout.item_parking_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.complaint_icon_clock;
      // findChildViewById returns the type of the variable it is assigned to, so an element with
      // this id that is not an AppCompatImageView fails with ClassCastException rather than with
      // the missing-view exception below.
      AppCompatImageView complaintIconClock = ViewBindings.findChildViewById(rootView, id);
      if (complaintIconClock == null) {
        break missingId;
      }

      return new ItemParkingTicketBinding((ConstraintLayout) rootView, complaintIconClock);
    }
    // Only one lookup can break out of the block, so id here is always R.id.complaint_icon_clock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
