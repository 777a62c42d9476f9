/*
 * Inflates or binds the electrical vehicle ticket detail layout and holds its LinearLayout root, a
 * nested toolbar binding, three text views and a separator view. The toolbar is looked up by id
 * and wrapped with AppToolbarBinding.bind, so callers reach its children through ticketAreaToolbar
 * rather than through a plain View. Both inflate overloads finish in bind, which either returns a
 * fully populated instance or throws for the first required id it cannot find.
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

public final class ActivityElectricalVehiclesTicketDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding made from the view with id ticket_area_toolbar, so toolbar children
   * are read through this field's own members.
   */
  @NonNull
  public final AppToolbarBinding ticketAreaToolbar;

  @NonNull
  public final I18nTextView tvElectricalTicketDetailPlaceAddress;

  @NonNull
  public final I18nTextView tvElectricalTicketDetailPlaceName;

  @NonNull
  public final I18nTextView tvElectricalTicketDetailVerEnPdf;

  /**
   * Typed as plain View; bind still requires it and fails if the layout lacks it.
   */
  @NonNull
  public final View vElectricalTicketDetailPdfSeparator;

  private ActivityElectricalVehiclesTicketDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppToolbarBinding ticketAreaToolbar,
      @NonNull I18nTextView tvElectricalTicketDetailPlaceAddress,
      @NonNull I18nTextView tvElectricalTicketDetailPlaceName,
      @NonNull I18nTextView tvElectricalTicketDetailVerEnPdf,
      @NonNull View vElectricalTicketDetailPdfSeparator) {
    this.rootView = rootView;
    this.ticketAreaToolbar = ticketAreaToolbar;
    this.tvElectricalTicketDetailPlaceAddress = tvElectricalTicketDetailPlaceAddress;
    this.tvElectricalTicketDetailPlaceName = tvElectricalTicketDetailPlaceName;
    this.tvElectricalTicketDetailVerEnPdf = tvElectricalTicketDetailVerEnPdf;
    this.vElectricalTicketDetailPdfSeparator = vElectricalTicketDetailPdfSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectricalVehiclesTicketDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricalVehiclesTicketDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens below, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_electrical_vehicles_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricalVehiclesTicketDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ticket_area_toolbar;
      // Looked up as a plain View and null-checked before the nested bind receives it.
      View ticketAreaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ticketAreaToolbar == null) {
        break missingId;
      }
      // The nested bind runs before the text views are checked, so anything it throws surfaces
      // ahead of a missing place address, place name or PDF label.
      AppToolbarBinding binding_ticketAreaToolbar = AppToolbarBinding.bind(ticketAreaToolbar);

      id = R.id.tv_electrical_ticket_detail_place_address;
      I18nTextView tvElectricalTicketDetailPlaceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricalTicketDetailPlaceAddress == null) {
        break missingId;
      }

      id = R.id.tv_electrical_ticket_detail_place_name;
      I18nTextView tvElectricalTicketDetailPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricalTicketDetailPlaceName == null) {
        break missingId;
      }

      id = R.id.tv_electrical_ticket_detail_ver_en_pdf;
      I18nTextView tvElectricalTicketDetailVerEnPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricalTicketDetailVerEnPdf == null) {
        break missingId;
      }

      id = R.id.v_electrical_ticket_detail_pdf_separator;
      View vElectricalTicketDetailPdfSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vElectricalTicketDetailPdfSeparator == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityElectricalVehiclesTicketDetailsBinding((LinearLayout) rootView,
          binding_ticketAreaToolbar, tvElectricalTicketDetailPlaceAddress,
          tvElectricalTicketDetailPlaceName, tvElectricalTicketDetailVerEnPdf,
          vElectricalTicketDetailPdfSeparator);
    }
    // Example: if only the separator is missing, id still holds
    // R.id.v_electrical_ticket_detail_pdf_separator and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
