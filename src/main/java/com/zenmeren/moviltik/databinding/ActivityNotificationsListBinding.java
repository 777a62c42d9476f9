/*
 * Binds R.layout.activity_notifications_list: a RelativeLayout root with a ListView, a TextView
 * and an included toolbar that gets its own AppToolbarBinding. bind resolves the ListView, then
 * the toolbar, then the TextView, and stops at the first missing id. The nested binding is created
 * in the middle of that sequence, so anything it throws surfaces before the TextView is checked.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class ActivityNotificationsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView notificationsListListview;

  /**
   * A nested binding rather than a raw view; the toolbar's children are reached through this
   * object.
   */
  @NonNull
  public final AppToolbarBinding notificationsListToolbar;

  @NonNull
  public final TextView notificationsTextNoTienesNotificaciones;

  private ActivityNotificationsListBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView notificationsListListview,
      @NonNull AppToolbarBinding notificationsListToolbar,
      @NonNull TextView notificationsTextNoTienesNotificaciones) {
    this.rootView = rootView;
    this.notificationsListListview = notificationsListListview;
    this.notificationsListToolbar = notificationsListToolbar;
    this.notificationsTextNoTienesNotificaciones = notificationsTextNoTienesNotificaciones;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_notifications_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.notifications_list_listview;
      ListView notificationsListListview = ViewBindings.findChildViewById(rootView, id);
      if (notificationsListListview == null) {
        break missingId;
      }

      id = R.id.notifications_list_toolbar;
      // Held as a plain View because only its presence is checked here; typing its contents is
      // left to AppToolbarBinding.bind.
      View notificationsListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notificationsListToolbar == null) {
        break missingId;
      }
      // This call sits after the null check and outside it, so anything it throws propagates
      // unchanged rather than producing this method's missing-id message.
      AppToolbarBinding binding_notificationsListToolbar = AppToolbarBinding.bind(notificationsListToolbar);

      id = R.id.notifications_text_no_tienes_notificaciones;
      TextView notificationsTextNoTienesNotificaciones = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTextNoTienesNotificaciones == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type fails here even when every
      // child was found.
      return new ActivityNotificationsListBinding((RelativeLayout) rootView, notificationsListListview,
          binding_notificationsListToolbar, notificationsTextNoTienesNotificaciones);
    }
    // id names the first failed lookup, for example
    // R.id.notifications_text_no_tienes_notificaciones when only the TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
