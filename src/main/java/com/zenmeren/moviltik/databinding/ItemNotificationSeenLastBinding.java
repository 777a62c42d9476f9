/*
 * Inflates or wraps the item_notification_seen_last layout and keeps typed references to its
 * RelativeLayout root and five child views. Both inflate methods end in bind, and bind is the only
 * caller of the private constructor. bind looks up the children in a fixed order and stops at the
 * first one it cannot find, so an instance exists only when all five were found. All fields are
 * final and set once, so a binding always points at the views it was built from.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class ItemNotificationSeenLastBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return it without a cast; bind casts the incoming view
   * to this type, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView notificationBackground;

  @NonNull
  public final ImageView notificationBell;

  @NonNull
  public final View notificationSeparator;

  @NonNull
  public final TextView notificationTextDate;

  @NonNull
  public final TextView notificationTextInfo;

  private ItemNotificationSeenLastBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView notificationBackground, @NonNull ImageView notificationBell,
      @NonNull View notificationSeparator, @NonNull TextView notificationTextDate,
      @NonNull TextView notificationTextInfo) {
    this.rootView = rootView;
    this.notificationBackground = notificationBackground;
    this.notificationBell = notificationBell;
    this.notificationSeparator = notificationSeparator;
    this.notificationTextDate = notificationTextDate;
    this.notificationTextInfo = notificationTextInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSeenLastBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSeenLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only supplies layout params for the
    // root, and attaching happens through the explicit addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification_seen_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSeenLastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it names the view that was absent;
      // for example, if the background is found but notification_bell is not, id still holds
      // R.id.notification_bell when control reaches the throw, and the later three lookups never
      // run.
      id = R.id.notification_background;
      AppCompatImageView notificationBackground = ViewBindings.findChildViewById(rootView, id);
      if (notificationBackground == null) {
        break missingId;
      }

      id = R.id.notification_bell;
      ImageView notificationBell = ViewBindings.findChildViewById(rootView, id);
      if (notificationBell == null) {
        break missingId;
      }

      id = R.id.notification_separator;
      View notificationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (notificationSeparator == null) {
        break missingId;
      }

      id = R.id.notification_text_date;
      TextView notificationTextDate = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextDate == null) {
        break missingId;
      }

      id = R.id.notification_text_info;
      TextView notificationTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextInfo == null) {
        break missingId;
      }

      return new ItemNotificationSeenLastBinding((RelativeLayout) rootView, notificationBackground,
          notificationBell, notificationSeparator, notificationTextDate, notificationTextInfo);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // "package:id/name" form so the message names the missing view, and no partial binding is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
