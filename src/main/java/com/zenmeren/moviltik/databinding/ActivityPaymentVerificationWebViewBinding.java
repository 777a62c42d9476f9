/*
 * Binds the three child views of R.layout.activity_payment_verification_web_view under a
 * RelativeLayout root: an ImageView, an I18nTextView and a WebView. Both inflate methods finish in
 * bind. bind either returns a binding with every field set or throws a NullPointerException naming
 * the first view it could not find.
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

public final class ActivityPaymentVerificationWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPaymentVerificationWebViewClose;

  @NonNull
  public final I18nTextView tvPaymentVerificationWebViewTitle;

  /**
   * Typed as WebView, so the view with this id must be a WebView or a subclass of it, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final WebView wvPaymentVerificationWebView;

  private ActivityPaymentVerificationWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPaymentVerificationWebViewClose,
      @NonNull I18nTextView tvPaymentVerificationWebViewTitle,
      @NonNull WebView wvPaymentVerificationWebView) {
    this.rootView = rootView;
    this.imgPaymentVerificationWebViewClose = imgPaymentVerificationWebViewClose;
    this.tvPaymentVerificationWebViewTitle = tvPaymentVerificationWebViewTitle;
    this.wvPaymentVerificationWebView = wvPaymentVerificationWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentVerificationWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentVerificationWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that the returned view is the layout root, not the parent; attaching
    // is done by addView below.
    View root = inflater.inflate(R.layout.activity_payment_verification_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentVerificationWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is close image, title, web view. A root with none of these children fails at the
    // first lookup, with id set to R.id.img_payment_verification_web_view_close.
    missingId: {
      id = R.id.img_payment_verification_web_view_close;
      ImageView imgPaymentVerificationWebViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentVerificationWebViewClose == null) {
        break missingId;
      }

      id = R.id.tv_payment_verification_web_view_title;
      I18nTextView tvPaymentVerificationWebViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentVerificationWebViewTitle == null) {
        break missingId;
      }

      id = R.id.wv_payment_verification_web_view;
      WebView wvPaymentVerificationWebView = ViewBindings.findChildViewById(rootView, id);
      if (wvPaymentVerificationWebView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and runs only after all three lookups succeed.
      return new ActivityPaymentVerificationWebViewBinding((RelativeLayout) rootView,
          imgPaymentVerificationWebViewClose, tvPaymentVerificationWebViewTitle,
          wvPaymentVerificationWebView);
    }
    // id still holds the lookup that failed, giving a name such as
    // "com.zenmeren.moviltik:id/wv_payment_verification_web_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Each call reports a single view. After that view is added, a fresh bind may then stop at the
    // next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
