/*
 * Wraps item_underground_parking_ticket, a ConstraintLayout root with one required
 * complaint_icon_clock image. inflate creates the tree and passes it to bind, which resolves the
 * image and builds the binding only when it exists. The parking ticket item uses the same id but
 * types it as AppCompatImageView, while this one accepts any ImageView.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class ItemUndergroundParkingTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null for any constructed binding, because bind checks the lookup result before calling the
   * constructor.
   */
  @NonNull
  public final ImageView complaintIconClock;

  private ItemUndergroundParkingTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView complaintIconClock) {
    this.rootView = rootView;
    this.complaintIconClock = complaintIconClock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUndergroundParkingTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUndergroundParkingTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; only attachToParent decides whether the explicit addView
    // attaches it to parent.
    View root = inflater.inflate(R.layout.item_underground_parking_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUndergroundParkingTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.complaint_icon_clock;
      // Assigning to ImageView accepts any ImageView subclass; an element of another class under
      // this id throws ClassCastException here.
      ImageView complaintIconClock = ViewBindings.findChildViewById(rootView, id);
      if (complaintIconClock == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, matching getRoot's declared
      // type.
      return new ItemUndergroundParkingTicketBinding((ConstraintLayout) rootView, complaintIconClock);
    }
    // The single lookup is the only way to break out, so the message always names
    // complaint_icon_clock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
