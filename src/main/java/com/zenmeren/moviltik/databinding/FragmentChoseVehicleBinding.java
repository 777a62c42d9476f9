/*
 * Binds the vehicle chooser layout: a new-car text view, the vehicle list and a no-car text view
 * under a RelativeLayout root. inflate creates the view tree and passes its root to bind, which
 * looks up the three views in that order. bind either returns a binding holding them in final
 * fields or throws a NullPointerException naming the first missing id. The fields are set once in
 * the private constructor, so a binding always refers to the tree it was built from.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class FragmentChoseVehicleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView choseVehicleButtonNuevoCoche;

  @NonNull
  public final ListView choseVehicleListview;

  @NonNull
  public final TextView choseVehicleTextNocar;

  private FragmentChoseVehicleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView choseVehicleButtonNuevoCoche, @NonNull ListView choseVehicleListview,
      @NonNull TextView choseVehicleTextNocar) {
    this.rootView = rootView;
    this.choseVehicleButtonNuevoCoche = choseVehicleButtonNuevoCoche;
    this.choseVehicleListview = choseVehicleListview;
    this.choseVehicleTextNocar = choseVehicleTextNocar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoseVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoseVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the new root rather than the parent, so bind sees
    // the layout's top view. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_chose_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoseVehicleBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.chose_vehicle_button_nuevo_coche;
      TextView choseVehicleButtonNuevoCoche = ViewBindings.findChildViewById(rootView, id);
      if (choseVehicleButtonNuevoCoche == null) {
        break missingId;
      }

      id = R.id.chose_vehicle_listview;
      // The inferred ListView type makes a view of another class with this id throw
      // ClassCastException here rather than break out.
      ListView choseVehicleListview = ViewBindings.findChildViewById(rootView, id);
      if (choseVehicleListview == null) {
        break missingId;
      }

      id = R.id.chose_vehicle_text_nocar;
      TextView choseVehicleTextNocar = ViewBindings.findChildViewById(rootView, id);
      if (choseVehicleTextNocar == null) {
        break missingId;
      }

      // getRoot returns this cast root, so the layout's top view must be a RelativeLayout or this
      // line throws ClassCastException.
      return new FragmentChoseVehicleBinding((RelativeLayout) rootView,
          choseVehicleButtonNuevoCoche, choseVehicleListview, choseVehicleTextNocar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
