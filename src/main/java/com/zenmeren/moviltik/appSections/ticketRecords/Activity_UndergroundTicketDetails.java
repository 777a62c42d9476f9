/*
 * Shows the detail of one underground parking ticket. onCreate binds the views, sets up the
 * toolbar with its translated title, then calls initArgs. initArgs loads the ticket by the id in
 * the intent and fills every view in that one method; if the ticket is missing, it instead shows a
 * dialog whose callback goes back. The static startActivity opens the screen with a slide from the
 * right, and onBackPressed plays the reverse.
 */
package com.zenmeren.moviltik.appSections.ticketRecords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.CustomTypefaceSpan;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.UserUndergroundParkingTicket;
import com.zenmeren.moviltik.model.UserUndergroundParkingTicketTable;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.LaunchUtils;
import com.zenmeren.moviltik.utils.StaticResources;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import java9.util.Optional;

public class Activity_UndergroundTicketDetails extends MoviltikBaseActivity {
	// ARGS =============================================================================
	/**
	 * Argumento con el id del ticket al que se refiere.
	 */
	public static final String ARG_TICKET_ID = "ARG_TICKET_ID";

	// =================================================================================
	// Members
	// =================================================================================
	// <editor-fold desc="Toolbar members">
	private TextView mTextToolbarTitle;
	private Toolbar mToolbar;
	// </editor-fold>
	// <editor-fold desc="Ticket data members">
	private TextView mTextHourRange;
	private TextView mTextDate;
	private TextView mTextPaidLabel;
	private TextView mTextZoneType;
	private TextView mTextVehicle;
	private TextView mTextPlace;
	private TextView mTextPrice;
	private TextView mButtonPdf;
	// </editor-fold>


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initComponents must run before initToolbar and initArgs, which both use the fields it
		// sets.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_underground_parking_ticket_details);
		this.initComponents();
		this.initToolbar();
		this.initArgs();

	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Slides out to the right, reversing the transition applied by startActivity.
		this.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);

	}
	// =================================================================================
	// Utils
	// =================================================================================
	private void initArgs() {
		// A missing extra reads as Long.MIN_VALUE and is looked up like any id; when no row
		// matches, only the dialog below is shown and no view is filled.
		UserUndergroundParkingTicket mInfo = (UserUndergroundParkingTicket)UserUndergroundParkingTicketTable.getCurrent()
				.findOneByPk(getIntent().getLongExtra(ARG_TICKET_ID, Long.MIN_VALUE));

		// Validate info, show a dialog and go back if null
		if( mInfo == null)
			DialogUtils.showDefaultAppDialog(getContext(),
					I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HA_PODIDO_RECUPERAR_LA_INFORMACION_DEL_TICKET),
					dialog -> this.onBackPressed());
		else {
			// Start date
			Date mStartDate = mInfo.getStartTime();

			// Date
			this.mTextDate.setText(new SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(mStartDate));
			// Price
			this.mTextPrice.setText(
					I18nUtils.getTransltedResourceForFormatting(R.string.TR_EUROS_PLACEHOLDER)
						.format(
								Optional.ofNullable(mInfo.getPrice())
										.map(StaticResources.FORMAT_NUMBER_TWO_DECIMALS::format)
										.orElse("--")
						)
			);
			// Zone type
			this.mTextZoneType.setText(mInfo.getUndergroundParking().getName());
			// Route
			this.mTextPlace.setText(mInfo.getPlace());
			// PDF Button
			this.mButtonPdf.setOnClickListener(v -> LaunchUtils.launchExternalURL(Activity_UndergroundTicketDetails.this, mInfo.getPdfTicket()));
			// The PDF link also counts as missing when it holds the literal text "null". The click
			// listener is set before this check, but a GONE button cannot be clicked.
			if (mInfo.getPdfTicket() == null || mInfo.getPdfTicket().isEmpty() || mInfo.getPdfTicket().equals("null")) {
				this.mButtonPdf.setVisibility(View.GONE);
			}

			// Vehicle license plate
			String licensePlate = mInfo.getUserVehicle().getLicplate();
			// Vehicle name
			String vehicleName = mInfo.getUserVehicle().getName();
			// Get spannable wraper
			Spannable wordToSpan = new SpannableString(licensePlate + " " + vehicleName);
			// Get montserrat light
			Typeface mTypefaceLight = FontUtils.getInstance().getMontserratLightTypeface();
			// Get montserrat regular
			Typeface mTypefaceRegular = FontUtils.getInstance().getMontserratRegularTypeface();
			// Set text on text view applying custom fonts
			wordToSpan.setSpan(new CustomTypefaceSpan("sans-serif", mTypefaceLight), 0, licensePlate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Light covers the plate and regular runs from the space to the end of the name. For
			// example, a 7-char plate and a 4-char name give light over 0–7 and regular over 7–12.
			wordToSpan.setSpan(new CustomTypefaceSpan("sans-serif", mTypefaceRegular), licensePlate.length(), licensePlate.length() + vehicleName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Set vehicle text
			this.mTextVehicle.setText(wordToSpan);

			// Hour range placeholder while loading
			this.mTextHourRange.setText(I18nUtils.getTranslatedResource(R.string.TR_CARGANDO) + "\n\n\n\n");

			// Set paid label
			this.mTextPaidLabel.setText(
					I18nUtils.getTranslatedResource(
							mInfo.getEndTime() == null ?
							R.string.TR_ESTIMADO :
							R.string.TR_PAGADO)
			);
			// Set hour range
			String hourRangeString = I18nUtils.getTranslatedResource(R.string.TR_HORA) + "\n";
			// Rolling 24-hour window measured against server time, not a calendar-day check; it
			// decides whether dates are added to the times.
			boolean sameDay = MoviltikApplication.getServerTimeInMS() - mInfo.getStartTime().getTime() < TimeUnit.DAYS.toMillis(1);
			// An open ticket (no end time) shows only the start HH:mm and, above, the estimated
			// label. A closed one fills the from-to template with HH:mm, adding " - dd/MM/yy" to
			// both ends when the start is 24 hours or more old. The trailing newlines push the
			// issue-date label further down in the same TextView.
			hourRangeString += mInfo.getEndTime() == null ?
					new SimpleDateFormat("HH:mm", Locale.getDefault()).format(mInfo.getStartTime()) + "\n\n\n" :
					(
							sameDay ?
									String.format(
											Locale.getDefault(),
											I18nUtils.getTranslatedResourceForFormat(R.string.TR_DE_PLACEHOLDER_A_PLACEHOLDER) + "\n\n",
											new SimpleDateFormat("HH:mm", Locale.getDefault()).format(mInfo.getStartTime()),
											new SimpleDateFormat("HH:mm", Locale.getDefault()).format(mInfo.getEndTime() == null ? "" : mInfo.getEndTime()
									)
							) :
							String.format(
									Locale.getDefault(),
									I18nUtils.getTranslatedResourceForFormat(R.string.TR_DE_PLACEHOLDER_A_PLACEHOLDER) + "\n\n",
									new SimpleDateFormat("HH:mm", Locale.getDefault()).format(mInfo.getStartTime()) + " - " + new SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(mInfo.getStartTime()),
									new SimpleDateFormat("HH:mm", Locale.getDefault()).format(mInfo.getEndTime() == null ? "" : mInfo.getEndTime()) + " - " + new SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(mInfo.getEndTime())
							)
					);

			// Issue date label
			hourRangeString += I18nUtils.getTranslatedResource(R.string.TR_FECHA_DE_EMISION);
			// Replaces the loading text set earlier in this method, with the issue-date label
			// appended after the hour lines.
			SpannableString hourRangeWrapper = new SpannableString(hourRangeString);
			this.mTextHourRange.setText(hourRangeWrapper);
		}
	}
	
	/**
	 * Sets the title through the toolbar's own title view, then hides the built-in title and shows
	 * the app's up arrow.
	 */
	private void initToolbar(){
		// Set toolbar title
		((TextView)this.mToolbar.findViewById(R.id.toolbar_text_title))
				.setText( I18nUtils.getTranslatedResource(R.string.TR_HISTORIAL));
		// Toolbar setup
		this.setSupportActionBar(this.mToolbar);
		this.getSupportActionBar().setDisplayShowTitleEnabled(false);
		this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}
	
	private void initComponents() {
		// Toolbar init
		//  > Get toolbar
		this.mTextToolbarTitle = this.findViewById(R.id.toolbar_text_title);
		// Ticket data init
		this.mTextHourRange = this.findViewById(R.id.ticket_text_hour_range);
		this.mTextPaidLabel = this.findViewById(R.id.ticket_text_label_pagado);
		this.mTextZoneType = this.findViewById(R.id.park_ticket_tab_text_place_name);
		this.mTextVehicle = this.findViewById(R.id.ticket_text_licplate);
		this.mTextPrice = this.findViewById(R.id.park_ticket_tab_text_price);
		this.mTextPlace = this.findViewById(R.id.park_ticket_tab_text_place_route);
		this.mButtonPdf = this.findViewById(R.id.ticket_button_ver_en_pdf);
		this.mTextDate = this.findViewById(R.id.ticket_text_date);
		this.mToolbar = this.findViewById(R.id.ticket_area_toolbar);
	}
	
	/**
	 * Passes the id as ARG_TICKET_ID and applies the slide-in transition only when the caller is
	 * an Activity.
	 */
	public static void startActivity(Context originContext, final long idTicket){
		originContext.startActivity(new Intent(originContext, Activity_UndergroundTicketDetails.class)
				.putExtra(ARG_TICKET_ID, idTicket));
		if (originContext instanceof Activity) {
			((Activity) originContext).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
		}
	}
}
