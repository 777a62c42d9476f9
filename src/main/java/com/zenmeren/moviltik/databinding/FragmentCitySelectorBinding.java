/*
 * Binds the city selector layout, whose only tracked view is a list under a RelativeLayout root.
 * inflate creates the tree and bind finds the list, and the resulting binding hands both to
 * callers through a field and getRoot.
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

public final class FragmentCitySelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView citySelectorListview;

  private FragmentCitySelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView citySelectorListview) {
    this.rootView = rootView;
    this.citySelectorListview = citySelectorListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root rather than the parent. The root is then attached
    // by hand, and a null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_city_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCitySelectorBinding bind(@NonNull View rootView) {
    // With one view to find there is no labeled block: a failed lookup throws at once with the
    // list's resource name in the message.
    int id = R.id.city_selector_listview;
    ListView citySelectorListview = ViewBindings.findChildViewById(rootView, id);
    if (citySelectorListview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException unless the layout's top view is a RelativeLayout.
    return new FragmentCitySelectorBinding((RelativeLayout) rootView, citySelectorListview);
  }
}
