/*
 * Binds the fragment_list_items layout. inflate builds the tree and passes its root to bind. bind
 * finds the list, progress bar and no-items text by id, then either returns a binding holding all
 * three or throws NullPointerException naming the first one missing.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class FragmentListItemsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires this root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listItemsListview;

  @NonNull
  public final ProgressBar listItemsProgressBar;

  @NonNull
  public final I18nTextView listItemsTextNoItems;

  private FragmentListItemsBinding(@NonNull FrameLayout rootView,
      @NonNull ListView listItemsListview, @NonNull ProgressBar listItemsProgressBar,
      @NonNull I18nTextView listItemsTextNoItems) {
    this.rootView = rootView;
    this.listItemsListview = listItemsListview;
    this.listItemsProgressBar = listItemsProgressBar;
    this.listItemsTextNoItems = listItemsTextNoItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_items, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListItemsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run list, progress bar, then text. With both list_items_progress_bar and
      // list_items_text_no_items missing, the error names list_items_progress_bar.
      id = R.id.list_items_listview;
      ListView listItemsListview = ViewBindings.findChildViewById(rootView, id);
      if (listItemsListview == null) {
        break missingId;
      }

      id = R.id.list_items_progress_bar;
      ProgressBar listItemsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (listItemsProgressBar == null) {
        break missingId;
      }

      id = R.id.list_items_text_no_items;
      I18nTextView listItemsTextNoItems = ViewBindings.findChildViewById(rootView, id);
      if (listItemsTextNoItems == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all three lookups
      // succeed.
      return new FragmentListItemsBinding((FrameLayout) rootView, listItemsListview,
          listItemsProgressBar, listItemsTextNoItems);
    }
    // Only a break reaches here, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
