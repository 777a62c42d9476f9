/*
 * Wraps the views of the dialog_fragment_city_selector layout in one object, with a typed field
 * for each view. Callers get an instance from inflate, which creates the layout and hands its root
 * to bind, or from bind directly on a view that is already inflated. bind looks up seven required
 * child ids in a fixed order and fails on the first one that is absent, so a constructed binding
 * holds only non-null references. The header area is not kept as a plain view but wrapped in its
 * own ItemCitySelectorHeaderBinding.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class DialogFragmentCitySelectorBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as RelativeLayout so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout citySelectorAreaButtons;

  @NonNull
  public final TextView citySelectorButtonAceptar;

  @NonNull
  public final TextView citySelectorButtonCancelar;

  @NonNull
  public final ListView citySelectorListview;

  @NonNull
  public final View citySelectorListviewTopDivisor;

  @NonNull
  public final I18nTextView citySelectorTextEligeCiudad;

  /**
   * A nested binding rather than a View, so the header's own child views are reached through this
   * object.
   */
  @NonNull
  public final ItemCitySelectorHeaderBinding citySelectorViewsCaptions;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private DialogFragmentCitySelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout citySelectorAreaButtons, @NonNull TextView citySelectorButtonAceptar,
      @NonNull TextView citySelectorButtonCancelar, @NonNull ListView citySelectorListview,
      @NonNull View citySelectorListviewTopDivisor,
      @NonNull I18nTextView citySelectorTextEligeCiudad,
      @NonNull ItemCitySelectorHeaderBinding citySelectorViewsCaptions) {
    this.rootView = rootView;
    this.citySelectorAreaButtons = citySelectorAreaButtons;
    this.citySelectorButtonAceptar = citySelectorButtonAceptar;
    this.citySelectorButtonCancelar = citySelectorButtonCancelar;
    this.citySelectorListview = citySelectorListview;
    this.citySelectorListviewTopDivisor = citySelectorListviewTopDivisor;
    this.citySelectorTextEligeCiudad = citySelectorTextEligeCiudad;
    this.citySelectorViewsCaptions = citySelectorViewsCaptions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below because inflating with attachToRoot true would return the parent instead of the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.dialog_fragment_city_selector, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCitySelectorBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported below.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it names the view that was
      // absent. For example, if only the list view is absent, the first three checks pass and id
      // still holds R.id.city_selector_listview.
      id = R.id.city_selector_area_buttons;
      LinearLayout citySelectorAreaButtons = ViewBindings.findChildViewById(rootView, id);
      if (citySelectorAreaButtons == null) {
        break missingId;
      }

      id = R.id.city_selector_button_aceptar;
      TextView citySelectorButtonAceptar = ViewBindings.findChildViewById(rootView, id);
      if (citySelectorButtonAceptar == null) {
        break missingId;
      }

      id = R.id.city_selector_button_cancelar;
      TextView citySelectorButtonCancelar = ViewBindings.findChildViewById(rootView, id);
      if (citySelectorButtonCancelar == null) {
        break missingId;
      }

      id = R.id.city_selector_listview;
      ListView citySelectorListview = ViewBindings.findChildViewById(rootView, id);
      if (citySelectorListview == null) {
        break missingId;
      }

      id = R.id.city_selector_listview_top_divisor;
      View citySelectorListviewTopDivisor = ViewBindings.findChildViewById(rootView, id);
      if (citySelectorListviewTopDivisor == null) {
        break missingId;
      }

      id = R.id.city_selector_text_elige_ciudad;
      I18nTextView citySelectorTextEligeCiudad = ViewBindings.findChildViewById(rootView, id);
      if (citySelectorTextEligeCiudad == null) {
        break missingId;
      }

      id = R.id.city_selector_views_captions;
      View citySelectorViewsCaptions = ViewBindings.findChildViewById(rootView, id);
      if (citySelectorViewsCaptions == null) {
        break missingId;
      }
      // Binds the header subtree separately, so its fields are resolved against the header view
      // and not the dialog root.
      ItemCitySelectorHeaderBinding binding_citySelectorViewsCaptions = ItemCitySelectorHeaderBinding.bind(citySelectorViewsCaptions);

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new DialogFragmentCitySelectorBinding((RelativeLayout) rootView, citySelectorAreaButtons,
          citySelectorButtonAceptar, citySelectorButtonCancelar, citySelectorListview,
          citySelectorListviewTopDivisor, citySelectorTextEligeCiudad,
          binding_citySelectorViewsCaptions);
    }
    // Turns the numeric id into its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
