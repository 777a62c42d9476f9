/*
 * Binds the underground instructions dialog: an activate button drawn as a text view, a
 * ViewPagerFixed and a DotViewPagerIndicator inside a FrameLayout root. inflate loads
 * R.layout.dialog_underground_instructions and passes the root to bind. bind looks up the three
 * children in order and throws on the first one absent. Pairing the pager with its indicator is
 * left to callers, since this class only stores references.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.DotViewPagerIndicator;
import com.zenmeren.moviltik.custom.views.I18nTextView;
import com.zenmeren.moviltik.custom.views.ViewPagerFixed;

public final class DialogUndergroundInstructionsBinding implements ViewBinding {
  /**
   * FrameLayout here, unlike the ConstraintLayout roots of the other dialogs, so bind casts to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final I18nTextView undergroundInstructionsButtonActivate;

  @NonNull
  public final ViewPagerFixed undergroundInstructionsViewpager;

  @NonNull
  public final DotViewPagerIndicator undergroundInstructionsViewpagerIndicator;

  private DialogUndergroundInstructionsBinding(@NonNull FrameLayout rootView,
      @NonNull I18nTextView undergroundInstructionsButtonActivate,
      @NonNull ViewPagerFixed undergroundInstructionsViewpager,
      @NonNull DotViewPagerIndicator undergroundInstructionsViewpagerIndicator) {
    this.rootView = rootView;
    this.undergroundInstructionsButtonActivate = undergroundInstructionsButtonActivate;
    this.undergroundInstructionsViewpager = undergroundInstructionsViewpager;
    this.undergroundInstructionsViewpagerIndicator = undergroundInstructionsViewpagerIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflation with no attachment; the caller decides where the root goes.
   */
  @NonNull
  public static DialogUndergroundInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false at the inflater; a true attachToParent adds the root afterwards and
   * requires a non-null parent.
   */
  @NonNull
  public static DialogUndergroundInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_underground_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUndergroundInstructionsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // Searches button, pager, then indicator. If the pager is missing, id is
    // underground_instructions_viewpager when the block exits and the indicator is not searched.
    missingId: {
      id = R.id.underground_instructions_button_activate;
      I18nTextView undergroundInstructionsButtonActivate = ViewBindings.findChildViewById(rootView, id);
      if (undergroundInstructionsButtonActivate == null) {
        break missingId;
      }

      id = R.id.underground_instructions_viewpager;
      ViewPagerFixed undergroundInstructionsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (undergroundInstructionsViewpager == null) {
        break missingId;
      }

      id = R.id.underground_instructions_viewpager_indicator;
      DotViewPagerIndicator undergroundInstructionsViewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (undergroundInstructionsViewpagerIndicator == null) {
        break missingId;
      }

      // All three views exist here; the cast throws if the root is not a FrameLayout.
      return new DialogUndergroundInstructionsBinding((FrameLayout) rootView,
          undergroundInstructionsButtonActivate, undergroundInstructionsViewpager,
          undergroundInstructionsViewpagerIndicator);
    }
    // Only reached after a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
