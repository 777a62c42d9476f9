/*
 * Binds the activity_residential_card_selector layout: a RelativeLayout root, a ListView and a
 * toolbar held as an AppToolbarBinding. Inflating goes through the three-argument inflate, which
 * always ends in bind. bind resolves each child by ID, wraps the toolbar view in its own binding,
 * and stores the results in final fields.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class ActivityResidentialCardSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView residentialCardSelectorListview;

  @NonNull
  public final AppToolbarBinding residentialCardSelectorToolbar;

  private ActivityResidentialCardSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView residentialCardSelectorListview,
      @NonNull AppToolbarBinding residentialCardSelectorToolbar) {
    this.rootView = rootView;
    this.residentialCardSelectorListview = residentialCardSelectorListview;
    this.residentialCardSelectorToolbar = residentialCardSelectorToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResidentialCardSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResidentialCardSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater returns the new root instead of parent.
    // A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_residential_card_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResidentialCardSelectorBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id still set to the ID being searched. The
    // ListView is checked before the toolbar, so if both are absent only the ListView is reported.
    missingId: {
      id = R.id.residential_card_selector_listview;
      ListView residentialCardSelectorListview = ViewBindings.findChildViewById(rootView, id);
      if (residentialCardSelectorListview == null) {
        break missingId;
      }

      id = R.id.residential_card_selector_toolbar;
      View residentialCardSelectorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (residentialCardSelectorToolbar == null) {
        break missingId;
      }
      // The field holds a nested AppToolbarBinding built from the toolbar child, not the raw view.
      AppToolbarBinding binding_residentialCardSelectorToolbar = AppToolbarBinding.bind(residentialCardSelectorToolbar);

      return new ActivityResidentialCardSelectorBinding((RelativeLayout) rootView,
          residentialCardSelectorListview, binding_residentialCardSelectorToolbar);
    }
    // getResourceName turns the numeric id back into its full resource name, so the exception
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
