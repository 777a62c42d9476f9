/*
 * Binds the dialog shown when the underground instructions are finished, whose LinearLayout root
 * holds a single formatted text body. inflate loads
 * R.layout.dialog_underground_instructions_finished and passes the root to bind. bind requires
 * that one child and fails with its resource name if it is absent.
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
import com.zenmeren.moviltik.custom.views.I18nTextViewFormatted;

public final class DialogUndergroundInstructionsFinishedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final I18nTextViewFormatted instructionsFinishedTextBody;

  private DialogUndergroundInstructionsFinishedBinding(@NonNull LinearLayout rootView,
      @NonNull I18nTextViewFormatted instructionsFinishedTextBody) {
    this.rootView = rootView;
    this.instructionsFinishedTextBody = instructionsFinishedTextBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the returned root is neither attached nor given layout params from
   * a container.
   */
  @NonNull
  public static DialogUndergroundInstructionsFinishedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation; adding happens separately
   * and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogUndergroundInstructionsFinishedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_underground_instructions_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUndergroundInstructionsFinishedBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // With one lookup, a break can only mean instructions_finished_text_body is absent.
    missingId: {
      id = R.id.instructions_finished_text_body;
      I18nTextViewFormatted instructionsFinishedTextBody = ViewBindings.findChildViewById(rootView, id);
      if (instructionsFinishedTextBody == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogUndergroundInstructionsFinishedBinding((LinearLayout) rootView,
          instructionsFinishedTextBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
