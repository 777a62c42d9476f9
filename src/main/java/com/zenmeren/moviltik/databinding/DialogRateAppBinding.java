/*
 * Binds the dialog_rate_app layout to typed final fields. The layout is a ScrollView root with two
 * MoviltikGreenButton views and five ImageView stars. Both inflate methods inflate the layout and
 * pass its root to bind. bind checks the seven ids in a fixed sequence, so a returned instance has
 * every field non-null. The stars are not held in any collection; each star is its own field.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.MoviltikGreenButton;

public final class DialogRateAppBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MoviltikGreenButton dialogRateAppButtonNotNow;

  @NonNull
  public final MoviltikGreenButton dialogRateAppButtonRate;

  /**
   * The star fields are numbered 1 to 5 after the ids dialog_rate_app_button_star_1 through
   * dialog_rate_app_button_star_5 that bind looks up.
   */
  @NonNull
  public final ImageView dialogRateAppButtonStar1;

  @NonNull
  public final ImageView dialogRateAppButtonStar2;

  @NonNull
  public final ImageView dialogRateAppButtonStar3;

  @NonNull
  public final ImageView dialogRateAppButtonStar4;

  @NonNull
  public final ImageView dialogRateAppButtonStar5;

  /**
   * Private, so every instance comes from bind after all seven lookups succeed.
   */
  private DialogRateAppBinding(@NonNull ScrollView rootView,
      @NonNull MoviltikGreenButton dialogRateAppButtonNotNow,
      @NonNull MoviltikGreenButton dialogRateAppButtonRate,
      @NonNull ImageView dialogRateAppButtonStar1, @NonNull ImageView dialogRateAppButtonStar2,
      @NonNull ImageView dialogRateAppButtonStar3, @NonNull ImageView dialogRateAppButtonStar4,
      @NonNull ImageView dialogRateAppButtonStar5) {
    this.rootView = rootView;
    this.dialogRateAppButtonNotNow = dialogRateAppButtonNotNow;
    this.dialogRateAppButtonRate = dialogRateAppButtonRate;
    this.dialogRateAppButtonStar1 = dialogRateAppButtonStar1;
    this.dialogRateAppButtonStar2 = dialogRateAppButtonStar2;
    this.dialogRateAppButtonStar3 = dialogRateAppButtonStar3;
    this.dialogRateAppButtonStar4 = dialogRateAppButtonStar4;
    this.dialogRateAppButtonStar5 = dialogRateAppButtonStar5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the ScrollView is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches manually, so bind always receives the ScrollView
    // itself rather than parent.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Checks run in this order: not_now, rate, then stars 1 to 5. If only star_4 is absent, six
    // lookups succeed before the break, and the message names dialog_rate_app_button_star_4.
    missingId: {
      id = R.id.dialog_rate_app_button_not_now;
      MoviltikGreenButton dialogRateAppButtonNotNow = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateAppButtonNotNow == null) {
        break missingId;
      }

      id = R.id.dialog_rate_app_button_rate;
      MoviltikGreenButton dialogRateAppButtonRate = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateAppButtonRate == null) {
        break missingId;
      }

      id = R.id.dialog_rate_app_button_star_1;
      ImageView dialogRateAppButtonStar1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateAppButtonStar1 == null) {
        break missingId;
      }

      id = R.id.dialog_rate_app_button_star_2;
      ImageView dialogRateAppButtonStar2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateAppButtonStar2 == null) {
        break missingId;
      }

      id = R.id.dialog_rate_app_button_star_3;
      ImageView dialogRateAppButtonStar3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateAppButtonStar3 == null) {
        break missingId;
      }

      id = R.id.dialog_rate_app_button_star_4;
      ImageView dialogRateAppButtonStar4 = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateAppButtonStar4 == null) {
        break missingId;
      }

      id = R.id.dialog_rate_app_button_star_5;
      ImageView dialogRateAppButtonStar5 = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateAppButtonStar5 == null) {
        break missingId;
      }

      // The cast requires a ScrollView root, or bind throws ClassCastException.
      return new DialogRateAppBinding((ScrollView) rootView, dialogRateAppButtonNotNow,
          dialogRateAppButtonRate, dialogRateAppButtonStar1, dialogRateAppButtonStar2,
          dialogRateAppButtonStar3, dialogRateAppButtonStar4, dialogRateAppButtonStar5);
    }
    // Converts the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
