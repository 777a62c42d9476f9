/*
 * Binds the ticket layout: a relative-layout root holding twelve child views, mostly texts for
 * price, commissions, dates, plate and vehicle, plus a date area, a car icon and a separator. The
 * inflate overloads create the tree and pass it to bind, which finds each child by ID in a fixed
 * order and builds the binding only when all are present. The first child not found stops the
 * search, and its resource name goes into a NullPointerException, so a layout edit that drops or
 * renames one of these IDs fails at bind time rather than later.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class LayoutTicketBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final I18nTextView parkTicketTabTextCommissions;

  @NonNull
  public final I18nTextView parkTicketTabTextPrice;

  @NonNull
  public final LinearLayout ticketAreaDate;

  @NonNull
  public final AppCompatImageView ticketIconCar;

  /**
   * Typed as a plain View, so the lookup accepts any widget carrying this ID.
   */
  @NonNull
  public final View ticketSeparator;

  @NonNull
  public final I18nTextView ticketTextDate;

  @NonNull
  public final I18nTextView ticketTextHourRange;

  @NonNull
  public final I18nTextView ticketTextLabelHora;

  @NonNull
  public final I18nTextView ticketTextLabelPagado;

  @NonNull
  public final I18nTextView ticketTextLicplate;

  @NonNull
  public final I18nTextView tvLayoutTicketEmissionDate;

  @NonNull
  public final I18nTextView tvTicketVehicleName;

  /**
   * Private, so instances come only from bind, which passes every view already found non-null.
   */
  private LayoutTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull I18nTextView parkTicketTabTextCommissions,
      @NonNull I18nTextView parkTicketTabTextPrice, @NonNull LinearLayout ticketAreaDate,
      @NonNull AppCompatImageView ticketIconCar, @NonNull View ticketSeparator,
      @NonNull I18nTextView ticketTextDate, @NonNull I18nTextView ticketTextHourRange,
      @NonNull I18nTextView ticketTextLabelHora, @NonNull I18nTextView ticketTextLabelPagado,
      @NonNull I18nTextView ticketTextLicplate,
      @NonNull I18nTextView tvLayoutTicketEmissionDate,
      @NonNull I18nTextView tvTicketVehicleName) {
    this.rootView = rootView;
    this.parkTicketTabTextCommissions = parkTicketTabTextCommissions;
    this.parkTicketTabTextPrice = parkTicketTabTextPrice;
    this.ticketAreaDate = ticketAreaDate;
    this.ticketIconCar = ticketIconCar;
    this.ticketSeparator = ticketSeparator;
    this.ticketTextDate = ticketTextDate;
    this.ticketTextHourRange = ticketTextHourRange;
    this.ticketTextLabelHora = ticketTextLabelHora;
    this.ticketTextLabelPagado = ticketTextLabelPagado;
    this.ticketTextLicplate = ticketTextLicplate;
    this.tvLayoutTicketEmissionDate = tvLayoutTicketEmissionDate;
    this.tvTicketVehicleName = tvTicketVehicleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere and the caller must
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The explicit addView attaches the view once
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported after the block.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing: the
      // first one in this sequence wins.
      id = R.id.park_ticket_tab_text_commissions;
      // findChildViewById looks among the root's descendants and returns null when none carries
      // the ID, which sends control to the report below. The result is cast to the variable's
      // type, so a view of another class under this ID throws ClassCastException.
      I18nTextView parkTicketTabTextCommissions = ViewBindings.findChildViewById(rootView, id);
      if (parkTicketTabTextCommissions == null) {
        break missingId;
      }

      id = R.id.park_ticket_tab_text_price;
      I18nTextView parkTicketTabTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (parkTicketTabTextPrice == null) {
        break missingId;
      }

      id = R.id.ticket_area_date;
      LinearLayout ticketAreaDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketAreaDate == null) {
        break missingId;
      }

      id = R.id.ticket_icon_car;
      AppCompatImageView ticketIconCar = ViewBindings.findChildViewById(rootView, id);
      if (ticketIconCar == null) {
        break missingId;
      }

      id = R.id.ticket_separator;
      View ticketSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ticketSeparator == null) {
        break missingId;
      }

      id = R.id.ticket_text_date;
      I18nTextView ticketTextDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketTextDate == null) {
        break missingId;
      }

      id = R.id.ticket_text_hour_range;
      I18nTextView ticketTextHourRange = ViewBindings.findChildViewById(rootView, id);
      if (ticketTextHourRange == null) {
        break missingId;
      }

      id = R.id.ticket_text_label_hora;
      I18nTextView ticketTextLabelHora = ViewBindings.findChildViewById(rootView, id);
      if (ticketTextLabelHora == null) {
        break missingId;
      }

      id = R.id.ticket_text_label_pagado;
      I18nTextView ticketTextLabelPagado = ViewBindings.findChildViewById(rootView, id);
      if (ticketTextLabelPagado == null) {
        break missingId;
      }

      id = R.id.ticket_text_licplate;
      I18nTextView ticketTextLicplate = ViewBindings.findChildViewById(rootView, id);
      if (ticketTextLicplate == null) {
        break missingId;
      }

      id = R.id.tv_layout_ticket_emission_date;
      I18nTextView tvLayoutTicketEmissionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutTicketEmissionDate == null) {
        break missingId;
      }

      id = R.id.tv_ticket_vehicle_name;
      I18nTextView tvTicketVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketVehicleName == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new LayoutTicketBinding((RelativeLayout) rootView, parkTicketTabTextCommissions,
          parkTicketTabTextPrice, ticketAreaDate, ticketIconCar, ticketSeparator, ticketTextDate,
          ticketTextHourRange, ticketTextLabelHora, ticketTextLabelPagado, ticketTextLicplate,
          tvLayoutTicketEmissionDate, tvTicketVehicleName);
    }
    // getResourceName gives package:type/entry, e.g.
    // "com.zenmeren.moviltik:id/ticket_text_date" when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so bind never produces a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
