/*
 * Binds the fragment_complaints_actives layout, rooted in a ConstraintLayout, to seven typed
 * fields: a ViewPager, two ImageViews, two text views and two plain Views. The inflate overloads
 * load the layout and delegate to bind. bind finds each child, fails fast on the first absent one,
 * and only then calls the private constructor, so every public field is non-null for the binding's
 * lifetime. getRoot returns the ConstraintLayout itself.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class FragmentComplaintsActivesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so callers can change visibility or layout params but need a cast for anything
   * specific to its real class.
   */
  @NonNull
  public final View complaintsAreaComplaintsButtons;

  /**
   * Uses the app's I18nTextView type. A view of a different class under this id makes bind throw
   * ClassCastException, not the missing-view NullPointerException.
   */
  @NonNull
  public final I18nTextView complaintsButtonComplaintsList;

  @NonNull
  public final TextView complaintsButtonNutifyComplaint;

  @NonNull
  public final ImageView complaintsButtonViewpagerLeft;

  @NonNull
  public final ImageView complaintsButtonViewpagerRight;

  @NonNull
  public final View complaintsMarginButtonsComplaint;

  /**
   * androidx ViewPager. bind only locates it, so any adapter or page listener has to be set by the
   * caller.
   */
  @NonNull
  public final ViewPager complaintsViewpager;

  /**
   * Private; bind is the only caller and supplies every argument already checked for null.
   */
  private FragmentComplaintsActivesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View complaintsAreaComplaintsButtons,
      @NonNull I18nTextView complaintsButtonComplaintsList,
      @NonNull TextView complaintsButtonNutifyComplaint,
      @NonNull ImageView complaintsButtonViewpagerLeft,
      @NonNull ImageView complaintsButtonViewpagerRight,
      @NonNull View complaintsMarginButtonsComplaint,
      @NonNull ViewPager complaintsViewpager) {
    this.rootView = rootView;
    this.complaintsAreaComplaintsButtons = complaintsAreaComplaintsButtons;
    this.complaintsButtonComplaintsList = complaintsButtonComplaintsList;
    this.complaintsButtonNutifyComplaint = complaintsButtonNutifyComplaint;
    this.complaintsButtonViewpagerLeft = complaintsButtonViewpagerLeft;
    this.complaintsButtonViewpagerRight = complaintsButtonViewpagerRight;
    this.complaintsMarginButtonsComplaint = complaintsMarginButtonsComplaint;
    this.complaintsViewpager = complaintsViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplaintsActivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintsActivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. parent only supplies
    // LayoutParams, and addView below does the attaching. A null parent with attachToParent true
    // fails at that addView.
    View root = inflater.inflate(R.layout.fragment_complaints_actives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplaintsActivesBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // Breaking out of this block skips the return and reaches the throw with id set to the lookup
    // that failed.
    missingId: {
      id = R.id.complaints_area_complaints_buttons;
      View complaintsAreaComplaintsButtons = ViewBindings.findChildViewById(rootView, id);
      if (complaintsAreaComplaintsButtons == null) {
        break missingId;
      }

      id = R.id.complaints_button_complaints_list;
      I18nTextView complaintsButtonComplaintsList = ViewBindings.findChildViewById(rootView, id);
      if (complaintsButtonComplaintsList == null) {
        break missingId;
      }

      id = R.id.complaints_button_nutify_complaint;
      TextView complaintsButtonNutifyComplaint = ViewBindings.findChildViewById(rootView, id);
      if (complaintsButtonNutifyComplaint == null) {
        break missingId;
      }

      id = R.id.complaints_button_viewpager_left;
      ImageView complaintsButtonViewpagerLeft = ViewBindings.findChildViewById(rootView, id);
      if (complaintsButtonViewpagerLeft == null) {
        break missingId;
      }

      id = R.id.complaints_button_viewpager_right;
      ImageView complaintsButtonViewpagerRight = ViewBindings.findChildViewById(rootView, id);
      if (complaintsButtonViewpagerRight == null) {
        break missingId;
      }

      id = R.id.complaints_margin_buttons_complaint;
      View complaintsMarginButtonsComplaint = ViewBindings.findChildViewById(rootView, id);
      if (complaintsMarginButtonsComplaint == null) {
        break missingId;
      }

      id = R.id.complaints_viewpager;
      ViewPager complaintsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (complaintsViewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. It runs only after all seven
      // children were found.
      return new FragmentComplaintsActivesBinding((ConstraintLayout) rootView,
          complaintsAreaComplaintsButtons, complaintsButtonComplaintsList,
          complaintsButtonNutifyComplaint, complaintsButtonViewpagerLeft,
          complaintsButtonViewpagerRight, complaintsMarginButtonsComplaint, complaintsViewpager);
    }
    // Turns the int id into its resource name, so the exception names, for example,
    // complaints_viewpager instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
