/*
 * Binds item_notification_seen, giving typed fields for its RelativeLayout root, an
 * AppCompatImageView and two TextViews. Both inflate overloads create the view tree and route it
 * through bind. bind resolves bell, date and info in that order and constructs the binding only
 * after all three are found, so a returned instance never has a null view field.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class ItemNotificationSeenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView notificationBell;

  @NonNull
  public final TextView notificationTextDate;

  @NonNull
  public final TextView notificationTextInfo;

  private ItemNotificationSeenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView notificationBell, @NonNull TextView notificationTextDate,
      @NonNull TextView notificationTextInfo) {
    this.rootView = rootView;
    this.notificationBell = notificationBell;
    this.notificationTextDate = notificationTextDate;
    this.notificationTextInfo = notificationTextInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSeenBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree. The root's layout_ attributes are not applied without a parent, so
    // callers attaching it later supply their own layout params where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the RelativeLayout itself instead of parent, which
    // the cast in bind relies on.
    View root = inflater.inflate(R.layout.item_notification_seen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSeenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notification_bell;
      AppCompatImageView notificationBell = ViewBindings.findChildViewById(rootView, id);
      if (notificationBell == null) {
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

      return new ItemNotificationSeenBinding((RelativeLayout) rootView, notificationBell,
          notificationTextDate, notificationTextInfo);
    }
    // Reached only by a break, with id naming the first missing view. For example, it names
    // notification_text_date when the bell was found but the date text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
