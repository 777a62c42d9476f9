/*
 * Wraps the item_notification_unseen layout, a RelativeLayout root with a bell image and two text
 * views. inflate builds the view tree and hands it to bind. bind resolves the three children in
 * order and only then calls the private constructor, so every public field is non-null once an
 * instance exists. The notification_bell, notification_text_date and notification_text_info ids
 * also appear in the seen-last item, but each lookup starts from this binding's own root, so the
 * same ids inside other inflated items do not interfere.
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

public final class ItemNotificationUnseenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notificationBell;

  @NonNull
  public final TextView notificationTextDate;

  @NonNull
  public final TextView notificationTextInfo;

  private ItemNotificationUnseenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notificationBell, @NonNull TextView notificationTextDate,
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
  public static ItemNotificationUnseenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationUnseenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so it keeps the parent's layout params while attachToParent
    // alone decides whether addView runs.
    View root = inflater.inflate(R.layout.item_notification_unseen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationUnseenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are absent: if both text
      // views are missing, only notification_text_date is named, because the break happens there
      // first.
      id = R.id.notification_bell;
      ImageView notificationBell = ViewBindings.findChildViewById(rootView, id);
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

      // The cast assumes the layout's root is a RelativeLayout, the type getRoot declares; any
      // other root class throws ClassCastException here, after all three children were found.
      return new ItemNotificationUnseenBinding((RelativeLayout) rootView, notificationBell,
          notificationTextDate, notificationTextInfo);
    }
    // id holds whichever of the three lookups came back null, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
