/*
 * Holds typed references to the views of the complaint-code search dialog layout, so callers reach
 * them without repeated id lookups. Either inflate overload loads
 * R.layout.dialog_search_complaint_by_code and passes the root to bind. bind finds six child views
 * by id and stops at the first one that is absent. bind can also be called directly on a root that
 * was inflated elsewhere. Every field is final and set once in the private constructor, which only
 * bind calls.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nEditText;
import com.zenmeren.moviltik.custom.views.I18nTextView;
import com.zenmeren.moviltik.custom.views.MoviltikGreenButton;

public final class DialogSearchComplaintByCodeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; its ConstraintLayout type matches the cast bind
   * applies to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MoviltikGreenButton buttonAccept;

  @NonNull
  public final MoviltikGreenButton buttonCancel;

  @NonNull
  public final I18nEditText etComplaintCode;

  @NonNull
  public final ImageView icClipboard;

  @NonNull
  public final I18nTextView tvInsertComplaintCode;

  @NonNull
  public final View vEtComplaintCodeUnderline;

  private DialogSearchComplaintByCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MoviltikGreenButton buttonAccept, @NonNull MoviltikGreenButton buttonCancel,
      @NonNull I18nEditText etComplaintCode, @NonNull ImageView icClipboard,
      @NonNull I18nTextView tvInsertComplaintCode, @NonNull View vEtComplaintCodeUnderline) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonCancel = buttonCancel;
    this.etComplaintCode = etComplaintCode;
    this.icClipboard = icClipboard;
    this.tvInsertComplaintCode = tvInsertComplaintCode;
    this.vEtComplaintCodeUnderline = vEtComplaintCodeUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static DialogSearchComplaintByCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params are built for it, and attach
   * is always false there. The root is then added by hand when attachToParent is true, so that
   * case needs a non-null parent.
   */
  @NonNull
  public static DialogSearchComplaintByCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_complaint_by_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchComplaintByCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // Each step sets id before searching, so at a break id still holds the view that was not
    // found. For example, if button_accept is found but button_cancel is not, the report names
    // button_cancel and the last four lookups never run.
    missingId: {
      id = R.id.button_accept;
      MoviltikGreenButton buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      MoviltikGreenButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.et_complaint_code;
      I18nEditText etComplaintCode = ViewBindings.findChildViewById(rootView, id);
      if (etComplaintCode == null) {
        break missingId;
      }

      id = R.id.ic_clipboard;
      ImageView icClipboard = ViewBindings.findChildViewById(rootView, id);
      if (icClipboard == null) {
        break missingId;
      }

      id = R.id.tv_insert_complaint_code;
      I18nTextView tvInsertComplaintCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInsertComplaintCode == null) {
        break missingId;
      }

      id = R.id.v_et_complaint_code_underline;
      View vEtComplaintCodeUnderline = ViewBindings.findChildViewById(rootView, id);
      if (vEtComplaintCodeUnderline == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new DialogSearchComplaintByCodeBinding((ConstraintLayout) rootView, buttonAccept,
          buttonCancel, etComplaintCode, icClipboard, tvInsertComplaintCode,
          vEtComplaintCodeUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
