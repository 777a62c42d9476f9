/*
 * Gives typed access to the views of one item_card row: a RelativeLayout root with two ImageViews,
 * a plain View, a RadioButton and a TextView. Callers inflate through either overload or call bind
 * on an existing tree, and both paths end in bind. bind looks up the five children in declaration
 * order and constructs the binding only when none is missing.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemCardButtonMore;

  @NonNull
  public final ImageView itemCardIconCard;

  /**
   * Held as a plain View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View itemCardPlaceAnchor;

  @NonNull
  public final RadioButton itemCardRadioButton;

  @NonNull
  public final TextView itemCardTextCardNum;

  private ItemCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemCardButtonMore, @NonNull ImageView itemCardIconCard,
      @NonNull View itemCardPlaceAnchor, @NonNull RadioButton itemCardRadioButton,
      @NonNull TextView itemCardTextCardNum) {
    this.rootView = rootView;
    this.itemCardButtonMore = itemCardButtonMore;
    this.itemCardIconCard = itemCardIconCard;
    this.itemCardPlaceAnchor = itemCardPlaceAnchor;
    this.itemCardRadioButton = itemCardRadioButton;
    this.itemCardTextCardNum = itemCardTextCardNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the method gets the RelativeLayout root back. parent still supplies
    // layout params, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing child. Example: if item_card_radio_button is absent, the
    // button, icon and anchor are found, then id is set to the radio button's id. The null check
    // breaks out and the exception message names that id, and the text view is never searched.
    missingId: {
      id = R.id.item_card_button_more;
      ImageView itemCardButtonMore = ViewBindings.findChildViewById(rootView, id);
      if (itemCardButtonMore == null) {
        break missingId;
      }

      id = R.id.item_card_icon_card;
      ImageView itemCardIconCard = ViewBindings.findChildViewById(rootView, id);
      if (itemCardIconCard == null) {
        break missingId;
      }

      id = R.id.item_card_place_anchor;
      View itemCardPlaceAnchor = ViewBindings.findChildViewById(rootView, id);
      if (itemCardPlaceAnchor == null) {
        break missingId;
      }

      id = R.id.item_card_radio_button;
      RadioButton itemCardRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (itemCardRadioButton == null) {
        break missingId;
      }

      id = R.id.item_card_text_card_num;
      TextView itemCardTextCardNum = ViewBindings.findChildViewById(rootView, id);
      if (itemCardTextCardNum == null) {
        break missingId;
      }

      return new ItemCardBinding((RelativeLayout) rootView, itemCardButtonMore, itemCardIconCard,
          itemCardPlaceAnchor, itemCardRadioButton, itemCardTextCardNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
