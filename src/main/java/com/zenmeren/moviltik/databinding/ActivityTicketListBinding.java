/*
 * Binds the activity_ticket_list layout, a FrameLayout root holding one ViewPager. inflate builds
 * the tree and bind checks for the ViewPager, throwing NullPointerException with its resource name
 * if it is absent.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenmeren.moviltik.R;

public final class ActivityTicketListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager ticketListViewpager;

  private ActivityTicketListBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager ticketListViewpager) {
    this.rootView = rootView;
    this.ticketListViewpager = ticketListViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not parent, is returned for bind. addView attaches it
    // only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_ticket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketListBinding bind(@NonNull View rootView) {
    int id;
    // With a single child, the only ID the exception can report is ticket_list_viewpager.
    missingId: {
      id = R.id.ticket_list_viewpager;
      ViewPager ticketListViewpager = ViewBindings.findChildViewById(rootView, id);
      if (ticketListViewpager == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, which getRoot also promises.
      return new ActivityTicketListBinding((FrameLayout) rootView, ticketListViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
