/*
 * Binds the app_toolbar layout, whose root view is itself the Toolbar, and exposes that Toolbar
 * together with its title text view. The other bindings shown call bind on a toolbar view they
 * found, to get this object as a nested binding. A missing title ID makes bind throw a
 * NullPointerException naming it.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class AppToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as rootView, since bind uses the root itself instead of searching for a toolbar
   * child.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final I18nTextView toolbarTextTitle;

  private AppToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull I18nTextView toolbarTextTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTextTitle = toolbarTextTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a Toolbar fails with ClassCastException and
      // no ID message; the title search below runs under this Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_text_title;
      I18nTextView toolbarTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextTitle == null) {
        break missingId;
      }

      return new AppToolbarBinding((Toolbar) rootView, toolbar, toolbarTextTitle);
    }
    // id can only be R.id.toolbar_text_title here, since that is the only lookup in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
