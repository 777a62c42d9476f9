/*
 * Gives typed field access to the views of the activity_drawer layout, whose root is a
 * DrawerLayout. The inflate overloads build the tree and hand the root to bind. bind resolves
 * twenty-seven children by id and reuses the root itself as the drawerLayout field, then stores
 * them all in an immutable binding. The first required child that cannot be found stops bind with
 * an exception naming its resource id. A caller then reaches the toolbar, tabs, fragment area,
 * eleven menu-row buttons and voucher rows through these fields.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Built only by bind through the private constructor. Its twenty-eight public fields are final and
 * all hold the views bind found.
 */
public final class ActivityDrawerBinding implements ViewBinding {
  /**
   * Same object as the drawerLayout field. Both come from casting the view passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout drawerAppbar;

  @NonNull
  public final RelativeLayout drawerAreaFragment;

  @NonNull
  public final RelativeLayout drawerAreaToolbar;

  @NonNull
  public final LinearLayout drawerButtonAbout;

  @NonNull
  public final LinearLayout drawerButtonConfiguration;

  @NonNull
  public final LinearLayout drawerButtonContactUs;

  @NonNull
  public final LinearLayout drawerButtonLogOut;

  @NonNull
  public final LinearLayout drawerButtonMapElectricCharge;

  @NonNull
  public final LinearLayout drawerButtonMyProfile;

  @NonNull
  public final LinearLayout drawerButtonParking;

  @NonNull
  public final LinearLayout drawerButtonPaymentMethods;

  @NonNull
  public final LinearLayout drawerButtonRecords;

  @NonNull
  public final LinearLayout drawerButtonUndergroundParking;

  @NonNull
  public final LinearLayout drawerButtonVehicles;

  @NonNull
  public final CircleImageView drawerIconProfilePhoto;

  /**
   * Refers to the layout root, not to a child. bind fills it by casting rootView instead of
   * searching for an id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TabLayout drawerTabs;

  @NonNull
  public final I18nTextView drawerTextUserName;

  @NonNull
  public final Toolbar drawerToolbar;

  @NonNull
  public final ImageView drawerToolbarBackground;

  @NonNull
  public final ImageView imgDrawerDiscountVouchers;

  @NonNull
  public final ImageView imgDrawerDiscountVouchersShop;

  @NonNull
  public final LinearLayout llDrawerDiscountVouchers;

  @NonNull
  public final LinearLayout llDrawerDiscountVouchersShop;

  @NonNull
  public final I18nTextView tvDrawerCommercial;

  @NonNull
  public final I18nTextView tvDrawerDiscountVouchers;

  @NonNull
  public final I18nTextView tvDrawerDiscountVouchersShop;

  /**
   * Declared as plain View, so whatever view class the layout gives this id satisfies the lookup.
   * Other fields need a compatible class, or the assignment in bind fails with ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final View vDrawerCommercialPoint;

  private ActivityDrawerBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout drawerAppbar, @NonNull RelativeLayout drawerAreaFragment,
      @NonNull RelativeLayout drawerAreaToolbar, @NonNull LinearLayout drawerButtonAbout,
      @NonNull LinearLayout drawerButtonConfiguration,
      @NonNull LinearLayout drawerButtonContactUs, @NonNull LinearLayout drawerButtonLogOut,
      @NonNull LinearLayout drawerButtonMapElectricCharge,
      @NonNull LinearLayout drawerButtonMyProfile, @NonNull LinearLayout drawerButtonParking,
      @NonNull LinearLayout drawerButtonPaymentMethods, @NonNull LinearLayout drawerButtonRecords,
      @NonNull LinearLayout drawerButtonUndergroundParking,
      @NonNull LinearLayout drawerButtonVehicles,
      @NonNull CircleImageView drawerIconProfilePhoto, @NonNull DrawerLayout drawerLayout,
      @NonNull TabLayout drawerTabs, @NonNull I18nTextView drawerTextUserName,
      @NonNull Toolbar drawerToolbar, @NonNull ImageView drawerToolbarBackground,
      @NonNull ImageView imgDrawerDiscountVouchers,
      @NonNull ImageView imgDrawerDiscountVouchersShop,
      @NonNull LinearLayout llDrawerDiscountVouchers,
      @NonNull LinearLayout llDrawerDiscountVouchersShop, @NonNull I18nTextView tvDrawerCommercial,
      @NonNull I18nTextView tvDrawerDiscountVouchers, @NonNull I18nTextView tvDrawerDiscountVouchersShop,
      @NonNull View vDrawerCommercialPoint) {
    this.rootView = rootView;
    this.drawerAppbar = drawerAppbar;
    this.drawerAreaFragment = drawerAreaFragment;
    this.drawerAreaToolbar = drawerAreaToolbar;
    this.drawerButtonAbout = drawerButtonAbout;
    this.drawerButtonConfiguration = drawerButtonConfiguration;
    this.drawerButtonContactUs = drawerButtonContactUs;
    this.drawerButtonLogOut = drawerButtonLogOut;
    this.drawerButtonMapElectricCharge = drawerButtonMapElectricCharge;
    this.drawerButtonMyProfile = drawerButtonMyProfile;
    this.drawerButtonParking = drawerButtonParking;
    this.drawerButtonPaymentMethods = drawerButtonPaymentMethods;
    this.drawerButtonRecords = drawerButtonRecords;
    this.drawerButtonUndergroundParking = drawerButtonUndergroundParking;
    this.drawerButtonVehicles = drawerButtonVehicles;
    this.drawerIconProfilePhoto = drawerIconProfilePhoto;
    this.drawerLayout = drawerLayout;
    this.drawerTabs = drawerTabs;
    this.drawerTextUserName = drawerTextUserName;
    this.drawerToolbar = drawerToolbar;
    this.drawerToolbarBackground = drawerToolbarBackground;
    this.imgDrawerDiscountVouchers = imgDrawerDiscountVouchers;
    this.imgDrawerDiscountVouchersShop = imgDrawerDiscountVouchersShop;
    this.llDrawerDiscountVouchers = llDrawerDiscountVouchers;
    this.llDrawerDiscountVouchersShop = llDrawerDiscountVouchersShop;
    this.tvDrawerCommercial = tvDrawerCommercial;
    this.tvDrawerDiscountVouchers = tvDrawerDiscountVouchers;
    this.tvDrawerDiscountVouchersShop = tvDrawerDiscountVouchersShop;
    this.vDrawerCommercialPoint = vDrawerCommercialPoint;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the DrawerLayout that bind received, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither a parent nor attachment, so no container layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. A non-null parent only shapes the root's
    // layout params here, and the addView below attaches it. Passing true for attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawerBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    // id is assigned before every lookup, so breaking out leaves it holding the id that was not
    // found. The lookups follow alphabetical order of id names. When several views are missing,
    // only the one whose name sorts first is reported.
    missingId: {
      // Each findChildViewById result is assigned to its declared type. A null result jumps
      // straight to the exception code below the block, and the later lookups are skipped.
      id = R.id.drawer_appbar;
      AppBarLayout drawerAppbar = ViewBindings.findChildViewById(rootView, id);
      if (drawerAppbar == null) {
        break missingId;
      }

      id = R.id.drawer_area_fragment;
      RelativeLayout drawerAreaFragment = ViewBindings.findChildViewById(rootView, id);
      if (drawerAreaFragment == null) {
        break missingId;
      }

      id = R.id.drawer_area_toolbar;
      RelativeLayout drawerAreaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (drawerAreaToolbar == null) {
        break missingId;
      }

      // The eleven drawer_button rows are resolved one after another as LinearLayouts. Losing any
      // single row from the layout makes bind throw.
      id = R.id.drawer_button_about;
      LinearLayout drawerButtonAbout = ViewBindings.findChildViewById(rootView, id);
      if (drawerButtonAbout == null) {
        break missingId;
      }

      id = R.id.drawer_button_configuration;
      LinearLayout drawerButtonConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (drawerButtonConfiguration == null) {
        break missingId;
      }

      id = R.id.drawer_button_contact_us;
      LinearLayout drawerButtonContactUs = ViewBindings.findChildViewById(rootView, id);
      if (drawerButtonContactUs == null) {
        break missingId;
      }

      id = R.id.drawer_button_log_out;
      LinearLayout drawerButtonLogOut = ViewBindings.findChildViewById(rootView, id);
      if (drawerButtonLogOut == null) {
        break missingId;
      }

      id = R.id.drawer_button_map_electric_charge;
      LinearLayout drawerButtonMapElectricCharge = ViewBindings.findChildViewById(rootView, id);
      if (drawerButtonMapElectricCharge == null) {
        break missingId;
      }

      id = R.id.drawer_button_my_profile;
      LinearLayout drawerButtonMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (drawerButtonMyProfile == null) {
        break missingId;
      }

      id = R.id.drawer_button_parking;
      LinearLayout drawerButtonParking = ViewBindings.findChildViewById(rootView, id);
      if (drawerButtonParking == null) {
        break missingId;
      }

      id = R.id.drawer_button_payment_methods;
      LinearLayout drawerButtonPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (drawerButtonPaymentMethods == null) {
        break missingId;
      }

      id = R.id.drawer_button_records;
      LinearLayout drawerButtonRecords = ViewBindings.findChildViewById(rootView, id);
      if (drawerButtonRecords == null) {
        break missingId;
      }

      id = R.id.drawer_button_underground_parking;
      LinearLayout drawerButtonUndergroundParking = ViewBindings.findChildViewById(rootView, id);
      if (drawerButtonUndergroundParking == null) {
        break missingId;
      }

      id = R.id.drawer_button_vehicles;
      LinearLayout drawerButtonVehicles = ViewBindings.findChildViewById(rootView, id);
      if (drawerButtonVehicles == null) {
        break missingId;
      }

      // CircleImageView comes from an external library. The layout must declare this id with that
      // class or a subclass, or the assignment fails.
      id = R.id.drawer_icon_profile_photo;
      CircleImageView drawerIconProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (drawerIconProfilePhoto == null) {
        break missingId;
      }

      // The root is cast at the point where drawer_layout falls in the alphabetical sequence. If
      // the root is not a DrawerLayout, a ClassCastException is thrown here, after the fifteen
      // earlier lookups succeed and before the later ones run. This id itself is never searched
      // for.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The lookups resume with the remaining twelve children, from drawer_tabs down to
      // v_drawer_commercial_point.
      id = R.id.drawer_tabs;
      TabLayout drawerTabs = ViewBindings.findChildViewById(rootView, id);
      if (drawerTabs == null) {
        break missingId;
      }

      id = R.id.drawer_text_user_name;
      I18nTextView drawerTextUserName = ViewBindings.findChildViewById(rootView, id);
      if (drawerTextUserName == null) {
        break missingId;
      }

      id = R.id.drawer_toolbar;
      Toolbar drawerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (drawerToolbar == null) {
        break missingId;
      }

      id = R.id.drawer_toolbar_background;
      ImageView drawerToolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (drawerToolbarBackground == null) {
        break missingId;
      }

      // The img_, ll_ and tv_ voucher and commercial views follow. Their fields keep these
      // prefixed names exactly as the ids are spelled.
      id = R.id.img_drawer_discount_vouchers;
      ImageView imgDrawerDiscountVouchers = ViewBindings.findChildViewById(rootView, id);
      if (imgDrawerDiscountVouchers == null) {
        break missingId;
      }

      id = R.id.img_drawer_discount_vouchers_shop;
      ImageView imgDrawerDiscountVouchersShop = ViewBindings.findChildViewById(rootView, id);
      if (imgDrawerDiscountVouchersShop == null) {
        break missingId;
      }

      id = R.id.ll_drawer_discount_vouchers;
      LinearLayout llDrawerDiscountVouchers = ViewBindings.findChildViewById(rootView, id);
      if (llDrawerDiscountVouchers == null) {
        break missingId;
      }

      id = R.id.ll_drawer_discount_vouchers_shop;
      LinearLayout llDrawerDiscountVouchersShop = ViewBindings.findChildViewById(rootView, id);
      if (llDrawerDiscountVouchersShop == null) {
        break missingId;
      }

      id = R.id.tv_drawer_commercial;
      I18nTextView tvDrawerCommercial = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerCommercial == null) {
        break missingId;
      }

      id = R.id.tv_drawer_discount_vouchers;
      I18nTextView tvDrawerDiscountVouchers = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerDiscountVouchers == null) {
        break missingId;
      }

      id = R.id.tv_drawer_discount_vouchers_shop;
      I18nTextView tvDrawerDiscountVouchersShop = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerDiscountVouchersShop == null) {
        break missingId;
      }

      // Last required lookup. Reaching the constructor call below means all twenty-seven children
      // were found.
      id = R.id.v_drawer_commercial_point;
      View vDrawerCommercialPoint = ViewBindings.findChildViewById(rootView, id);
      if (vDrawerCommercialPoint == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside drawerLayout, so the rootView field and the
      // drawerLayout field hold the same instance.
      return new ActivityDrawerBinding((DrawerLayout) rootView, drawerAppbar, drawerAreaFragment,
          drawerAreaToolbar, drawerButtonAbout, drawerButtonConfiguration, drawerButtonContactUs,
          drawerButtonLogOut, drawerButtonMapElectricCharge, drawerButtonMyProfile,
          drawerButtonParking, drawerButtonPaymentMethods, drawerButtonRecords,
          drawerButtonUndergroundParking, drawerButtonVehicles, drawerIconProfilePhoto, drawerLayout,
          drawerTabs, drawerTextUserName, drawerToolbar, drawerToolbarBackground,
          imgDrawerDiscountVouchers, imgDrawerDiscountVouchersShop, llDrawerDiscountVouchers,
          llDrawerDiscountVouchersShop, tvDrawerCommercial, tvDrawerDiscountVouchers,
          tvDrawerDiscountVouchersShop, vDrawerCommercialPoint);
    }
    // Runs only after a break. getResourceName turns the stored integer into its package:type/name
    // form, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
