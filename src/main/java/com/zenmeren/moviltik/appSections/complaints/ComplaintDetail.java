/*
 * Shows the detail of one complaint, found in the local complaint table by the id passed in the
 * intent extras. onCreate sets up views, fonts, texts and the toolbar before initArgs, because
 * initArgs writes into those views. If the complaint is not stored locally, the whole complaint
 * list is fetched from the service. The response replaces the local table in one transaction, and
 * initArgs runs again when the id is in the list; otherwise a "does not exist" dialog is shown.
 */
package com.zenmeren.moviltik.appSections.complaints;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.CustomTypefaceSpan;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.BaseMoviltikDatabase;
import com.zenmeren.moviltik.model.BaseZone;
import com.zenmeren.moviltik.model.UserComplaint;
import com.zenmeren.moviltik.model.UserComplaintTable;
import com.zenmeren.moviltik.model.UserParkTicketTable;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LaunchUtils;
import com.zenmeren.moviltik.webservices.oldAsServices.complaints.ComplaintsListRequest;
import com.zenmeren.moviltik.webservices.oldAsServices.complaints.ComplaintsListResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.complaints.ComplaintsListService;
import com.zenmeren.moviltik.webservices.oldAsServices.complaints.IComplaintsListListener;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import java9.util.Optional;
import java9.util.function.Predicate;

public class ComplaintDetail extends MoviltikBaseActivity implements IComplaintsListListener {

	public static final String ARG_COMPLAINT_ID = "complaint_id";

