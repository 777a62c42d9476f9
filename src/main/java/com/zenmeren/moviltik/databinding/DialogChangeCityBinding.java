/*
 * Holds typed references to the three views of the dialog_change_city layout, so callers need no
 * id lookups of their own. Both inflate overloads build the layout and hand its root to bind. bind
 * finds each child by id, casts the root to LinearLayout and calls the private constructor. If a
 * child cannot be found, bind stops with a NullPointerException that names its id, so a returned
 * binding always has every field set.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;
import com.zenmeren.moviltik.custom.views.MoviltikGreenButton;

public final class DialogChangeCityBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts it, so a root that is not a
   * LinearLayout fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoviltikGreenButton dialogChangeCityButtonAccept;

  @NonNull
  public final MoviltikGreenButton dialogChangeCityButtonCancel;

  @NonNull
  public final I18nTextView dialogChangeCityTextCurrentCity;

  private DialogChangeCityBinding(@NonNull LinearLayout rootView,
      @NonNull MoviltikGreenButton dialogChangeCityButtonAccept,
      @NonNull MoviltikGreenButton dialogChangeCityButtonCancel,
      @NonNull I18nTextView dialogChangeCityTextCurrentCity) {
    this.rootView = rootView;
    this.dialogChangeCityButtonAccept = dialogChangeCityButtonAccept;
    this.dialogChangeCityButtonCancel = dialogChangeCityButtonCancel;
    this.dialogChangeCityTextCurrentCity = dialogChangeCityTextCurrentCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because attaching would make it return the parent instead
    // of this layout's root; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_change_city, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeCityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out and is reported by name.
    int id;
    missingId: {
      id = R.id.dialog_change_city_button_accept;
      MoviltikGreenButton dialogChangeCityButtonAccept = ViewBindings.findChildViewById(rootView, id);
      if (dialogChangeCityButtonAccept == null) {
        break missingId;
      }

      id = R.id.dialog_change_city_button_cancel;
      MoviltikGreenButton dialogChangeCityButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogChangeCityButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_change_city_text_current_city;
      I18nTextView dialogChangeCityTextCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (dialogChangeCityTextCurrentCity == null) {
        break missingId;
      }

      return new DialogChangeCityBinding((LinearLayout) rootView, dialogChangeCityButtonAccept,
          dialogChangeCityButtonCancel, dialogChangeCityTextCurrentCity);
    }
    // For example, if the cancel button is the first view not found, this yields
    // com.zenmeren.moviltik:id/dialog_change_city_button_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
