/*
 * Binds the activity_info_subtitle layout to typed references for its close icon and three
 * localized text views. inflate creates the view tree and always finishes by calling bind, which
 * can also be called directly on an already inflated root. bind either returns an instance whose
 * fields are all non-null or throws. Instances are immutable and can only be made by bind, since
 * the constructor is private.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class ActivityInfoSubtitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView infoIconButtonCross;

  @NonNull
  public final I18nTextView infoTextBody;

  @NonNull
  public final I18nTextView infoTextSubtitle;

  @NonNull
  public final I18nTextView infoTextTitle;

  private ActivityInfoSubtitleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView infoIconButtonCross, @NonNull I18nTextView infoTextBody,
      @NonNull I18nTextView infoTextSubtitle, @NonNull I18nTextView infoTextTitle) {
    this.rootView = rootView;
    this.infoIconButtonCross = infoIconButtonCross;
    this.infoTextBody = infoTextBody;
    this.infoTextSubtitle = infoTextSubtitle;
    this.infoTextTitle = infoTextTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself. The parent only shapes the root's layout
    // params, and the optional addView below does the attaching, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_info_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoSubtitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order: icon, body, subtitle, title. The first null result exits this
    // block with id still holding that view's resource id, and that id is what the message below
    // names.
    missingId: {
      id = R.id.info_icon_button_cross;
      AppCompatImageView infoIconButtonCross = ViewBindings.findChildViewById(rootView, id);
      if (infoIconButtonCross == null) {
        break missingId;
      }

      id = R.id.info_text_body;
      I18nTextView infoTextBody = ViewBindings.findChildViewById(rootView, id);
      if (infoTextBody == null) {
        break missingId;
      }

      id = R.id.info_text_subtitle;
      I18nTextView infoTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTextSubtitle == null) {
        break missingId;
      }

      id = R.id.info_text_title;
      I18nTextView infoTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTextTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Binding a root of another type
      // fails here with a ClassCastException, and only after all four lookups have succeeded.
      return new ActivityInfoSubtitleBinding((RelativeLayout) rootView, infoIconButtonCross,
          infoTextBody, infoTextSubtitle, infoTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