	private Toolbar mToolbar;
	private TextView mToolbarText;
	private TextView mTextRange;
	private TextView mTextPaidAmount;
	private TextView mTextLabelPaid;
	private TextView mTextZoneType;
	private TextView mTextPlace;
	private TextView mTextVehicle;
	private TextView mTextDate;
	private TextView mButtonPdf;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complaint_detail);

		initComponents();
		initFonts();
		initTranslations();
		initToolbar();
		initArgs();
	}

	private void initArgs() {
		// Bundle.getLong returns 0 when the key is missing, so a launch without the extra looks up
		// id 0.
		Long complaintId = this.getIntent().getExtras().getLong(ARG_COMPLAINT_ID);

		// Matches the id against the oid column object taken from the park-ticket table.
		final UserComplaint complaint = UserComplaintTable.getCurrent().
				findOneWithColumn(UserParkTicketTable.getCurrent().columnOid,
						complaintId);

		if (complaint != null) {
			mTextDate.setText(new SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(complaint.getStartTime()));
			// The paid amount is set first and is replaced further down by the full amount when
			// the complaint is unpaid.
			mTextPaidAmount.setText(String.format(Locale.getDefault(), "%.2f", complaint.getPaidAmount()) + "\u20ac");

			// Visibility is set both ways because initArgs can run a second time, after a refresh,
			// on views that already have data.
			Optional.ofNullable(complaint.getZone())
					.map(BaseZone::getName)
					.filter(Predicate.not(Predicate.isEqual(""))
							.and(Predicate.not(Predicate.isEqual("null"))))
					.ifPresentOrElse(zoneName -> {
								mTextZoneType.setText(zoneName);
								mTextZoneType.setVisibility(View.VISIBLE);
							},
							() -> mTextZoneType.setVisibility(View.GONE));

			// When the position name is null, empty or "null", the place view keeps its current
			// text and stays visible.
			Optional.ofNullable(complaint.getPositionName())
					.filter(Predicate.not(Predicate.isEqual(""))
							.and(Predicate.not(Predicate.isEqual("null"))))
					.ifPresent(mTextPlace::setText);

			// Shows only the start time, followed by two line breaks.
			mTextRange.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(complaint.getStartTime()) + "\n" + "\n");
			// The variable names do not match the fonts they hold: the plate gets the light font
			// and the name gets the regular one, as on the active-complaint screen.
			Typeface regularTypeface = FontUtils.getInstance().getMontserratLightTypeface();
			Typeface semiboldTypeface = FontUtils.getInstance().getMontserratRegularTypeface();
			UserVehicle vehicle = complaint.getUserVehicle();
			// "-" stands in for a missing vehicle, giving "- -" with spans 0–1 and 1–3.
			String licPlate = vehicle != null ? vehicle.getLicplate() : "-";
			String vehicleName = vehicle != null ? vehicle.getName() : "-";

			SpannableString spannable = new SpannableString(licPlate + " " + vehicleName);
			spannable.setSpan(new CustomTypefaceSpan("sans-serif", regularTypeface),
							0, licPlate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(new CustomTypefaceSpan("sans-serif", semiboldTypeface),
							licPlate.length(), (licPlate.length() + vehicleName.length() + 1),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mTextVehicle.setText(spannable);
			// The click listener is always attached, but the check below hides the button when
			// there is no usable PDF link.
			mButtonPdf.setOnClickListener(v -> {
				LaunchUtils.launchExternalURL(this, complaint.getPdfUrl());
				TrackerManager.getInstance().trackEvent("COMPLAINTS", "COMPLAINT_PDF", "");
			});

			// A null, empty or literal "null" URL hides both the PDF button and its marker.
			if (complaint.getPdfUrl() == null || complaint.getPdfUrl().isEmpty()
					|| complaint.getPdfUrl().equals("null")) {
				mButtonPdf.setVisibility(View.GONE);
				findViewById(R.id.complaint_marker).setVisibility(View.GONE);
			}

			// Paid: the label switches to the paid text and the paid amount stays. Unpaid: the
			// label keeps the cancellation-amount text from initTranslations and the total amount
			// is shown.
			if (complaint.getPaid()) {
				mTextLabelPaid.setText(I18nUtils.getTranslatedResource(R.string.TR_PAGADO));
			}
			else {
				mTextPaidAmount.setText(String.format(Locale.getDefault(), "%.2f", complaint.getAmount()) + "\u20ac");
			}
		}
		else {
			tryToUpdateComplaints();
		}
	}

	/**
	 * The loading dialog opened here is closed in onComplaintsListReceived.
	 */
	private void tryToUpdateComplaints() {
		showLoadingDialog();
		ComplaintsListRequest request = new ComplaintsListRequest();
		ComplaintsListService service = new ComplaintsListService();
		service.setComplaintsListListener(this);
		service.receiveComplaintsList(request);
	}

	private void initToolbar() {
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	private void initTranslations() {
		mTextLabelPaid.setText(I18nUtils.getTranslatedResource(R.string.TR_IMPORTE_ANULACION));

		mToolbarText.setText(I18nUtils.getTranslatedResource(
				R.string.TR_HISTORIAL_DE_DENUNCIAS));
	}

	private void initFonts() {
		Typeface regularTypeface = FontUtils.getInstance().getMontserratRegularTypeface();

		mTextRange.setTypeface(regularTypeface);
		mTextLabelPaid.setTypeface(regularTypeface);
		mTextZoneType.setTypeface(regularTypeface);
		mButtonPdf.setTypeface(regularTypeface);

		Typeface lightTypeface = FontUtils.getInstance().getMontserratLightTypeface();

		mTextPlace.setTypeface(lightTypeface);

		Typeface semiboldTypeface = FontUtils.getInstance().getMontserratSemiBoldTypeface();

		mTextPaidAmount.setTypeface(semiboldTypeface);
		mTextDate.setTypeface(semiboldTypeface);

		Typeface bold = FontUtils.getInstance().getGothamRoundedMediumTypeface();
		mToolbarText.setTypeface(bold);
	}

	private void initComponents() {
		mTextPaidAmount = findViewById(R.id.complaint_text_price);
		mTextLabelPaid = findViewById(R.id.complaint_text_label_pagado);
		mTextZoneType = findViewById(R.id.vehicle_event_text_zone_type);
		mToolbarText = findViewById(R.id.toolbar_text_title);
		mTextVehicle = findViewById(R.id.vehicle_event_text_vehicle_licplate);
		mTextPlace = findViewById(R.id.complaint_text_place);
		mTextRange = findViewById(R.id.complaint_text_hour_range);
		mButtonPdf = findViewById(R.id.complaint_button_ver_en_pdf);
		mTextDate = findViewById(R.id.vehicle_event_text_date);
		mToolbar = findViewById(R.id.complaint_area_toolbar);
	}

	@Override
	public void onComplaintsListReceived(ComplaintsListResponse response) {
		// On a failed response nothing is refreshed or shown; only the loading dialog is dismissed
		// below.
		if (response.isSuccess()) {
			refreshComplaintsData(response.getComplaintsList());

			boolean complaintFound = false;
			for (UserComplaint complaint : response.getComplaintsList()) {
				if (complaint.getOid().equals(getIntent().getExtras().getLong(ARG_COMPLAINT_ID))) {
					complaintFound = true;
					// The table was just filled by refreshComplaintsData, so initArgs now finds
					// the complaint locally and fills the views.
					initArgs();
					break;
				}
			}
			if (!complaintFound){
				DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(getString(R.string.TR_LA_DENUNCIA_NO_EXISTE)));
			}
		}

		dismissLoadingDialog();

	}

	/**
	 * Clears the table and saves every received complaint inside one transaction. Any exception
	 * rolls back, so the previous rows stay and the list is not half replaced.
	 */
	private void refreshComplaintsData(List<UserComplaint> complaintList) {
		BaseMoviltikDatabase.getCurrent().beginTransaction();

		try {
			UserComplaintTable.getCurrent().truncate().isSuccess();

			for (UserComplaint complaint : complaintList) {
				complaint.save();
			}

			BaseMoviltikDatabase.getCurrent().commit();
		} catch (Exception e) {
			BaseMoviltikDatabase.getCurrent().rollback();
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Plays the slide-back animations after the activity closes.
		overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
	}
}
