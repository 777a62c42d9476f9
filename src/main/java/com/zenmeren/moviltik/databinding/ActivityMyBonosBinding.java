/*
 * Binds the activity_my_bonos layout, rooted in a ConstraintLayout, to typed references for its
 * toolbar and title, status bar, swipe-refresh container, recycler view and empty-state text.
 * inflate turns the layout resource into a view tree and passes the root to bind. bind looks each
 * child up by id and wraps them in an immutable binding. Any required child that is missing makes
 * bind throw instead of returning.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;
import com.zenmeren.moviltik.custom.views.StatusBar;

public final class ActivityMyBonosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView myBonosRecyclerviewBonos;

  @NonNull
  public final StatusBar myBonosStatusbar;

  @NonNull
  public final SwipeRefreshLayout myBonosSwiperefreshBonos;

  @NonNull
  public final I18nTextView myBonosTextNobonos;

  @NonNull
  public final Toolbar myBonosToolbar;

  @NonNull
  public final I18nTextView myBonosToolbarTitle;

  private ActivityMyBonosBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView myBonosRecyclerviewBonos, @NonNull StatusBar myBonosStatusbar,
      @NonNull SwipeRefreshLayout myBonosSwiperefreshBonos,
      @NonNull I18nTextView myBonosTextNobonos, @NonNull Toolbar myBonosToolbar,
      @NonNull I18nTextView myBonosToolbarTitle) {
    this.rootView = rootView;
    this.myBonosRecyclerviewBonos = myBonosRecyclerviewBonos;
    this.myBonosStatusbar = myBonosStatusbar;
    this.myBonosSwiperefreshBonos = myBonosSwiperefreshBonos;
    this.myBonosTextNobonos = myBonosTextNobonos;
    this.myBonosToolbar = myBonosToolbar;
    this.myBonosToolbarTitle = myBonosToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBonosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller then places getRoot wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBonosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attaching is left to the
    // addView below, which fails with a NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.activity_my_bonos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBonosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in field order. Before each one, id takes that view's resource id, so a
    // null result breaking out of this block leaves id pointing at the first view that could not
    // be found.
    missingId: {
      id = R.id.my_bonos_recyclerview_bonos;
      RecyclerView myBonosRecyclerviewBonos = ViewBindings.findChildViewById(rootView, id);
      if (myBonosRecyclerviewBonos == null) {
        break missingId;
      }

      id = R.id.my_bonos_statusbar;
      StatusBar myBonosStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (myBonosStatusbar == null) {
        break missingId;
      }

      id = R.id.my_bonos_swiperefresh_bonos;
      SwipeRefreshLayout myBonosSwiperefreshBonos = ViewBindings.findChildViewById(rootView, id);
      if (myBonosSwiperefreshBonos == null) {
        break missingId;
      }

      id = R.id.my_bonos_text_nobonos;
      I18nTextView myBonosTextNobonos = ViewBindings.findChildViewById(rootView, id);
      if (myBonosTextNobonos == null) {
        break missingId;
      }

      id = R.id.my_bonos_toolbar;
      Toolbar myBonosToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myBonosToolbar == null) {
        break missingId;
      }

      id = R.id.my_bonos_toolbar_title;
      I18nTextView myBonosToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myBonosToolbarTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other type throws ClassCastException here once
      // every lookup has passed.
      return new ActivityMyBonosBinding((ConstraintLayout) rootView, myBonosRecyclerviewBonos,
          myBonosStatusbar, myBonosSwiperefreshBonos, myBonosTextNobonos, myBonosToolbar,
          myBonosToolbarTitle);
    }
    // The message carries the full resource name, for example
    // "com.zenmeren.moviltik:id/my_bonos_toolbar_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding never holds a null field, which matches the @NonNull
    // annotations on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
