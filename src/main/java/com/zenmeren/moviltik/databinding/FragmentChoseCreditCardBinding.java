/*
 * Binds the credit card chooser layout: a new-card text view, the card list and a no-card text
 * view under a RelativeLayout root. inflate builds the layout and passes its root to bind, which
 * finds the three views in that order. bind returns a binding whose final fields hold them, or
 * throws a NullPointerException naming the first id it could not find.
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

public final class FragmentChoseCreditCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView billingButtonNuevaTarjeta;

  @NonNull
  public final ListView billingListview;

  @NonNull
  public final TextView billingTextNocard;

  /**
   * Private, so every instance comes from bind with all three views already checked non-null.
   */
  private FragmentChoseCreditCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView billingButtonNuevaTarjeta, @NonNull ListView billingListview,
      @NonNull TextView billingTextNocard) {
    this.rootView = rootView;
    this.billingButtonNuevaTarjeta = billingButtonNuevaTarjeta;
    this.billingListview = billingListview;
    this.billingTextNocard = billingTextNocard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoseCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoseCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false as the last argument, the inflater returns the layout's own root, which bind
    // needs, instead of the parent. A null parent combined with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_chose_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoseCreditCardBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // This text view is found under this id like any other view; its type is TextView, so any
      // TextView subclass placed in the layout satisfies the lookup.
      id = R.id.billing_button_nueva_tarjeta;
      TextView billingButtonNuevaTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (billingButtonNuevaTarjeta == null) {
        break missingId;
      }

      id = R.id.billing_listview;
      ListView billingListview = ViewBindings.findChildViewById(rootView, id);
      if (billingListview == null) {
        break missingId;
      }

      id = R.id.billing_text_nocard;
      TextView billingTextNocard = ViewBindings.findChildViewById(rootView, id);
      if (billingTextNocard == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top view is a RelativeLayout, the
      // type getRoot returns.
      return new FragmentChoseCreditCardBinding((RelativeLayout) rootView,
          billingButtonNuevaTarjeta, billingListview, billingTextNocard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
