/*
 * Binds the activity_underground_parking_ticket_details layout, whose toolbar subtree is exposed
 * as a nested AppToolbarBinding rather than as a plain view. bind finds three direct views and the
 * toolbar's root view, and hands the toolbar's inner lookups to AppToolbarBinding.bind. It then
 * builds the binding. Any missing ID ends in a NullPointerException that names it.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class ActivityUndergroundParkingTicketDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final I18nTextView parkTicketTabTextPlaceName;

  @NonNull
  public final I18nTextView parkTicketTabTextPlaceRoute;

  /**
   * Nested binding: the toolbar and its title are reached as ticketAreaToolbar.toolbar and
   * ticketAreaToolbar.toolbarTextTitle, and its getRoot is the view found under
   * ticket_area_toolbar.
   */
  @NonNull
  public final AppToolbarBinding ticketAreaToolbar;

  @NonNull
  public final I18nTextView ticketButtonVerEnPdf;

  private ActivityUndergroundParkingTicketDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull I18nTextView parkTicketTabTextPlaceName,
      @NonNull I18nTextView parkTicketTabTextPlaceRoute,
      @NonNull AppToolbarBinding ticketAreaToolbar,
      @NonNull I18nTextView ticketButtonVerEnPdf) {
    this.rootView = rootView;
    this.parkTicketTabTextPlaceName = parkTicketTabTextPlaceName;
    this.parkTicketTabTextPlaceRoute = parkTicketTabTextPlaceRoute;
    this.ticketAreaToolbar = ticketAreaToolbar;
    this.ticketButtonVerEnPdf = ticketButtonVerEnPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUndergroundParkingTicketDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUndergroundParkingTicketDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; attaching,
    // when asked for, is done by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_underground_parking_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUndergroundParkingTicketDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.park_ticket_tab_text_place_name;
      I18nTextView parkTicketTabTextPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (parkTicketTabTextPlaceName == null) {
        break missingId;
      }

      id = R.id.park_ticket_tab_text_place_route;
      I18nTextView parkTicketTabTextPlaceRoute = ViewBindings.findChildViewById(rootView, id);
      if (parkTicketTabTextPlaceRoute == null) {
        break missingId;
      }

      id = R.id.ticket_area_toolbar;
      // Looked up as a plain View, because typing it and checking its children is left to
      // AppToolbarBinding.bind on the next line.
      View ticketAreaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ticketAreaToolbar == null) {
        break missingId;
      }
      // A view that is not a Toolbar raises ClassCastException here, and a missing
      // toolbar_text_title raises the nested NullPointerException naming toolbar_text_title, not
      // ticket_area_toolbar; either way ticket_button_ver_en_pdf is never checked.
      AppToolbarBinding binding_ticketAreaToolbar = AppToolbarBinding.bind(ticketAreaToolbar);

      id = R.id.ticket_button_ver_en_pdf;
      I18nTextView ticketButtonVerEnPdf = ViewBindings.findChildViewById(rootView, id);
      if (ticketButtonVerEnPdf == null) {
        break missingId;
      }

      return new ActivityUndergroundParkingTicketDetailsBinding((LinearLayout) rootView,
          parkTicketTabTextPlaceName, parkTicketTabTextPlaceRoute, binding_ticketAreaToolbar,
          ticketButtonVerEnPdf);
    }
    // Reached only through a break from the block above, so id names one of this method's own
    // lookups, never the nested toolbar's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
