/*
 * Binds the dialog_fragment_chose_credit_card layout to four final fields: two TextViews, a
 * ListView and a plain View. Its root is a RelativeLayout rather than the LinearLayout used by the
 * other dialogs. inflate produces the root and bind resolves each child id, so either every field
 * is set or a NullPointerException names the missing view.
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

public final class DialogFragmentChoseCreditCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView billingButtonNuevaTarjeta;

  @NonNull
  public final ListView billingListview;

  @NonNull
  public final TextView billingTextHeaderChoseCard;

  /**
   * Typed as a plain View, so it can be any view class in the layout as long as its id is
   * marginbottom.
   */
  @NonNull
  public final View marginbottom;

  private DialogFragmentChoseCreditCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView billingButtonNuevaTarjeta, @NonNull ListView billingListview,
      @NonNull TextView billingTextHeaderChoseCard, @NonNull View marginbottom) {
    this.rootView = rootView;
    this.billingButtonNuevaTarjeta = billingButtonNuevaTarjeta;
    this.billingListview = billingListview;
    this.billingTextHeaderChoseCard = billingTextHeaderChoseCard;
    this.marginbottom = marginbottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentChoseCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentChoseCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; attaching happens below so that
    // bind receives the RelativeLayout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_fragment_chose_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentChoseCreditCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out and is reported by name.
    int id;
    // Views are checked in the order new-card button, list, header, marginbottom; a missing
    // ListView is reported even if the header is also absent.
    missingId: {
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

      id = R.id.billing_text_header_chose_card;
      TextView billingTextHeaderChoseCard = ViewBindings.findChildViewById(rootView, id);
      if (billingTextHeaderChoseCard == null) {
        break missingId;
      }

      id = R.id.marginbottom;
      View marginbottom = ViewBindings.findChildViewById(rootView, id);
      if (marginbottom == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
      return new DialogFragmentChoseCreditCardBinding((RelativeLayout) rootView,
          billingButtonNuevaTarjeta, billingListview, billingTextHeaderChoseCard, marginbottom);
    }
    // Example: without the list, the message ends with com.zenmeren.moviltik:id/billing_listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
