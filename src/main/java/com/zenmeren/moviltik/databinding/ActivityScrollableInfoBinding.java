/*
 * Binds the activity_scrollable_info layout: a ConstraintLayout root, a MoviltikGreenButton and
 * two I18nTextViews. Both inflate overloads create the tree and pass it to bind, the only path to
 * the private constructor. bind requires all three children and throws NullPointerException naming
 * the first one it cannot find.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;
import com.zenmeren.moviltik.custom.views.MoviltikGreenButton;

/**
 * The fields are final and set once in the constructor, so the references stay tied to the tree
 * passed to bind.
 */
public final class ActivityScrollableInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MoviltikGreenButton scrollableInfoButtonAccept;

  @NonNull
  public final I18nTextView scrollableInfoTextDescription;

  @NonNull
  public final I18nTextView scrollableInfoTextTitle;

  private ActivityScrollableInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MoviltikGreenButton scrollableInfoButtonAccept,
      @NonNull I18nTextView scrollableInfoTextDescription,
      @NonNull I18nTextView scrollableInfoTextTitle) {
    this.rootView = rootView;
    this.scrollableInfoButtonAccept = scrollableInfoButtonAccept;
    this.scrollableInfoTextDescription = scrollableInfoTextDescription;
    this.scrollableInfoTextTitle = scrollableInfoTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScrollableInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrollableInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent. That root is
    // what bind inspects and what getRoot later returns. parent only lends layout params here.
    View root = inflater.inflate(R.layout.activity_scrollable_info, parent, false);
    // Attaching is optional. When it is requested, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrollableInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, description, title, and the first one that returns null ends the block.
    // id then still holds that child's ID for the error message.
    missingId: {
      id = R.id.scrollable_info_button_accept;
      MoviltikGreenButton scrollableInfoButtonAccept = ViewBindings.findChildViewById(rootView, id);
      if (scrollableInfoButtonAccept == null) {
        break missingId;
      }

      id = R.id.scrollable_info_text_description;
      I18nTextView scrollableInfoTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (scrollableInfoTextDescription == null) {
        break missingId;
      }

      id = R.id.scrollable_info_text_title;
      I18nTextView scrollableInfoTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (scrollableInfoTextTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ActivityScrollableInfoBinding((ConstraintLayout) rootView,
          scrollableInfoButtonAccept, scrollableInfoTextDescription, scrollableInfoTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
