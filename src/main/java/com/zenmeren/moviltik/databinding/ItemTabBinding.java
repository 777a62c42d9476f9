/*
 * Wraps the item_tab layout: a FrameLayout root with a ConstraintLayout tab button, an image, an
 * indicator image and an I18nTextView label. inflate produces the tree and passes it to bind,
 * which finds the four children one after another and builds the binding only when all four are
 * present. getRoot returns the FrameLayout, while tabButton is a separate ConstraintLayout found
 * inside it.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id under the FrameLayout root, so it is a different object from the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout tabButton;

  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final AppCompatImageView tabIndicator;

  @NonNull
  public final I18nTextView tabText;

  private ItemTabBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout tabButton,
      @NonNull ImageView tabImage, @NonNull AppCompatImageView tabIndicator,
      @NonNull I18nTextView tabText) {
    this.rootView = rootView;
    this.tabButton = tabButton;
    this.tabImage = tabImage;
    this.tabIndicator = tabIndicator;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is not attached during inflation even when parent is non-null; attachToParent
    // drives the explicit addView instead.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The first lookup that returns null breaks out with id still set to its own id; if
      // tab_image is missing, for instance, the exception names tab_image and tab_indicator and
      // tab_text are never looked up.
      id = R.id.tab_button;
      ConstraintLayout tabButton = ViewBindings.findChildViewById(rootView, id);
      if (tabButton == null) {
        break missingId;
      }

      id = R.id.tab_image;
      ImageView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      AppCompatImageView tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tab_text;
      // The variable's type makes the result a custom I18nTextView; a plain TextView under this id
      // would throw ClassCastException rather than reach the missing-view exception.
      I18nTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The cast ties getRoot's FrameLayout type to the layout's actual root class.
      return new ItemTabBinding((FrameLayout) rootView, tabButton, tabImage, tabIndicator, tabText);
    }
    // The resource name of the id that broke out of the block goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
