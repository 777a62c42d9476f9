/*
 * Binds R.layout.activity_park_ticket_details, whose LinearLayout root holds two I18nTextView
 * labels, an I18nTextView button, a plain View and an included toolbar wrapped in
 * AppToolbarBinding. bind walks the five ids in order and wraps the toolbar as soon as it is
 * found. It builds the binding only if no id is missing; the first absent id ends the walk and is
 * named in a NullPointerException.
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

public final class ActivityParkTicketDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final I18nTextView parkTicketTabTextPlaceName;

  @NonNull
  public final I18nTextView parkTicketTabTextPlaceRoute;

  /**
   * A nested binding for the included toolbar; its own views are reached through this object, not
   * through fields here.
   */
  @NonNull
  public final AppToolbarBinding ticketAreaToolbar;

  @NonNull
  public final I18nTextView ticketButtonVerEnPdf;

  /**
   * Held as a plain View, so a view of any class with this id is accepted and no
   * ClassCastException can come from this field.
   */
  @NonNull
  public final View vTicketDetailPdfLine;

  private ActivityParkTicketDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull I18nTextView parkTicketTabTextPlaceName,
      @NonNull I18nTextView parkTicketTabTextPlaceRoute, @NonNull AppToolbarBinding ticketAreaToolbar,
      @NonNull I18nTextView ticketButtonVerEnPdf, @NonNull View vTicketDetailPdfLine) {
    this.rootView = rootView;
    this.parkTicketTabTextPlaceName = parkTicketTabTextPlaceName;
    this.parkTicketTabTextPlaceRoute = parkTicketTabTextPlaceRoute;
    this.ticketAreaToolbar = ticketAreaToolbar;
    this.ticketButtonVerEnPdf = ticketButtonVerEnPdf;
    this.vTicketDetailPdfLine = vTicketDetailPdfLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the LinearLayout that bind casts
    // below.
    View root = inflater.inflate(R.layout.activity_park_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkTicketDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      // The toolbar is checked third. If it is missing, id is R.id.ticket_area_toolbar, and
      // neither the PDF button nor the line view is searched.
      id = R.id.ticket_area_toolbar;
      View ticketAreaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ticketAreaToolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found; any exception from this call bypasses the
      // missing-id message and leaves this method directly.
      AppToolbarBinding binding_ticketAreaToolbar = AppToolbarBinding.bind(ticketAreaToolbar);

      id = R.id.ticket_button_ver_en_pdf;
      I18nTextView ticketButtonVerEnPdf = ViewBindings.findChildViewById(rootView, id);
      if (ticketButtonVerEnPdf == null) {
        break missingId;
      }

      id = R.id.v_ticket_detail_pdf_line;
      View vTicketDetailPdfLine = ViewBindings.findChildViewById(rootView, id);
      if (vTicketDetailPdfLine == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // every lookup has passed.
      return new ActivityParkTicketDetailsBinding((LinearLayout) rootView, parkTicketTabTextPlaceName,
          parkTicketTabTextPlaceRoute, binding_ticketAreaToolbar, ticketButtonVerEnPdf,
          vTicketDetailPdfLine);
    }
    // getResourceName turns the failed numeric id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
