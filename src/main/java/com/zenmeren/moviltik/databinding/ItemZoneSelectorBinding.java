/*
 * Binds the item_zone_selector layout, a LinearLayout holding a radio button and a text view, to
 * two public final fields. Both inflate paths go through bind, so a layout lacking either child
 * fails the same way as a view passed to bind directly.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class ItemZoneSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton itemZoneSelectorRadiobutton;

  @NonNull
  public final I18nTextView itemZoneSelectorTextName;

  private ItemZoneSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton itemZoneSelectorRadiobutton,
      @NonNull I18nTextView itemZoneSelectorTextName) {
    this.rootView = rootView;
    this.itemZoneSelectorRadiobutton = itemZoneSelectorRadiobutton;
    this.itemZoneSelectorTextName = itemZoneSelectorTextName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZoneSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZoneSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zone_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZoneSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.item_zone_selector_radiobutton;
      // The generic result is cast on assignment, so a view that carries this id but is not an
      // AppCompatRadioButton throws ClassCastException instead of breaking out.
      AppCompatRadioButton itemZoneSelectorRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (itemZoneSelectorRadiobutton == null) {
        break missingId;
      }

      id = R.id.item_zone_selector_text_name;
      I18nTextView itemZoneSelectorTextName = ViewBindings.findChildViewById(rootView, id);
      if (itemZoneSelectorTextName == null) {
        break missingId;
      }

      return new ItemZoneSelectorBinding((LinearLayout) rootView, itemZoneSelectorRadiobutton,
          itemZoneSelectorTextName);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message shows the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
