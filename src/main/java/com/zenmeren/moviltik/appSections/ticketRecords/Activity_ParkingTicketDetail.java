/*
 * Shows the detail of one street parking ticket. onCreate binds the views, sets up the toolbar,
 * fonts and default texts, then reads the ticket id from the intent extras, loads the row from
 * UserParkTicketTable and hands it to setTicketData, which fills or hides each view. The static
 * startActivity is the entry point that puts the id in the extras and opens the screen with a
 * slide-in, and onBackPressed plays the reverse slide. If the ticket cannot be found, the screen
 * keeps the placeholder texts set by initTranslations.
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
import androidx.core.content.ContextCompat;

import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.CustomTypefaceSpan;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.BaseUserParkTicket;
import com.zenmeren.moviltik.model.BaseUserVehicle;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.model.UserParkTicketTable;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.LaunchUtils;
import com.zenmeren.moviltik.utils.StringUtils;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import java9.util.Objects;
import java9.util.Optional;

public class Activity_ParkingTicketDetail extends MoviltikBaseActivity {
	// ARGS =============================================================================
	/**
	 * Argumento con el id del ticket al que se refiere.
	 */
	public static final String ARG_TICKET_ID = "ARG_TICKET_ID";
	// =================================================================================
	// Activity lifecycle
	// =================================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The init steps read the view fields, so initComponents must run first. initTranslations
		// writes placeholders (price "..." and the paid label) that initArgs overwrites once the
		// ticket is found, so initArgs must stay last.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_park_ticket_details);
		this.initComponents();
		this.initToolbar();
		this.initFonts();
		this.initTranslations();
		this.initArgs();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Slides out to the right, reversing the enter_from_right transition applied by
		// startActivity.
		this.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
	}
	// =================================================================================
	// Utils
	// =================================================================================
	private void initArgs() {
		// Each step drops out on null, so no intent, no extras or no row for the id leaves the
		// screen as initTranslations left it. A missing ARG_TICKET_ID key reads as 0 from the
		// bundle and is looked up like any other id. Class.cast throws if the row found is not a
		// UserParkTicket.
		Optional.ofNullable(this.getIntent())
				.map(Intent::getExtras)
				.map(b -> b.getLong(ARG_TICKET_ID))
				.map(UserParkTicketTable.getCurrent()::findOneByPk)
				.map(UserParkTicket.class::cast)
				.ifPresent(this::setTicketData);
	}
	
	private void initTranslations() {
		this.mTextToolbarTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_HISTORIAL));
		this.mTextPaidLabel.setText(I18nUtils.getTranslatedResource(R.string.TR_PAGADO));
		this.mTextPrice.setText("...");
		this.mButtonPdf.setText(I18nUtils.getTranslatedResource(R.string.TR_VER_EN_PDF)
				.toUpperCase());
	}
	
	/**
	 * Sets typefaces on whole views only; mTextVehicle gets its fonts per part through spans in
	 * setTicketData.
	 */
	private void initFonts() {
		// Montserrat regular
		Typeface fMontserratRegular = FontUtils.getInstance()
							.getMontserratRegularTypeface();
		this.mTextHourRange.setTypeface(fMontserratRegular);
		this.mTextPaidLabel.setTypeface(fMontserratRegular);
		this.mTextZoneType.setTypeface(fMontserratRegular);
		this.mButtonPdf.setTypeface(fMontserratRegular);
		// Montserrat light
		Typeface fMontserratLight = FontUtils.getInstance()
										.getMontserratLightTypeface();
		this.mTextPlace.setTypeface(fMontserratLight);
		// Montserrat semibold
		Typeface fMontserratSemiBold = FontUtils.getInstance()
											.getMontserratSemiBoldTypeface();
		this.mTextPrice.setTypeface(fMontserratSemiBold);
		this.mTextDate.setTypeface(fMontserratSemiBold);
		// Gotham rounded medium
		Typeface fGothamRounded = FontUtils.getInstance()
									.getGothamRoundedMediumTypeface();
		this.mTextToolbarTitle.setTypeface(fGothamRounded);
	}
	
	private void initToolbar(){
		// Toolbar setup
		this.setSupportActionBar(this.mToolbar);
		// The title is shown in the custom title TextView, so the built-in action bar title is
		// hidden.
		this.getSupportActionBar().setDisplayShowTitleEnabled(false);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
	}
	
	/**
	 * Must run right after setContentView, because every later init step and setTicketData
	 * dereference these fields.
	 */
	private void initComponents() {
		// Toolbar init
		//  > Get toolbar
		this.mTextToolbarTitle = this.findViewById(R.id.toolbar_text_title);
		// Ticket data init
		this.mTextCommission = this.findViewById(R.id.park_ticket_tab_text_commissions);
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
	 * Passes the id as ARG_TICKET_ID. The slide-in transition replaces the default one only when
	 * the caller is an Activity; any other context gets the default animation.
	 */
	public static void startActivity(Context originContext, final long idTicket){
		originContext.startActivity(new Intent(originContext, Activity_ParkingTicketDetail.class)
				.putExtra(ARG_TICKET_ID, idTicket));
		if (originContext instanceof Activity) {
			((Activity) originContext).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
		}
	}
	
	/**
	 * Each field goes through an Optional chain, so a null value leaves that view's text as it
	 * was. Price and commission print with two decimals in the default locale plus a euro sign.
	 * For example, a commission of 0.25 becomes the TR_GASTOS_DE_GESTION text followed by ":
	 * 0.25€" (": 0,25€" under a comma-decimal locale), and a null commission hides its view. The
	 * paid label and price checks run last so they can override what earlier steps wrote.
	 */
	private void setTicketData(UserParkTicket model) {
		// Text formatters
		//  > For date
		SimpleDateFormat simpleDateFormatterDate = new SimpleDateFormat("dd/MM/yy",Locale.getDefault());
		// Set ticket data
		//  > Hide place if needed
		Optional.of(model)
				.map(UserParkTicket::getPositionName)
				.filter(Objects::nonNull)
				.ifPresentOrElse(m -> this.mTextPlace.setVisibility(View.VISIBLE), () -> this.mTextPlace.setVisibility(View.GONE));
		//  > Set place
		Optional.of(model)
				.map(UserParkTicket::getPositionName)
				.ifPresent(this.mTextPlace::setText);
		//  > Set date
		Optional.of(model)
				.map(UserParkTicket::getStartTime)
				.map(simpleDateFormatterDate::format)
				.ifPresent(this.mTextDate::setText);
		//  > Set zone name
		Optional.of(model)
				.map(UserParkTicket::getZoneName)
				.ifPresent(this.mTextZoneType::setText);
		//  > Set price
		Optional.of(model)
				.map(UserParkTicket::getPrice)
				.map(p -> String.format(Locale.getDefault(),"%.2f", model.getPrice()) + "€")
				.ifPresent(this.mTextPrice::setText);
		//  > Hide commission if missing
		Optional.of(model)
				.map(UserParkTicket::getCommission)
				.ifPresentOrElse(o -> this.mTextCommission.setVisibility(View.VISIBLE), () -> this.mTextCommission.setVisibility(View.GONE));
		//  > Comission text
		Optional.of(model)
				.map(UserParkTicket::getCommission)
				.map(c -> String.format(Locale.getDefault(),"%.2f", c) + "€")
				.map(s -> ": ".concat(s))
				.map(I18nUtils.getTranslatedResource(R.string.TR_GASTOS_DE_GESTION)::concat)
				.ifPresent(this.mTextCommission::setText);
		//  > Set ticket PDF or hide it
		Optional.of(model)
				.map(UserParkTicket::getPdfUrl)
				.filter(s -> !StringUtils.isEmpty(s))
				.ifPresentOrElse(s -> {
					// Reached only for a non-empty PDF URL; the click opens it outside the app and
					// records a TICKET_LIST / TICKET_PDF tracker event.
					this.mButtonPdf.setOnClickListener(v-> {
						LaunchUtils.launchExternalURL(Activity_ParkingTicketDetail.this, s);
						TrackerManager.getInstance().trackEvent("TICKET_LIST", "TICKET_PDF", "");
					});
				},()->{
					// With no URL, the button and the v_ticket_detail_pdf_line view are hidden
					// together.
					this.mButtonPdf.setVisibility(View.GONE);
					this.findViewById(R.id.v_ticket_detail_pdf_line)
								.setVisibility(View.GONE);
				});
		// Format hour range
		Optional.of(model)
				.map(BaseUserParkTicket::getStartTime)
				.ifPresent(d->{
					// True when the ticket started less than 24 hours before server time. This is
					// a rolling window, not a calendar-day check, so a start 23 hours ago counts
					// as the same day even across midnight.
					boolean sameDayString =
							(MoviltikApplication.getServerTimeInMS() - d.getTime() < TimeUnit.DAYS.toMillis(1));
					// Same-day tickets show only HH:mm; older ones append " - dd/MM/yy" to both
					// the start and the end.
					String mStartDate = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(model.getStartTime()) + (sameDayString ? "" : (" - " + new SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(model.getStartTime())));
					String mEndDate = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(model.getEndTime()) + (sameDayString ? "" : (" - " + new SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(model.getEndTime())));
					// Start and end fill the two placeholders of the translated from-to template,
					// in that order.
					String complete = String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_DE_PLACEHOLDER_A_PLACEHOLDER), mStartDate, mEndDate);
					// A "{0}" pattern with one String argument yields that text unchanged.
					this.mTextHourRange.setText(MessageFormat.format("{0}", complete));
				});
		// Set vehicle license plate and vehicle name
		String licensePlate = Optional.of(model)
				.map(UserParkTicket::getUserVehicle)
				.map(BaseUserVehicle::getLicplate)
				.orElse("");
		// A missing vehicle, plate or name becomes an empty string, so the span offsets below stay
		// inside the text; with both empty the text is a single space.
		String vehicleName = Optional.of(model)
				.map(UserParkTicket::getUserVehicle)
				.map(BaseUserVehicle::getName)
				.orElse("");
		SpannableString s = new SpannableString(licensePlate + " " + vehicleName);
		Spannable wordToSpan = new SpannableString(licensePlate + " " + vehicleName);
		// Get montserrat light
		Typeface mTypefaceLight = FontUtils.getInstance().getMontserratLightTypeface();
		// Get montserrat regular
		Typeface mTypefaceRegular = FontUtils.getInstance().getMontserratRegularTypeface();
		// Set text on text view applying custom fonts
		wordToSpan.setSpan(new CustomTypefaceSpan("sans-serif", mTypefaceLight), 0,licensePlate.length() ,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The regular span starts at the space and runs to the end. For example, plate "1234ABC"
		// (7 chars) and name "Golf" (4) give "1234ABC Golf", with light over 0–7 and regular over
		// 7–12; the +1 covers the space.
		wordToSpan.setSpan(new CustomTypefaceSpan("sans-serif", mTypefaceRegular), licensePlate.length(),licensePlate.length() + vehicleName.length() +1 ,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Set vehicle text
		this.mTextVehicle.setText(wordToSpan);
		// Set paid label
		if( model.getPaymentDate() == null &&
                !Optional.ofNullable(model.getPrice()).map(price -> price == 0.0f).orElse(false)) {
			// Reached for an unpaid ticket whose price is null or non-zero, since a payment date
			// or a zero price falls to the paid label. Active tickets show an estimate, ended ones
			// a payment in progress.
			if( UserParkTicketTable.isTicketActive(model))
				this.mTextPaidLabel.setText(I18nUtils.getTranslatedResource(R.string.TR_ESTIMADO));
			else
				this.mTextPaidLabel.setText(I18nUtils.getTranslatedResource(R.string.TR_PROCESANDO_PAGO));
		} else
			this.mTextPaidLabel.setText(I18nUtils.getTranslatedResource(R.string.TR_PAGADO));
		// No price available: clear label and show placeholder price
		if( model.getOriginalPrice() == null && model.getPrice() == null) {
			// Runs after the label logic so that, with neither an original nor a current price, it
			// blanks the label and shows a dash placeholder, replacing whatever was set above.
			this.mTextPaidLabel.setText("");
			this.mTextPrice.setText("-- €");
		}
	}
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
	private TextView mTextCommission;
	private TextView mTextVehicle;
	private TextView mTextPlace;
	private TextView mTextPrice;
	private TextView mButtonPdf;
	// </editor-fold>
}
