/*
 * Runs the ticket tab of the parking screen. The user picks a zone through the parent IParkContext
 * and a duration on a seek bar whose positions snap to the steps of a ParkPriceTable fetched from
 * the server. The user can also apply discount codes, vouchers or a scanned QR code, then confirm
 * payment through license-plate, PIN and credit-card checks that end in TaskPark. Fields such as
 * mMinutes, mMinMinutes, mMaxMinutes, mTablePrices, mDiscountCodes, mZone and mLocation are shared
 * by the seek bar, price and ticket code. onCreateView wires the views and reads the parent
 * context. onResume and onTabChanged start a one-minute refresh timer and load the table, and
 * initSeekBarWithTable sets the range before requestPrice fills in the texts.
 */
package com.zenmeren.moviltik.appSections.park.sectionTabTicket;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.DialogFragmentChoseCreditCard;
import com.zenmeren.moviltik.appSections.park.DrawerFragment_MapPark;
import com.zenmeren.moviltik.appSections.park.sectionTabTicket.dialogs.DialogApplyingDiscountVoucher;
import com.zenmeren.moviltik.appSections.park.sectionTabTicket.dialogs.DialogAvailableDiscountVouchers;
import com.zenmeren.moviltik.appSections.park.sectionTabTicket.dialogs.DialogConfirmLicPlate;
import com.zenmeren.moviltik.appSections.park.sectionTabTicket.dialogs.DialogFragmentDiscountCode;
import com.zenmeren.moviltik.appSections.payment.PaymentVerificationWebViewActivity;
import com.zenmeren.moviltik.appSections.pin.dialogs.DialogFragmentPinAuth;
import com.zenmeren.moviltik.appSections.pin.dialogs.DialogFragmentPinChange;
import com.zenmeren.moviltik.appSections.pin.dialogs.DialogFragmentPinOptions;
import com.zenmeren.moviltik.appSections.qrScan.QrScanActivity;
import com.zenmeren.moviltik.appSections.vehicle.ChoseVehicleActivity;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.IDiscountVoucher;
import com.zenmeren.moviltik.model.MoviltikCreditCard;
import com.zenmeren.moviltik.model.ParkPriceTable;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.model.Zone;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MetricUtils;
import com.zenmeren.moviltik.utils.PaymentUtils;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.utils.StringUtils;
import com.zenmeren.moviltik.utils.interfaces.ICurrentTabListener;
import com.zenmeren.moviltik.utils.interfaces.IParkContext;
import com.zenmeren.moviltik.webservices.newAsTasks.WebServicePaymentException;
import com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers.TaskGetDiscountsUserList;
import com.zenmeren.moviltik.webservices.newAsTasks.park.TaskPark;
import com.zenmeren.moviltik.webservices.newAsTasks.park.TaskRequestParkPriceTable;
import com.zenmeren.moviltik.webservices.newAsTasks.tickets.TaskGetUserTickets;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskGetUserCreditCards;
import com.zenmeren.moviltik.webservices.oldAsServices.park.payment.IParkCarListener;
import com.google.android.gms.maps.model.LatLng;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import java9.util.Objects;
import java9.util.Optional;
import java9.util.function.Consumer;

/**
 * Listens for tab switches and zone changes from the parent, and reloads the price table whenever
 * the ticket tab (index 1) becomes active or a new zone is chosen.
 */
