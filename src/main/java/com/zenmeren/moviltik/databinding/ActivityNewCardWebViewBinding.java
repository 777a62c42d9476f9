/*
 * Holds final references to the four child views of R.layout.activity_new_card_web_view under a
 * RelativeLayout root: one ImageView, two I18nTextView instances and a WebView. Both inflate
 * methods lead to bind, which resolves all four ids before constructing the object, so a returned
 * binding has no null fields.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class ActivityNewCardWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNewCardWebViewClose;

  @NonNull
  public final I18nTextView tvNewCardWebViewAdd;

  @NonNull
  public final I18nTextView tvNewCardWebViewTitle;

  @NonNull
  public final WebView wvNewCardWebView;

  private ActivityNewCardWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNewCardWebViewClose, @NonNull I18nTextView tvNewCardWebViewAdd,
      @NonNull I18nTextView tvNewCardWebViewTitle, @NonNull WebView wvNewCardWebView) {
    this.rootView = rootView;
    this.imgNewCardWebViewClose = imgNewCardWebViewClose;
    this.tvNewCardWebViewAdd = tvNewCardWebViewAdd;
    this.tvNewCardWebViewTitle = tvNewCardWebViewTitle;
    this.wvNewCardWebView = wvNewCardWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCardWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container at inflation time.
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, and in that case parent must not
   * be null.
   */
  @NonNull
  public static ActivityNewCardWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_card_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for the close image, the add text, the title and the web view in that order. If the
   * title and the web view are both absent, only the title's id is reported.
   */
  @NonNull
  public static ActivityNewCardWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_new_card_web_view_close;
      ImageView imgNewCardWebViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imgNewCardWebViewClose == null) {
        break missingId;
      }

      id = R.id.tv_new_card_web_view_add;
      // The result is assigned to I18nTextView, so a view of another class with this id fails with
      // ClassCastException instead of the missing-id message.
      I18nTextView tvNewCardWebViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCardWebViewAdd == null) {
        break missingId;
      }

      id = R.id.tv_new_card_web_view_title;
      I18nTextView tvNewCardWebViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCardWebViewTitle == null) {
        break missingId;
      }

      id = R.id.wv_new_card_web_view;
      WebView wvNewCardWebView = ViewBindings.findChildViewById(rootView, id);
      if (wvNewCardWebView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the bound root to be a
      // RelativeLayout.
      return new ActivityNewCardWebViewBinding((RelativeLayout) rootView, imgNewCardWebViewClose,
          tvNewCardWebViewAdd, tvNewCardWebViewTitle, wvNewCardWebView);
    }
    // Reached only through a break, with id set to the failing lookup. A missing web view, for
    // example, gives a message ending in id/wv_new_card_web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
