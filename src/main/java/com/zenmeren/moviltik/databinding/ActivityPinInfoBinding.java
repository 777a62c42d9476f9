/*
 * Wraps the activity_pin_info layout in typed references: a LinearLayout root, three TextViews and
 * a toolbar held as an AppToolbarBinding. Both inflate overloads end in bind, which finds each
 * required child by ID and passes them to the private constructor. The fields are final, so a
 * binding instance points at one view tree for its whole life.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class ActivityPinInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pinInfoText1;

  @NonNull
  public final TextView pinInfoText2;

  @NonNull
  public final TextView pinInfoText3;

  @NonNull
  public final AppToolbarBinding pinInfoToolbar;

  private ActivityPinInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView pinInfoText1,
      @NonNull TextView pinInfoText2, @NonNull TextView pinInfoText3,
      @NonNull AppToolbarBinding pinInfoToolbar) {
    this.rootView = rootView;
    this.pinInfoText1 = pinInfoText1;
    this.pinInfoText2 = pinInfoText2;
    this.pinInfoText3 = pinInfoText3;
    this.pinInfoToolbar = pinInfoToolbar;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can pass it to
   * setContentView or use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than
    // parent. parent only supplies layout params, and the explicit addView below does the
    // attaching. With attachToParent true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_pin_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves id naming the
    // first child that was not found, and later lookups are skipped. If pin_info_text_2 is absent,
    // id holds R.id.pin_info_text_2 and the message shows its full resource name.
    missingId: {
      id = R.id.pin_info_text_1;
      TextView pinInfoText1 = ViewBindings.findChildViewById(rootView, id);
      if (pinInfoText1 == null) {
        break missingId;
      }

      id = R.id.pin_info_text_2;
      TextView pinInfoText2 = ViewBindings.findChildViewById(rootView, id);
      if (pinInfoText2 == null) {
        break missingId;
      }

      id = R.id.pin_info_text_3;
      TextView pinInfoText3 = ViewBindings.findChildViewById(rootView, id);
      if (pinInfoText3 == null) {
        break missingId;
      }

      id = R.id.pin_info_toolbar;
      View pinInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pinInfoToolbar == null) {
        break missingId;
      }
      // The toolbar child is wrapped by AppToolbarBinding.bind, and that nested binding is stored
      // in place of the raw view.
      AppToolbarBinding binding_pinInfoToolbar = AppToolbarBinding.bind(pinInfoToolbar);

      return new ActivityPinInfoBinding((LinearLayout) rootView, pinInfoText1, pinInfoText2,
          pinInfoText3, binding_pinInfoToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