public class TicketViewFragment extends MoviltikBaseFragment implements ICurrentTabListener,
		DrawerFragment_MapPark.ZonesChangedListener {

	private static final String TAG = "TicketViewFragment";

	/**
	 * The seek bar runs from 0 to 1000, but only progress 50..950 is used. That 900-wide span maps
	 * linearly onto mMinMinutes..mMaxMinutes, so 50 is the shortest duration and 950 the longest.
	 */
	private static final int SEEK_BAR_MAX_PROGRESS_VALUE = 950;
	private static final int SEEK_BAR_MIN_PROGRESS_VALUE = 50;

	// Views
	private View mButtonSelectedZone;
	private Group mGroupPriceAndDuration;
	private Group mGroupDiscountApplied;
	private TextView mButtonDiscountCode;
	private TextView mButtonDiscountVoucher;
	private ViewGroup mButtonDiscountQR;
	private TextView mButtonConfirmPayment;
	private ImageView mButtonRemoveDiscount;

	private TextView mTextMinMinutes;
	private TextView mTextMaxMinutes;
	private TextView mTextSeekBarHint;
	private TextView mTextEndDate;
	private TextView mTextOriginalPrice;
	private TextView mTextAsteriskPrice;
	private TextView mTextAdministrationFees;
	private TextView mTextParkZone;
    private TextView mTextLabelSelectZone;
	private TextView mTextPrice;

	private SeekBar mSeekBar;
	private ImageView mImageChevronParkZone;

	/**
	 * Amount placed in the generated ticket. requestPrice sets it to the reduced price whenever a
	 * discount type is enabled and the step has a reduced price, otherwise to the full price.
	 */
	private double mPrice = 0.00d;

	private ParkPriceTable mTablePrices;
	private Date mEndDate;
	/**
	 * Selected duration in minutes. After a table loads it is always clamped and snapped to one of
	 * the table's steps, because requestPrice looks the step up by exact minutes.
	 */
	private int mMinutes;
	private int mMinMinutes;
	/**
	 * Stays 0 until a non-empty table has loaded, and requestPrice uses that 0 to skip pricing.
	 */
	private int mMaxMinutes;
	private Zone mZone;
	private LatLng mLocation;
	/**
	 * Gate checked by the confirm button. It is false while the slider is being dragged and while
	 * a price table request is running, so a payment can't start against a price that is being
	 * recalculated.
	 */
	private boolean mButtonParkIsEnabled;
	private IParkContext mParkContext;

	private IParkCarListener mParkCarListener;
	private Timer mTimer;

	private boolean mDiscountQREnabled;
	private boolean mDiscountsCodeEnabled;
	private boolean mDiscountsVouchersEnabled;

	/**
	 * Codes sent with every price table request and with TaskPark. Only the first one is stamped
	 * on the ticket. It is cleared on any rejection so a bad code isn't resent.
	 */
	private final ArrayList<String> mDiscountCodes = new ArrayList<>();
	private final ArrayList<IDiscountVoucher> mDiscountVouchers = new ArrayList<>();

	private DialogConfirmLicPlate mDialogConfirmLicPlate;
	private DialogAvailableDiscountVouchers mDialogDiscountVouchers;
	private DialogApplyingDiscountVoucher mDialogApplyingDiscountCode;
	private DialogFragmentDiscountCode mDialogDiscountCode;

	private DialogFragmentPinOptions mDialogPinOptions;
	private DialogFragmentPinChange mDialogPinCreate;
	private DialogFragmentPinAuth mDialogPinAuth;

	// =========================================================================
	// Initialization
	// =========================================================================

	public static TicketViewFragment newInstance(IParkCarListener popupListener) {
		// The listener is set before the view exists. requestPark and
		// manageParkTaskSuccessResponse report parkRequestSent, parkSuccess and parkFailed to it.
		TicketViewFragment tab = new TicketViewFragment();
		tab.setParkCarListener(popupListener);
		return tab;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_ticket, container, false);
		// Views must be bound first, since every later step reads them. initParkContext must run
		// before initZones, which reads the zone list from the context.
		initComponents(v);
		initParkContext();
		initSeekBar();
		initDialogs();
		initButtons();
		initZones();
		return v;
	}

	private void initParkContext() {
		// The context is the parent fragment when it implements IParkContext, otherwise null.
		// setParkContext can replace it later.
		mParkContext = getParentFragment() instanceof IParkContext ? (IParkContext) getParentFragment() : null;
	}

	private void initZones() {
		// With more than one zone, the chevron shows, the label asks the user to pick and the zone
		// button is enabled. With one zone the button is disabled and the label just names the
		// selected zone.
		mImageChevronParkZone.setVisibility(mParkContext.getZoneList().size() > 1 ? View.VISIBLE : View.GONE);
		mTextLabelSelectZone.setText(I18nUtils.getTranslatedResource(
						mParkContext.getZoneList().size() > 1 ? R.string.TR_SELECCIONA_LA_ZONA : R.string.TR_ZONA_SELECCIONADA));
		mButtonSelectedZone.setEnabled(mParkContext.getZoneList().size() > 1);
	}

	private void initDiscounts() {
		City currentCity = CityTable.getCurrentCity();
		// In the main app flavor, each discount type follows the current city's flags, and
		// vouchers also need at least one loaded voucher. The QR button is only updated in this
		// branch.
		if (AppSettings.isMoviltikApp()) {
			mDiscountsCodeEnabled = currentCity != null && currentCity.getEnableDiscounts();
			mDiscountQREnabled = currentCity != null && currentCity.getEnableDiscountsQr();
			mDiscountsVouchersEnabled = currentCity != null && currentCity.getEnableDiscountsPass()
							&& !mDiscountVouchers.isEmpty();
			mButtonDiscountQR.setVisibility(mDiscountQREnabled ? View.VISIBLE : View.GONE);
		} else {
			// Outside the main flavor only vouchers are considered, and mDiscountsCodeEnabled
			// keeps whatever value it already had (false by default).
			mDiscountsVouchersEnabled = !mDiscountVouchers.isEmpty();
		}
		mButtonDiscountCode.setVisibility(mDiscountsCodeEnabled ? View.VISIBLE : View.GONE);
		mButtonDiscountVoucher.setVisibility(mDiscountsVouchersEnabled ? View.VISIBLE : View.GONE);
	}

	private void initDialogs() {
		mDialogConfirmLicPlate = new DialogConfirmLicPlate(getActivity());
		mDialogDiscountVouchers = new DialogAvailableDiscountVouchers(getActivity());
		mDialogApplyingDiscountCode = new DialogApplyingDiscountVoucher(getActivity());
		mDialogDiscountCode = new DialogFragmentDiscountCode(getActivity());
		mDialogPinOptions = new DialogFragmentPinOptions(getActivity());
		mDialogPinCreate = new DialogFragmentPinChange(getActivity());
		mDialogPinAuth = new DialogFragmentPinAuth(getActivity());
	}

	private void initTimer() {
		// Cancels any previous timer so the calls from onResume and onTabChanged don't stack two
		// refreshers. A new Timer is needed because a cancelled one can't be rescheduled.
		Optional.ofNullable(mTimer).ifPresent(Timer::cancel);
		mTimer = new Timer();
		// Fires every minute after a one-minute delay, on the Timer's own thread. That is why the
		// error dialog and requestPrice are posted back through runOnUiThread. Each run sends a
		// ticket stamped with the current server time, so end dates and prices follow the clock.
		mTimer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
                // Refreshes only while the ticket tab is current and the fragment still has an
                // activity.
                if (mParkContext.getCurrentTab() == 1) {
                    Optional.ofNullable(getActivity()).ifPresent(activity ->
                        new TaskRequestParkPriceTable(generateParkTicket(MoviltikApplication.getServerTimeInMS()), mDiscountCodes)
                                .onFail(parkError -> getActivity().runOnUiThread(() -> showSimpleErrorDialog(parkError)))
                                .onSuccess(TicketViewFragment.this::initSeekBarWithTable,
                                        parkPriceTable -> getActivity().runOnUiThread(() -> requestPrice()))
                                .execute()
                    );
                }
			}
		}, TimeUnit.MINUTES.toMillis(1), TimeUnit.MINUTES.toMillis(1));
	}

	private void showDiscountVouchersDialog() {
		// The voucher dialog returns the chosen codes, which replace the current ones through
		// requestDiscountCodeValidation.
		mDialogDiscountVouchers.withArgs(mDiscountVouchers)
				.onResult(Activity.RESULT_OK, (Consumer<ArrayList<String>>) this::requestDiscountCodeValidation).show();
	}

	private void initButtons() {
		mButtonDiscountCode.setOnClickListener((onclick) -> {
			mDialogDiscountCode.onResult(Activity.RESULT_OK, (UpdatedBaseDialog.ResultListener) (data) -> {
				// The code dialog hands back the typed text in its result bundle under
				// "RESULT_CODE".
				String value = data.getString("RESULT_CODE");
				checkIfDiscountCodeIsValid(value);
			}).show();
		});
		mButtonDiscountVoucher.setOnClickListener((onClick) -> showDiscountVouchersDialog());
		mButtonDiscountQR.setOnClickListener((onClick) -> {
			// Scans directly when the camera is already allowed. Otherwise it asks, and
			// onRequestPermissionsResult starts the scan once access is granted.
			if (cameraPermissionIsGranted()) {
				startActivityScanQR();
			} else {
				requestCameraPermission();
			}
		});

		mButtonConfirmPayment.setOnClickListener((onClick) -> {
			if (!mButtonParkIsEnabled) {
				Log.d(TAG, "Button Park is not Enabled");
				return;
			}
			City city = CityTable.getCurrentCity();
			// When the city asks for plate confirmation, the positive button continues to
			// confirmPayment. Result 1 opens vehicle selection, and onActivityResult then reloads
			// prices for the new vehicle.
			if (city != null && Boolean.TRUE.equals(city.getEnablePopupLicensePlate())) {
				mDialogConfirmLicPlate
						.onResult(DialogInterface.BUTTON_POSITIVE, this::confirmPayment)
						.onResult(1, () -> ChoseVehicleActivity.startForResult(this))
						.show();

			} else {
				confirmPayment();
			}
		});
		mButtonRemoveDiscount.setOnClickListener(v -> {
			// Drops every applied code and reloads the table, so prices and discount views return
			// to the undiscounted state.
			mDiscountCodes.clear();
			loadTablePrices();
		});
		mButtonSelectedZone.setOnClickListener((onClick) -> {
			if (mParkContext.getZoneList().size() > 1) {
				mParkContext.showDialogZoneSelector();
			}
		});
	}

	private void confirmPayment() {
		// With a PIN set up, requestPark runs only after the PIN dialog's positive result.
		if (LoginUtils.isPinSetUP()) {
			mDialogPinAuth
					.onResult(DialogInterface.BUTTON_POSITIVE, this::requestPark)
					.show();
		} else {
			requestPark();
		}
    }

    /**
     * The request code must match the one checked in onRequestPermissionsResult.
     */
    private void requestCameraPermission() {
        this.requestPermissions(new String[]
                {Manifest.permission.CAMERA}, StaticResources.REQ_CODE_CAMERA_PERMISSION);
    }

    private boolean cameraPermissionIsGranted() {
        return ContextCompat.checkSelfPermission(getContext(),
                android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void startActivityScanQR() {
			// The scanned code comes back through onActivityResult and is appended to
			// mDiscountCodes. It is sent with the next loadTablePrices, such as the one onResume
			// runs.
			QrScanActivity.Companion.startActivityForResult(this, QrScanActivity.ScanMode.ADD_DISCOUNT_VOUCHER, generateParkTicket(0l));
    }

	private void checkIfDiscountCodeIsValid(String value) {
		// An empty value shows the invalid-code dialog without a server call. Otherwise the value
		// goes into a one-element list and is validated like a voucher selection.
		if (!StringUtils.isEmpty(value)) {
			ArrayList<String> discountCodeList = new ArrayList<>();
			discountCodeList.add(value);
			requestDiscountCodeValidation(discountCodeList);
		} else {
			showDialogDiscountCodeIsInvalid();
		}
	}

	private void requestDiscountCodeValidation(ArrayList<String> result) {
		// Replaces the codes before the request, so generateParkTicket and the task both see the
		// new set. An empty list only clears the codes: no request is sent and the views are not
		// refreshed.
		mDiscountCodes.clear();
		mDiscountCodes.addAll(result);
		if (!result.isEmpty()) {
			// A valid code comes back as a discounted table that re-initializes the seek bar. A
			// rejection clears the codes and shows the server's message, and the progress dialog
			// brackets the whole request.
			new TaskRequestParkPriceTable(generateParkTicket(MoviltikApplication.getServerTimeInMS()), mDiscountCodes)
					.onPreExecution(() -> mDialogApplyingDiscountCode.show())
					.onSuccess(this::initSeekBarWithTable)
					.onFail(this::showDialogDiscountCodeIsInvalid)
					.onPostExecution(() -> mDialogApplyingDiscountCode.hide()).execute();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Checks only the first result, since a single permission was requested.
		if (requestCode == StaticResources.REQ_CODE_CAMERA_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			startActivityScanQR();

		}
	}

	private void showDialogDiscountCodeIsInvalid() {
		// Clears the codes, then reopens the code dialog once the user dismisses the message so
		// they can retype it.
		mDiscountCodes.clear();
		DialogUtils.showDialog(getActivity(), dialog -> mDialogDiscountCode.show(), I18nUtils.getTranslatedResource(R.string.TR_EL_CODIGO_DE_DESCUENTO_INTRODUCIDO_NO_ES_CORRECTO));
	}

	private void showDialogDiscountCodeIsInvalid(Exception e) {
		// Shows the server's message. Dismissing it reopens the code dialog in the main flavor, or
		// the voucher list otherwise.
		mDiscountCodes.clear();
		DialogUtils.showDialog(getActivity(), dialog -> {
			if (AppSettings.isMoviltikApp()) {
				mDialogDiscountCode.show();
			} else {
				showDiscountVouchersDialog();
			}
		}, e.getMessage());
	}

	/**
	 * A chain of guards. Each step that needs user input (card choice, card entry, PIN options)
	 * returns and calls requestPark again from its callback, so the method reruns until every
	 * precondition holds and only then sends TaskPark.
	 */
	private void requestPark() {
		// mLocation is copied from the park context in initSeekBarWithTable, so it stays null
		// until a price table has loaded.
		if (mLocation == null) {
			DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_HA_OCURRIDO_UN_ERROR_AL_LEER_LA_POSICION));
			return;
		}
		// A stored card id of -1 means no card has been chosen yet.
		if (LoginUtils.getCurrentUserCreditCard() == -1L) {
			// If the currently selected credit card has not been saved yet, but the user has
			// more than one credit card available, we show the custom DialogFragmentChoseCreditCard.
			// If the user has exactly one credit card saved, we just save the id of this credit card in the preferences
			// and start the park process. Otherwise, if the user has no credit card, we directly show the view to add a card.
			new TaskGetUserCreditCards()
					.onSuccess(
							creditCards -> {
								if (creditCards.isEmpty()) {
									PaymentUtils.startAddCardActivity(this, true);
								} else if (creditCards.size() == 1) {
									// After saving the only card, the recursive call passes this
									// guard and moves on to the PIN check.
									LoginUtils.saveCurrentUserCreditCard(((MoviltikCreditCard) creditCards.get(0)).getId());
									requestPark();
								} else {
									showDialogChoseCreditCard();
								}
							})
					.onFail(this::showSimpleErrorDialog)
					.execute();
			return;
		}

		// Asked once only: the flag is cleared before the dialog shows, so the re-entry from
		// either button skips this step. The positive button creates a PIN first, and cancel
		// continues without one.
		if (LoginUtils.shouldAskForPinOptions()) {
			// If the currently selected credit card has been saved, but we have to decide if we will use a PIN to pay the park or not,
			// we show the DialogFragmentPinOptions. After closing, we proceed with the selected option (pay with PIN or not).
			LoginUtils.setShouldAskForPinOptions(false);
			mDialogPinOptions
					.onResult(DialogInterface.BUTTON_POSITIVE, () -> {
						mDialogPinCreate
								.onResult(DialogInterface.BUTTON_POSITIVE, this::requestPark)
								.show();
					})
					.onResult(Activity.RESULT_CANCELED, this::requestPark)
					.show();
			return;
		}

		mParkCarListener.parkRequestSent();

		// The ticket carries the zone, vehicle, snapped minutes, mPrice, location, end date and
		// first discount code, stamped with the current server time.
		new TaskPark(generateParkTicket(MoviltikApplication.getServerTimeInMS()), mDiscountCodes)
				.onSuccess(pair -> manageParkTaskSuccessResponse(pair.first, pair.second))
				.onFail(e -> {
					// If the error is a WebServicePaymentException, we manage the error, starting the required activity -> DialogUtils
					// Otherwise, directly fail
					if (e instanceof WebServicePaymentException) {
						// The park screen's spinner from parkRequestSent would outlive this path.
						if (getParentFragment() instanceof MoviltikBaseFragment) ((MoviltikBaseFragment) getParentFragment()).dismissLoadingDialog();
						// Payment errors are passed to PaymentUtils with this fragment as host.
						// Every other error ends the attempt through the listener's parkFailed.
						PaymentUtils.manageWebServicePaymentError((WebServicePaymentException) e, this);
					} else {
						mParkCarListener.parkFailed(e);
					}
				})
				.execute();
	}

	/**
	 * Stamps the first applied code on the returned ticket. A transactionId of -1 skips tracking,
	 * which is what the post-verification path passes, so only a direct park success sends the
	 * tracking event.
	 */
	private void manageParkTaskSuccessResponse(UserParkTicket ticket, long transactionId) {
		if (!mDiscountCodes.isEmpty()) {
			ticket.setDiscountCode(mDiscountCodes.get(0));
		}
		mParkCarListener.parkSuccess(ticket);
		if (transactionId != -1L) {
			TrackerManager.getInstance().trackEventWithValue("PARK", "PARK_TICKET_CONFIRM_PAYMENT", String.valueOf(ticket.getMinutes()), transactionId);
		}
	}

	private void showDialogChoseCreditCard() {
		new DialogFragmentChoseCreditCard(getActivity())
				.onResult(Activity.RESULT_OK, this::requestPark)
				.show();
	}

	// =========================================================================
	// Seek bar and price
	// =========================================================================

	private void initSeekBar() {
		// Starts at progress 950, the top of the usable span, which matches the maximum-duration
		// default that initSeekBarWithTable picks on first load.
		mSeekBar.setMax(1000);
		mSeekBar.setProgress(950);
		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// On release the price is recomputed for the snapped duration and confirmation is
				// allowed again. onStartTrackingTouch blanks the texts and blocks confirmation for
				// the length of the drag.
				if (getActivity() != null) {
					getActivity().runOnUiThread(() -> requestPrice());
				}
				mButtonParkIsEnabled = true;
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				setPriceTextsToLoading();
				mButtonParkIsEnabled = false;
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only user drags are handled, since setProgress from updateSeekBarThumbPosition
				// would otherwise re-enter. Drags are ignored until a table exists.
				if (fromUser && mTablePrices != null) {
					progress = Math.min(Math.max(progress, SEEK_BAR_MIN_PROGRESS_VALUE), SEEK_BAR_MAX_PROGRESS_VALUE); // Clamp the value to guarantee that it is valid.
					// Example with a 30..120 table: progress 500 gives (450/900)*90+30 = 75
					// minutes. If the closest step is 60, the thumb is moved back to
					// 50+(30/90)*900 = 350, so the thumb jumps between step positions.
					mMinutes = convertSeekBarProgressIntoMinutes(progress);
					mMinutes = convertMinutesIntoTableMinutes(mMinutes);
					updateSeekBarThumbPosition();
					updateSeekBarTooltipPositionAndText();
				}
			}
		});
	}

	private void setPriceTextsToLoading() {
		mTextPrice.setText("...");
		mTextEndDate.setText("...");

		// Setting flags to 0 clears every paint flag. requestPrice and initSeekBarWithTable put
		// the strikethrough back.
		mTextOriginalPrice.setPaintFlags(0); // Clear the strikethrough paint flag.
		mTextOriginalPrice.setText("...");
		mTextAsteriskPrice.setVisibility(View.INVISIBLE);
		mTextAdministrationFees.setVisibility(View.INVISIBLE);
	}

	/**
	 * Returns the minutes of the table step nearest the given value, or mMaxMinutes when no table
	 * is loaded.
	 */
	private Integer convertMinutesIntoTableMinutes(Integer minutes) {
		return Optional.ofNullable(mTablePrices)
				.map(priceTable -> priceTable.getWithMinutesClosest(minutes))
				.map(ParkPriceTable.PriceStep::getMinutes)
				.orElse(mMaxMinutes);
	}

	private int convertMinutesIntoSeekBarProgress(int minutes) {
		// Transform the minutes into the inverse range of the SeekBar's progress, per the following inverse linear relationship.
		// minutes = (progress-SEEK_BAR_MIN_PROGRESS_VALUE)/(SEEK_BAR_MAX_PROGRESS_VALUE-SEEK_BAR_MIN_PROGRESS_VALUE)*(mMaxMinutes-mMinMinutes)+mMinMinutes.
		// This must be an inverse transformation of the operation that goes from the SeekBar's progress to minutes, to make sure the set thumb's position corresponds to grabbable minute values.
 		return (int) Math.ceil(50 + (minutes - mMinMinutes) / ((float) (mMaxMinutes - mMinMinutes)) * (SEEK_BAR_MAX_PROGRESS_VALUE - SEEK_BAR_MIN_PROGRESS_VALUE));
	}

	private int convertSeekBarProgressIntoMinutes(int progress) {
		// Transform the SeekBar's progress, which is in the range [0, 1000], into the minutes range [mMinMinutes, mMaxMinutes], per the following linear relationship.
		// mMinutes = (progress-SEEK_BAR_MIN_PROGRESS_VALUE)/(SEEK_BAR_MAX_PROGRESS_VALUE-SEEK_BAR_MIN_PROGRESS_VALUE)*(mMaxMinutes-mMinMinutes)+mMinMinutes
		return (int) ((progress - SEEK_BAR_MIN_PROGRESS_VALUE) / 900f * (mMaxMinutes - mMinMinutes) + mMinMinutes);
	}
	
	/**
	 * Both early returns keep this from running off the ticket tab or before a table has set
	 * mMaxMinutes. The lookup needs mMinutes to equal one of the table's steps exactly.
	 */
	private void requestPrice() {
        if (mParkContext.getCurrentTab() != 1) return;
        if (mMaxMinutes == 0) return;
        ParkPriceTable.PriceStep price = mTablePrices.getWithMinutes(mMinutes);
        mEndDate = price.getEndDate();
        String date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(mEndDate);
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(mEndDate);
        mTextEndDate.setText(String.format(I18nUtils.getTranslatedResource(R.string.TR_HORA_DE_FIN_PLACEHOLDER), date, time));
        // A reduced price of -1 means the step has none. The charged mPrice uses the reduced price
        // whenever a discount type is enabled, but the large price text shows it only once a code
        // is applied.
        boolean hasDiscount = (mDiscountsCodeEnabled || mDiscountsVouchersEnabled) && price.getReducedPrice() != -1;
        mPrice = hasDiscount ? price.getReducedPrice() : price.getPrice();
        boolean showReducedPrice = hasDiscount && !mDiscountCodes.isEmpty();
        mTextPrice.setText(String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_EUROS_PLACEHOLDER), new DecimalFormat("0.00").format(showReducedPrice ? price.getReducedPrice() : price.getPrice())));
        // The original price is always struck through. Whether it is visible is decided in
        // initSeekBarWithTable.
        mTextOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTextOriginalPrice.setText(String.format(Locale.getDefault(), I18nUtils.getTranslatedResourceForFormat(R.string.TR_EUROS_PLACEHOLDER), new DecimalFormat("0.00").format(price.getPrice())));
        // The asterisk and the fees line appear together, only when the step has a commission
        // above zero.
        mTextAsteriskPrice.setVisibility(price.getCommission() > 0 ? View.VISIBLE : View.INVISIBLE);
		mTextAdministrationFees.setVisibility(price.getCommission() > 0 ? View.VISIBLE : View.INVISIBLE);
		mTextAdministrationFees.setText(I18nUtils.getTransltedResourceForFormatting(R.string.TR_GASTOS_DE_GESTION_INCLUIDOS_PLACEHOLDER)
				.format((float) price.getCommission()));
	}

	private UserParkTicket generateParkTicket(Long startTime) {
		UserParkTicket ticket = new UserParkTicket();
		// If mZone is still null the first setter throws, the exception is swallowed and an empty
		// ticket is returned. A later failure leaves the fields set so far in place.
		try {
			ticket.setZoneId(mZone.getOid());
			ticket.setUserVehicleId(LoginUtils.getCurrentUserVehicleId());
			ticket.setMinutes(mMinutes);
			ticket.setStartTime(new Date(startTime));
			ticket.setPrice((float) mPrice);
			ticket.setPositionLocation(mLocation);
			ticket.setPositionName("");
			ticket.setEndTime(mEndDate);
			if (!mDiscountCodes.isEmpty()) {
				ticket.setDiscountCode(mDiscountCodes.get(0));
			}
		} catch (Exception ignored) {
		}
		return ticket;
	}

	private String computeTime(int value) {
		// Same mapping as convertSeekBarProgressIntoMinutes, with the cast applied before the
		// minimum is added. Progress 500 on 30..120 gives 75, which shows as "1:15".
		int minutes = (int) ((value - 50) / 900f * (mMaxMinutes - mMinMinutes)) + mMinMinutes;

		return minutesToFormatedHoursCompact(minutes);
	}

	private String minutesToFormatedHoursCompact(int minutes) {
		int hours = minutes / 60;
		int minutesLeft = minutes % 60;
		// From 24 hours on, only whole days are shown. For example, 1500 minutes is 25 hours,
		// which shows as "1". Below that the format is hours:mm.
		if (hours >= 24) {
			return String.valueOf(TimeUnit.HOURS.toDays(hours));
		}
		return hours + ":" + (minutesLeft < 10 ? "0" + minutesLeft : minutesLeft);
	}

	// =========================================================================
	// Get Views
	// =========================================================================

	private void initComponents(View v) {
		mButtonRemoveDiscount = v.findViewById(R.id.park_ticket_tab_imagebutton_remove_discount);
		mImageChevronParkZone = v.findViewById(R.id.park_ticket_tab_image_parking_zone_chevron);
		mTextAdministrationFees = v.findViewById(R.id.park_ticket_tab_text_administration_fees);
		mGroupPriceAndDuration = v.findViewById(R.id.park_ticket_tab_group_price_and_duration);
		mButtonConfirmPayment = v.findViewById(R.id.park_ticket_tab_button_confirmar_pago);
		mGroupDiscountApplied = v.findViewById(R.id.park_ticket_tab_group_disccount_applied);
        mTextLabelSelectZone = v.findViewById(R.id.park_ticket_tab_label_select_parking_zone);
		mButtonDiscountCode = v.findViewById(R.id.park_ticket_tab_textbutton_introducir_ticket_descuento);
		mButtonDiscountVoucher = v.findViewById(R.id.park_ticket_tab_textbutton_seleccionar_vale_descuento);
		mButtonSelectedZone = v.findViewById(R.id.park_ticket_tab_button_select_zone);
        mTextAsteriskPrice = v.findViewById(R.id.park_ticket_tab_text_price_asterisk);
		mTextOriginalPrice = v.findViewById(R.id.park_ticket_tab_text_original_price);
		mButtonDiscountQR = v.findViewById(R.id.park_ticket_tab_area_qr);
		mTextSeekBarHint = v.findViewById(R.id.park_ticket_tab_text_seekbar_tooltip);
		mTextMinMinutes = v.findViewById(R.id.park_ticket_tab_text_minimal_minutes);
		mTextMaxMinutes = v.findViewById(R.id.park_ticket_tab_text_maximum_minutes);
		mTextParkZone = v.findViewById(R.id.park_ticket_tab_text_parking_zone);
		mTextEndDate = v.findViewById(R.id.park_ticket_tab_text_end_date);
		mTextPrice = v.findViewById(R.id.park_ticket_tab_text_price);
		mSeekBar = v.findViewById(R.id.park_ticket_tab_seekbar);
	}

	// =========================================================================
	// Update data when resuming stuff
	// =========================================================================

	@Override
	public void onResume() {
		super.onResume();
		// Runs before the guards so the discount buttons reflect the city flags even when nothing
		// else loads.
		initDiscounts();
		if (mParkContext == null) return;
		if (mParkContext.getAddress() == null) return;
		if (mParkContext.getZoneList().isEmpty()) return;
		// Unlike onTabChanged, this path does not require a selected zone before refreshing.
		initTimer();
		loadUserDiscountVouchers();
		loadTablePrices();
	}

	private void loadUserDiscountVouchers() {
		new TaskGetDiscountsUserList()
				.onSuccess((vouchers) -> {
					mDiscountVouchers.clear();
					// Replaces the voucher list, then re-evaluates the buttons, since voucher
					// availability depends on the list not being empty.
					mDiscountVouchers.addAll(vouchers);
					initDiscounts();
				})
				.execute();
	}

	@Override
	public void onPause() {
		super.onPause();
		// No refresh runs in the background while the fragment is paused.
		stopTimer();
	}

	private void stopTimer() {
		Optional.ofNullable(mTimer).ifPresent(Timer::cancel);
	}

	// =========================================================================
	// Load Park Data From Web Service
	// =========================================================================

	private void setTextsToLoading() {
		setPriceTextsToLoading();
		mTextMinMinutes.setText("...");
		mTextMaxMinutes.setText("...");
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Treats the ticket tab as active once the view exists, which loads data if the context,
		// address, zones and zone are all present.
		onTabChanged(1);
	}

	public void setParkContext(IParkContext parkActivity) {
		mParkContext = parkActivity;
		// Registers this fragment so the context reports later tab switches to onTabChanged.
		mParkContext.setCurrentTabListener(this);
	}

	@Override
	public void onTabChanged(int currentTab) {
		// Leaving the tab stops the refresh timer. Returning reloads vouchers and prices only when
		// context, address, zones and a selected zone are all present.
		if (currentTab != 1) {
			stopTimer();
		} else {
			if (mParkContext == null) return;
			if (mParkContext.getAddress() == null) return;
			if (mParkContext.getZoneList().isEmpty()) return;
			if (mZone == null) return;
			initTimer();
			loadUserDiscountVouchers();
			loadTablePrices();
			TrackerManager.getInstance().trackScreen("PARK_TAB_TICKET");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == StaticResources.REQ_CODE_NEW_CARD && resultCode == Activity.RESULT_OK) {
			// A newly added card re-enters requestPark, which now passes the card guard.
			requestPark();
		} else if (requestCode == ChoseVehicleActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
			// After choosing a vehicle, switches back to the ticket tab and reloads prices for
			// that vehicle.
			mParkContext.changeTab(1);
			loadTablePrices();
		}  else 	if (requestCode == PaymentVerificationWebViewActivity.REQUEST_CODE_PAYMENT_VERIFICATION) {
			// Only the verification's request reads this extra; a failed or missing URL shows it as
			// a dialog and back as a toast.
			String errorMessage = data.getStringExtra(PaymentVerificationWebViewActivity.EXTRA_KEY_ERROR_MESSAGE);
			switch (resultCode) {
				case PaymentVerificationWebViewActivity.RESULT_CODE_URL_KO:
				case PaymentVerificationWebViewActivity.RESULT_CODE_NO_URL:
					DialogUtils.showDialog(getContext(), errorMessage);
					break;
				case PaymentVerificationWebViewActivity.RESULT_CODE_URL_OK:
					showLoadingDialog();
					// -1 is used when the verification gives no ticket id, so no ticket matches
					// and the fallback applies.
					long completeId = data.getLongExtra(PaymentVerificationWebViewActivity.EXTRA_KEY_COMPLETE_ID, -1);
					new TaskGetUserTickets()
							.onSuccess((list) -> manageGetUserTicketsSuccessAfterPayment(list, completeId))
							.onFail(this::showSimpleErrorDialog)
							.execute();
					break;
				case PaymentVerificationWebViewActivity.RESULT_CODE_BACK_PRESSED:
					Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
					break;
			}
		} else if (requestCode == QrScanActivity.REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
			String scannedCode = data.getStringExtra(QrScanActivity.REQUEST_SCANNED_CODE);
			if (scannedCode != null) mDiscountCodes.add(scannedCode);
		}
	}

	/**
	 * Finds the ticket whose id matches the verified payment and reports it as a park success
	 * without tracking. An empty list shows the park error instead.
	 */
	private void manageGetUserTicketsSuccessAfterPayment(List<UserParkTicket> userTickets, long completeId) {
		dismissLoadingDialog();
		if (!userTickets.isEmpty()) {
			UserParkTicket pendingTicket = null;
			// Any exception while comparing ids is swallowed, leaving pendingTicket null so the
			// fallback below picks a ticket.
			try {
				for (int i = 0; i < userTickets.size() && pendingTicket == null; i++) {
					if (userTickets.get(i).getOid().equals(completeId)) {
						pendingTicket = userTickets.get(i);
					}
				}
			} catch (Exception ignored) {
			}
			if (pendingTicket == null) {
				// Fall back to the most recently started ticket.
				for (UserParkTicket currentTicket : userTickets) {
					if (pendingTicket == null || currentTicket.getStartTime().after(pendingTicket.getStartTime())) {
						pendingTicket = currentTicket;
					}
				}
			}
			manageParkTaskSuccessResponse(pendingTicket, -1);
		} else {
			DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_PARK_CAR_WS_ERROR));
		}
	}

	// =========================================================================
	// Load Park Data From Web Service
	// =========================================================================

	public void loadTablePrices() {
		Log.d(TAG, "loadTablePrices");
		// Skips the request when another tab is active or no vehicle is selected (id -1).
		if (mParkContext.getCurrentTab() != 1) return;
		if (LoginUtils.getCurrentUserVehicleId() == -1) return;
		// Before the request, the loading dialog shows, confirmation is blocked and placeholders
		// appear. Success rebuilds the seek bar and shows the tooltip. Failure shows the error and
		// clears the codes, so a rejected code isn't resent. Either way the dialog closes and
		// confirmation is allowed again.
		new TaskRequestParkPriceTable(generateParkTicket(MoviltikApplication.getServerTimeInMS()), mDiscountCodes)
				.onPreExecution(this::showLoadingDialog, this::disableParkButton, this::setTextsToLoading)
				.onSuccess(this::initSeekBarWithTable, (table) ->  mTextSeekBarHint.setVisibility(View.VISIBLE))
				.onFail(this::showSimpleErrorDialog, (e) -> mDiscountCodes.clear())
				.onPostExecution(this::dismissLoadingDialog, this::enableParkButton)
				.execute();
	}

	private void enableParkButton() {
		mButtonParkIsEnabled = true;
	}

	private void disableParkButton() {
		mButtonParkIsEnabled = false;
	}

	private void initSeekBarWithTable(ParkPriceTable table) {
		// The discount views are swapped only when at least one discount type is enabled.
		if (mDiscountsCodeEnabled || mDiscountsVouchersEnabled) {
			if (!mDiscountCodes.isEmpty()) {
				swapViewsWithDiscountApplied(true);
			} else {
				swapViewsWithDiscountApplied(false);
			}
		}
		// An empty table offers a retry and returns before the range changes, so any earlier table
		// and range stay in use.
		if (table.isEmpty()) {
			DialogUtils.showDialog(getContext(),
					I18nUtils.getTranslatedResource(R.string.TR_ERROR),
					I18nUtils.getTranslatedResource(R.string.TR_CALCULATE_PRICE_WS_ERROR),
					I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), (dialog, which) -> dialog.dismiss(),
					I18nUtils.getTranslatedResource(R.string.TR_REINTENTAR), (dialog, which) -> {
						loadTablePrices();
						dialog.dismiss();
					});
			return;
		}
		// The range and its end labels come from the first and last steps of the table.
		mMinMinutes = table.getFirst().getMinutes();
		mMaxMinutes = table.getLast().getMinutes();
		mTextMinMinutes.setText(table.getFirst().getLabel());
		mTextMaxMinutes.setText(table.getLast().getLabel());
		mButtonRemoveDiscount.setVisibility((mDiscountsCodeEnabled || mDiscountsVouchersEnabled) && !mDiscountCodes.isEmpty() ? View.VISIBLE : View.GONE);
		mTextOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		mTextOriginalPrice.setVisibility((mDiscountsCodeEnabled || mDiscountsVouchersEnabled) && !mDiscountCodes.isEmpty() && mZone != null ? View.VISIBLE : View.GONE);
		mTablePrices = table;
		// The first load (mMinutes 0) defaults to the longest duration. Later loads keep the
		// previous choice, clamped and snapped: for example, 90 against a new 30..60 table becomes
		// 60.
		if (mMinutes == 0) {
            mMinutes = mMaxMinutes;
        }
		mMinutes = Math.max(mMinMinutes, mMinutes);
		mMinutes = Math.min(mMaxMinutes, mMinutes);
		mMinutes = convertMinutesIntoTableMinutes(mMinutes);
		// The position is captured here, and requestPark refuses to park without it.
		mLocation = mParkContext.getLocation();
		updateSeekBarThumbPosition();
		updateSeekBarTooltipPositionAndText();
		requestPrice();
	}

	private void swapViewsWithDiscountApplied(boolean hasDiscountCode) {
		// The QR button is hidden while a code is applied. In the Vilanova flavor the voucher
		// button depends only on whether a code is applied. Otherwise each button also needs the
		// same city flags as initDiscounts.
		mButtonDiscountQR.setVisibility(!hasDiscountCode && mDiscountQREnabled ? View.VISIBLE : View.GONE);
		if (AppSettings.isVilanovaApp()) {
			mButtonDiscountVoucher.setVisibility(hasDiscountCode ? View.GONE : View.VISIBLE);
		} else {
			City city = CityTable.getCurrentCity();
			if (city != null && city.getEnableDiscounts()) {
				mButtonDiscountCode.setVisibility(hasDiscountCode ? View.GONE : View.VISIBLE);
			}
			if (city != null && city.getEnableDiscountsPass() && !mDiscountVouchers.isEmpty()) {
				mButtonDiscountVoucher.setVisibility(hasDiscountCode ? View.GONE : View.VISIBLE);
			}
		}
		mGroupDiscountApplied.setVisibility(hasDiscountCode ? View.VISIBLE : View.GONE);
	}

	private void updateSeekBarTooltipPositionAndText() {
		int thumbX = mSeekBar.getLeft() + mSeekBar.getPaddingLeft();
		// Integer pixel math. The usable track width times progress/max is added to the bar's left
		// edge. For example, with left 0, padding 20 on each side and right 1020, progress 500
		// gives 490.
		thumbX = ((mSeekBar.getRight() - mSeekBar.getPaddingRight() - thumbX) * mSeekBar.getProgress()) / mSeekBar.getMax() + mSeekBar.getLeft();
		// Centers the tooltip on the thumb, then shifts it right by a fixed 34dp.
		mTextSeekBarHint.setX(thumbX - (mTextSeekBarHint.getWidth() / 2F) + MetricUtils.dpToPixel(34));
		mTextSeekBarHint.setText(computeTime(mSeekBar.getProgress()));
	}

	private void updateSeekBarThumbPosition() {
		mSeekBar.setProgress(convertMinutesIntoSeekBarProgress(mMinutes));
	}

	public void setParkCarListener(IParkCarListener parkCarListener) {
		mParkCarListener = parkCarListener;
	}

	@Override
	public void onZoneChanged(Zone zone) {
		// A null zone clears the selection. Any other zone is applied and prices are reloaded.
		// Both paths refresh the zone label and button.
		Optional.ofNullable(zone).ifPresentOrElse(this::updateCurrentZone, this::clearCurrentZone);
		initZones();
	}

	private void clearCurrentZone() {
		mZone = null;
		mTextParkZone.setText(I18nUtils.getTranslatedResource(R.string.TR_NINGUNA_ZONA_SELECCIONADA));
		// With no zone, the price and duration group and every discount control are hidden.
		mGroupPriceAndDuration.setVisibility(View.GONE);
		mGroupDiscountApplied.setVisibility(View.GONE);
		mButtonDiscountCode.setVisibility(View.GONE);
		mButtonDiscountVoucher.setVisibility(View.GONE);
		mButtonDiscountQR.setVisibility(View.GONE);
	}

	private void updateCurrentZone(Zone zone) {
		// Re-selecting the same zone does nothing, so the table isn't reloaded. Objects.equals
		// also treats two nulls as equal.
		if (Objects.equals(zone, mZone)) return;
		mZone = zone;
		try {
			mTextParkZone.setText(StringUtils.getStringNullSafe(zone.getName()));
			mGroupPriceAndDuration.setVisibility(View.VISIBLE);
			// Loads prices for the new zone. Any exception from here or from the name lookup is
			// printed and not rethrown.
			loadTablePrices();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
