/*
 * Binds the activity_splash layout, the largest tree among these: a RelativeLayout root holding a
 * plain View, two I18nTextViews, two ImageViews, a VideoView, a ViewPager and a
 * CirclePageIndicator. The inflate overloads produce the tree, and bind resolves all eight
 * children by ID before calling the private constructor. Any absent child stops bind with an
 * exception, so every public field of a returned binding refers to a real view.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the lookup below accepts a view of any class with this ID.
   */
  @NonNull
  public final View citySelectorCenter;

  @NonNull
  public final I18nTextView splashButtonIniciarSesion;

  @NonNull
  public final I18nTextView splashButtonRegistrate;

  @NonNull
  public final ImageView splashIconLogo;

  @NonNull
  public final ImageView splashStatic;

  @NonNull
  public final VideoView splashVideo;

  @NonNull
  public final CirclePageIndicator splashViewPagerIndicator;

  @NonNull
  public final ViewPager splashViewpager;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull View citySelectorCenter,
      @NonNull I18nTextView splashButtonIniciarSesion,
      @NonNull I18nTextView splashButtonRegistrate, @NonNull ImageView splashIconLogo,
      @NonNull ImageView splashStatic, @NonNull VideoView splashVideo,
      @NonNull CirclePageIndicator splashViewPagerIndicator, @NonNull ViewPager splashViewpager) {
    this.rootView = rootView;
    this.citySelectorCenter = citySelectorCenter;
    this.splashButtonIniciarSesion = splashButtonIniciarSesion;
    this.splashButtonRegistrate = splashButtonRegistrate;
    this.splashIconLogo = splashIconLogo;
    this.splashStatic = splashStatic;
    this.splashVideo = splashVideo;
    this.splashViewPagerIndicator = splashViewPagerIndicator;
    this.splashViewpager = splashViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root because attach is false. With attach true it would
    // return parent, and bind would search the wrong tree. The separate addView attaches the root
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in declaration order, and id always holds the one being attempted. If the
    // first seven succeed and splash_viewpager is missing, the break leaves id set to
    // R.id.splash_viewpager, and the error names that view. An earlier miss means the later
    // children are never searched.
    missingId: {
      id = R.id.city_selector_center;
      View citySelectorCenter = ViewBindings.findChildViewById(rootView, id);
      if (citySelectorCenter == null) {
        break missingId;
      }

      id = R.id.splash_button_iniciar_sesion;
      I18nTextView splashButtonIniciarSesion = ViewBindings.findChildViewById(rootView, id);
      if (splashButtonIniciarSesion == null) {
        break missingId;
      }

      id = R.id.splash_button_registrate;
      I18nTextView splashButtonRegistrate = ViewBindings.findChildViewById(rootView, id);
      if (splashButtonRegistrate == null) {
        break missingId;
      }

      id = R.id.splash_icon_logo;
      ImageView splashIconLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashIconLogo == null) {
        break missingId;
      }

      id = R.id.splash_static;
      ImageView splashStatic = ViewBindings.findChildViewById(rootView, id);
      if (splashStatic == null) {
        break missingId;
      }

      id = R.id.splash_video;
      VideoView splashVideo = ViewBindings.findChildViewById(rootView, id);
      if (splashVideo == null) {
        break missingId;
      }

      id = R.id.splash_view_pager_indicator;
      // The indicator comes from a third-party library and is found like any other View. A view
      // with this ID but of another class throws ClassCastException at this assignment.
      CirclePageIndicator splashViewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (splashViewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.splash_viewpager;
      ViewPager splashViewpager = ViewBindings.findChildViewById(rootView, id);
      if (splashViewpager == null) {
        break missingId;
      }

      // Every field is known to be non-null at this point. The cast requires the root to be a
      // RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, citySelectorCenter,
          splashButtonIniciarSesion, splashButtonRegistrate, splashIconLogo, splashStatic,
          splashVideo, splashViewPagerIndicator, splashViewpager);
    }
    // getResourceName gives the full name of whichever ID caused the break, which goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
