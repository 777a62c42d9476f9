/*
 * Binds the dialog_request_lickplate layout to typed final fields. The layout is a
 * ConstraintLayout root with an I18nEditText, an AppCompatImageView, a ListView, two I18nTextViews
 * and a plain View. inflate builds the views and forwards the root to bind. bind resolves the six
 * ids in order and throws on the first one missing, so a built instance never holds null.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nEditText;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class DialogRequestLickplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding keeps no copy of the entered text; callers read it from this view.
   */
  @NonNull
  public final I18nEditText etDialogRequestLickplate;

  @NonNull
  public final AppCompatImageView imgDialogRequestLickplateCar;

  /**
   * The binding sets no adapter; callers must attach one for rows to appear.
   */
  @NonNull
  public final ListView lvDialogRequestLickplate;

  @NonNull
  public final I18nTextView tvDialogRequestLickplateAccept;

  @NonNull
  public final I18nTextView tvDialogRequestLickplateTitle;

  /**
   * Typed only as View, so any widget under this id passes the lookup, but callers get no
   * type-specific methods without a cast.
   */
  @NonNull
  public final View vDialogRequestLickplate;

  private DialogRequestLickplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull I18nEditText etDialogRequestLickplate,
      @NonNull AppCompatImageView imgDialogRequestLickplateCar,
      @NonNull ListView lvDialogRequestLickplate, @NonNull I18nTextView tvDialogRequestLickplateAccept,
      @NonNull I18nTextView tvDialogRequestLickplateTitle, @NonNull View vDialogRequestLickplate) {
    this.rootView = rootView;
    this.etDialogRequestLickplate = etDialogRequestLickplate;
    this.imgDialogRequestLickplateCar = imgDialogRequestLickplateCar;
    this.lvDialogRequestLickplate = lvDialogRequestLickplate;
    this.tvDialogRequestLickplateAccept = tvDialogRequestLickplateAccept;
    this.tvDialogRequestLickplateTitle = tvDialogRequestLickplateTitle;
    this.vDialogRequestLickplate = vDialogRequestLickplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestLickplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestLickplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches afterwards, so bind gets the layout's
    // ConstraintLayout. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_request_lickplate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestLickplateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Order of checks: et, img, lv, tv accept, tv title, v. For example, if only the ListView is
    // missing, two lookups succeed and the error names lv_dialog_request_lickplate.
    missingId: {
      id = R.id.et_dialog_request_lickplate;
      I18nEditText etDialogRequestLickplate = ViewBindings.findChildViewById(rootView, id);
      if (etDialogRequestLickplate == null) {
        break missingId;
      }

      id = R.id.img_dialog_request_lickplate_car;
      AppCompatImageView imgDialogRequestLickplateCar = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogRequestLickplateCar == null) {
        break missingId;
      }

      id = R.id.lv_dialog_request_lickplate;
      ListView lvDialogRequestLickplate = ViewBindings.findChildViewById(rootView, id);
      if (lvDialogRequestLickplate == null) {
        break missingId;
      }

      id = R.id.tv_dialog_request_lickplate_accept;
      I18nTextView tvDialogRequestLickplateAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRequestLickplateAccept == null) {
        break missingId;
      }

      id = R.id.tv_dialog_request_lickplate_title;
      I18nTextView tvDialogRequestLickplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRequestLickplateTitle == null) {
        break missingId;
      }

      id = R.id.v_dialog_request_lickplate;
      View vDialogRequestLickplate = ViewBindings.findChildViewById(rootView, id);
      if (vDialogRequestLickplate == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or bind throws ClassCastException.
      return new DialogRequestLickplateBinding((ConstraintLayout) rootView,
          etDialogRequestLickplate, imgDialogRequestLickplateCar, lvDialogRequestLickplate,
          tvDialogRequestLickplateAccept, tvDialogRequestLickplateTitle, vDialogRequestLickplate);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
