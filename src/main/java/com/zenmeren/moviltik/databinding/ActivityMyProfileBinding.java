/*
 * Binds the activity_my_profile layout, whose root is a DrawerLayout, to typed references for the
 * drawer list, photo area, name text, pager with its indicator, and localized label. inflate
 * builds the view tree and passes the root to bind. bind casts the root for the drawerLayout field
 * and looks the remaining children up by id. The result is an immutable binding, or an exception
 * naming the first missing view.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;
import com.zenmeren.moviltik.custom.views.MoviltikPagerIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMyProfileBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView. bind gets it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView drawerRecyclerView;

  @NonNull
  public final RelativeLayout myProfileAreaPhoto;

  @NonNull
  public final MoviltikPagerIndicator myProfileIndicator;

  @NonNull
  public final CircleImageView myProfilePhoto;

  @NonNull
  public final TextView myProfileTextName;

  @NonNull
  public final ViewPager myProfileViewpager;

  @NonNull
  public final I18nTextView tvMyProfileCommercial;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View vMyProfileCommercialPoint;

  private ActivityMyProfileBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView drawerRecyclerView,
      @NonNull RelativeLayout myProfileAreaPhoto,
      @NonNull MoviltikPagerIndicator myProfileIndicator, @NonNull CircleImageView myProfilePhoto,
      @NonNull TextView myProfileTextName, @NonNull ViewPager myProfileViewpager,
      @NonNull I18nTextView tvMyProfileCommercial,
      @NonNull View vMyProfileCommercialPoint) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.drawerRecyclerView = drawerRecyclerView;
    this.myProfileAreaPhoto = myProfileAreaPhoto;
    this.myProfileIndicator = myProfileIndicator;
    this.myProfilePhoto = myProfilePhoto;
    this.myProfileTextName = myProfileTextName;
    this.myProfileViewpager = myProfileViewpager;
    this.tvMyProfileCommercial = tvMyProfileCommercial;
    this.vMyProfileCommercialPoint = vMyProfileCommercialPoint;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException even when every child exists.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // From here on, each lookup records its id first. The first null result exits this labelled
      // block with id naming that view, and the remaining lookups are skipped.
      id = R.id.drawer_recycler_view;
      RecyclerView drawerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (drawerRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_profile_area_photo;
      RelativeLayout myProfileAreaPhoto = ViewBindings.findChildViewById(rootView, id);
      if (myProfileAreaPhoto == null) {
        break missingId;
      }

      id = R.id.my_profile_indicator;
      MoviltikPagerIndicator myProfileIndicator = ViewBindings.findChildViewById(rootView, id);
      if (myProfileIndicator == null) {
        break missingId;
      }

      id = R.id.my_profile_photo;
      CircleImageView myProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (myProfilePhoto == null) {
        break missingId;
      }

      id = R.id.my_profile_text_name;
      TextView myProfileTextName = ViewBindings.findChildViewById(rootView, id);
      if (myProfileTextName == null) {
        break missingId;
      }

      id = R.id.my_profile_viewpager;
      ViewPager myProfileViewpager = ViewBindings.findChildViewById(rootView, id);
      if (myProfileViewpager == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_commercial;
      I18nTextView tvMyProfileCommercial = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileCommercial == null) {
        break missingId;
      }

      id = R.id.v_my_profile_commercial_point;
      View vMyProfileCommercialPoint = ViewBindings.findChildViewById(rootView, id);
      if (vMyProfileCommercialPoint == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so both DrawerLayout parameters receive
      // the same object.
      return new ActivityMyProfileBinding((DrawerLayout) rootView, drawerLayout, drawerRecyclerView,
          myProfileAreaPhoto, myProfileIndicator, myProfilePhoto, myProfileTextName,
          myProfileViewpager, tvMyProfileCommercial, vMyProfileCommercialPoint);
    }
    // The reported name has the package:type/entry form, for example
    // "com.zenmeren.moviltik:id/my_profile_viewpager".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps every field of a returned binding non-null. The message names only the first
    // of the eight looked-up views that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
