/*
 * Shows one bought parking bono, passed in the launching Intent as a Parcelable, and offers the
 * actions its type allows: cancelling or reactivating an auto-renewing subscription, and archiving
 * or renewing an expired bono. onCreate binds the views, then reads the argument and fills the
 * screen, then sets up the toolbar, dialogs and button listeners. Each action asks for
 * confirmation and then runs a web-service task wrapped in the loading dialog. Any change calls
 * setResult(RESULT_OK) so a caller that started the screen for a result can refresh. Renewal
 * chains a confirm dialog, a vehicle selector, an optional start-date picker and a credit-card
 * check, and a payment-verification result arriving in onActivityResult is matched to the bought
 * bono by its order id.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.DialogFragmentChoseCreditCard;
import com.zenmeren.moviltik.appSections.payment.PaymentVerificationWebViewActivity;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.BaseBonoData;
import com.zenmeren.moviltik.model.BaseUndergroundParking;
import com.zenmeren.moviltik.model.BaseUserVehicle;
import com.zenmeren.moviltik.model.BonoData;
import com.zenmeren.moviltik.model.BoughtBonoData;
import com.zenmeren.moviltik.model.MoviltikCreditCard;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.PaymentUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.WebServicePaymentException;
import com.zenmeren.moviltik.webservices.newAsTasks.bonos.TaskArchiveBono;
import com.zenmeren.moviltik.webservices.newAsTasks.bonos.TaskBuyBono;
import com.zenmeren.moviltik.webservices.newAsTasks.bonos.TaskCancelBonoSubscription;
import com.zenmeren.moviltik.webservices.newAsTasks.bonos.TaskGetUserBonos;
import com.zenmeren.moviltik.webservices.newAsTasks.bonos.TaskReactivateBonoSubscription;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskGetUserCreditCards;

import java.util.Date;
import java.util.List;
import java.util.Set;

import java9.util.Optional;
import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

public class Activity_BonoDetailsBought extends MoviltikBaseActivity {

	public static final String	ACTION_UPDATED	= "ACTION_UPDATED";
	public static final String	ACTION_ADDED	= "ACTION_ADDED";
	public static final String	ACTION_ARCHIVED	= "ACTION_ARCHIVED";

	public static final String	ARGS_RESULTS	= "ARGS_RESULTS";

	/**
	 * Intent extra key under which all three launchers store the BoughtBonoData and under which
	 * initArgs reads it back.
	 */
	private static final String	ARGS_BONO_DATA	= "ARGS_BONO_DATA";

	/**
	 * Vehicles chosen in the last renewal attempt, kept so the credit-card dialog can resend the
	 * same request once a card has been picked.
	 */
	private Set<UserVehicle>			mVehicles;
	/**
	 * Start date of the last renewal attempt, null when no date picker was shown; replayed
	 * together with mVehicles.
	 */
	private Date						mDate;

	private Toolbar						mToolbar;
	private TextView					mButtonReactivateSuscription;
	private TextView					mButtonRenewBono;
	private TextView					mButtonRenewExpiredBono;
	private TextView					mButtonCancelSuscription;
	private TextView					mButtonArchiveExpiredBono;
	private TextView					mTextBonoName;
	private TextView					mTextBonoPrice;
	private TextView					mTextBonoFullDescription;
	private TextView					mTextLicplateFirstVehicle;
	private TextView					mTextLicplateSecondVehicle;
	private TextView					mTextBonoParkingLocation;
	private TextView					mTextBonoParkingName;
	private TextView					mTextBonoExpirationDate;
	private ImageView					mImageMinicarFirstVehicle;
	private ImageView					mImageMinicarSecondVechile;
	private ImageView					mButtonMoreVehicles;

	/**
	 * Dialogs are built once in initDialogs and reused on every click, each with a fresh onResult
	 * callback.
	 */
	private Dialog_CarSelector			mDialogVehicleSelector;
	private Dialog_CarVehicleList		mDialogShowAssignedVehicles;
	private Dialog_BonoActivationDateSelector			mDialogActivationDateSelector;
	private DialogBonoActivationConfirm	mDialogBonoActivationConfirm;
	private UpdatedBaseDialog<BoughtBonoData, Void>	mDialogCancelSubscriptionConfirmation;

	/**
	 * Copied from the bono's oid by setCommonData each time the data is shown; the archive request
	 * is sent with this id.
	 */
	private Long		mBonoId;
	private BoughtBonoData mBonoBoughData;

	/**
	 * Plain launch with no result; callers that need to know whether the bono changed should use
	 * one of the startForResult variants, since every successful action here sets RESULT_OK.
	 */
	public static void start(Context context, BoughtBonoData data){
		Intent intent = new Intent(context, Activity_BonoDetailsBought.class);
		intent.putExtra(ARGS_BONO_DATA, data);
		context.startActivity(intent);
	}

	public static void startForResult(Fragment fragment, BoughtBonoData data, int requestCode){
		Intent intent = new Intent(fragment.getContext(), Activity_BonoDetailsBought.class);
		intent.putExtra(ARGS_BONO_DATA, data);
		fragment.startActivityForResult(intent, requestCode);
	}

	public static void startForResult(Activity act, BoughtBonoData data, int requestCode){
		Intent intent = new Intent(act, Activity_BonoDetailsBought.class);
		intent.putExtra(ARGS_BONO_DATA, data);
		act.startActivityForResult(intent, requestCode);
	}

	/**
	 * Order matters: views must be bound before initArgs, because setBoughBonoData writes into
	 * them straight away, and before initToolbar, which installs mToolbar.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bono_details_bought);

		initComponents();
		initArgs();
		initToolbar();
		initDialogs();
		initButtons();
	}

	private void initDialogs() {			
		// Cancel confirmation is held through its base dialog type so that
		// tryToCancelBonoSubscription can pass the bono with withArgs.
		mDialogCancelSubscriptionConfirmation = new Dialog_CancelBonoConfirmation(getContext());
		mDialogBonoActivationConfirm = new DialogBonoActivationConfirm(getContext());
		mDialogActivationDateSelector = new Dialog_BonoActivationDateSelector(getSupportFragmentManager());
		mDialogShowAssignedVehicles = new Dialog_CarVehicleList(getContext());
		mDialogVehicleSelector = new Dialog_CarSelector(getContext());
	}

	private void initToolbar() {
		setSupportActionBar(mToolbar);
		// getSupportActionBar may return null, so the up-arrow and hidden-title settings are
		// applied only when a bar exists.
		Optional.ofNullable(getSupportActionBar())
		.ifPresent(v -> {
			v.setDisplayHomeAsUpEnabled(true);
			v.setDisplayShowTitleEnabled(false);
		});
	}

	private void initButtons() {
		mButtonReactivateSuscription
		.setOnClickListener(v -> tryToReactivateBonoSubscription());

		mButtonArchiveExpiredBono
		.setOnClickListener(v -> tryToArchiveBono());

		mButtonCancelSuscription
		.setOnClickListener(v -> tryToCancelBonoSubscription());

		mButtonRenewExpiredBono
		.setOnClickListener(v -> tryToRenewBono());
	}

	/**
	 * Accepting the confirmation sends the archive request; cancelling only dismisses the dialog.
	 */
	private void tryToArchiveBono() {
		DialogUtils.showDialogWithAceptCancelButton(
				getContext(),
				getString(R.string.app_name),
				I18nUtils.getTranslatedResource(
						R.string.TR_UN_BONO_ARCHIVADO_DEJARA_DE_ESTAR_VISIBLE_EN_LA_APLICACION),
				(dialog, which) -> sendArchiveRequest(),
				(dialog, which) -> dialog.dismiss());
	}

	private void sendArchiveRequest(){
		// Archives by mBonoId; the loading dialog is shown before the call and dismissed after it
		// whether it succeeds or fails.
		new TaskArchiveBono(mBonoId)
		.onPreExecution(this::showLoadingDialog)
		.onSuccess(this::onArchiveSuccess)
		.onFail(this::showSimpleErrorMessage)
		.onPostExecution(this::dismissLoadingDialog)
		.execute();
	}

	/**
	 * Once archived the bono is no longer shown, so the screen reports RESULT_OK and closes
	 * instead of redrawing.
	 */
	private void onArchiveSuccess(BoughtBonoData data) {
		setResult(RESULT_OK);
		finish();
	}

	private void tryToRenewBono() {
		// The confirmation text is formatted with the bono's name; accepting opens the vehicle
		// selector, whose selection flows into onVehiclesSelected.
		mDialogBonoActivationConfirm
		.setDescriptionTxt(I18nUtils.getTransltedResourceForFormatting(
				R.string.TR_VAS_A_ADQUIRIR_UN_NUEVO_BONO_PLACEHOLDER)
				.format(mBonoBoughData.getBonoData().getBonoName()))
		.onResult(RESULT_OK, 
				()-> mDialogVehicleSelector
					.onResult(RESULT_OK, this::onVehiclesSelected).show())
				.show();
	}
	
	/**
	 * A date picker is shown only when the bono data exists and its flag is true; a null bono data
	 * or null flag counts as false. The picker is seeded with the bono's expiration date, or the
	 * bought bono's end date when that is null, and its chosen date becomes the start date of the
	 * purchase.
	 */
	private void onVehiclesSelected(Set<UserVehicle> vehicles){
		if (Optional
				.ofNullable(mBonoBoughData.getBonoData())
				.map(BaseBonoData::getShouldShowDatepickerOnBuy)
				.orElse(false))
			mDialogActivationDateSelector
			.withArgs(Optional
					// first try to get the bono expiration date
					.ofNullable(mBonoBoughData.getBonoData().getBonoExpirationDate())
					// otherwise get the actual model exp date.
					.orElse(mBonoBoughData.getEndDate()))			
			.onResult(RESULT_OK, date -> sendRenewRequest(vehicles, date))
			.show();		
		else
			sendRenewRequest(vehicles);
	}
	
	/**
	 * Renewal without a date picker sends a null start date.
	 */
	private void sendRenewRequest(Set<UserVehicle> vehicles){
		sendRenewRequest(vehicles, null);
	}

	/**
	 * The selection is stored before anything else so showDialogChoseCreditCard can replay it.
	 * When LoginUtils reports -1 as the current card, the user's cards are fetched first and no
	 * purchase is sent yet; otherwise the bono is bought with its oid, the oids of the chosen
	 * vehicles and the start date.
	 */
	private void sendRenewRequest(Set<UserVehicle> vehicles, Date startDate) {
		mVehicles = vehicles;
		mDate = startDate;
		// with the results from the previous dialogs build the request
		if(LoginUtils.getCurrentUserCreditCard()==-1)
			new TaskGetUserCreditCards()
				.onSuccess(this::onUserCreditCardsReceived)
				.onFail(this::showSimpleErrorMessage)
				.execute();
		else
			new TaskBuyBono(mBonoBoughData.getBonoData().getOid(), 
				StreamSupport
					.stream(vehicles)
					.map(BaseUserVehicle::getOid)
					.collect(Collectors.toList()),
				startDate)
				.onPreExecution(this::showLoadingDialog)
				.onSuccess(this::onBonoBought)
				.onFail(e -> {
					// Payment-specific errors are handed to PaymentUtils together with this
					// activity; every other failure gets the generic error message.
					if (e instanceof WebServicePaymentException)
						PaymentUtils.manageWebServicePaymentError((WebServicePaymentException)e,this);
					else
						showSimpleErrorMessage(e);
				})
				.onPostExecution(this::dismissLoadingDialog)
				.execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only the verification's request with a non-null Intent is handled here; anything else
		// goes to the base class unchanged.
		if (requestCode != PaymentVerificationWebViewActivity.REQUEST_CODE_PAYMENT_VERIFICATION || data == null) {
			super.onActivityResult(requestCode, resultCode, data);
			return;
		}

		// Read once for every result code, though only the failure and back-pressed branches show
		// it.
		String errorMessage = data.getStringExtra(PaymentVerificationWebViewActivity.EXTRA_KEY_ERROR_MESSAGE);
		// URL_KO and NO_URL show the message in a dialog, back-press shows it as a toast, and
		// URL_OK reloads the user's bonos; any other result code is ignored.
		switch (resultCode){
		case PaymentVerificationWebViewActivity.RESULT_CODE_URL_KO:
		case PaymentVerificationWebViewActivity.RESULT_CODE_NO_URL:
			DialogUtils.showDialog(getContext(), errorMessage);
			break;

		case PaymentVerificationWebViewActivity.RESULT_CODE_BACK_PRESSED:
			Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
			break;

		case PaymentVerificationWebViewActivity.RESULT_CODE_URL_OK:
			// Shown here by hand because this task has no pre-execution hook; its onPostExecution
			// still dismisses it.
			showLoadingDialog();
			// payment was verified.
			long orderId = data.getLongExtra(PaymentVerificationWebViewActivity.EXTRA_KEY_COMPLETE_ID, -1);
			// The first bono whose oid equals orderId is treated as the purchase. Null oids are
			// filtered out first, because comparing a null Long with a long unboxes it and throws.
			// For example, with orderId 57 and bonos with oids null, 12 and 57, the null one is
			// dropped, 12 fails the match and 57 goes to onBonoBought. With no match, dismissing
			// the failure dialog sets RESULT_OK and closes the screen.
			new TaskGetUserBonos()
			.onSuccess(boughtBonos -> Optional.ofNullable(StreamSupport
					.stream(boughtBonos)
					.filter(bono -> bono.getOid()!=null)
					.filter(bono -> bono.getOid() == orderId)
					.findFirst()
					.orElse(null))
					.ifPresentOrElse(
							this::onBonoBought,
							() -> DialogUtils
					.showDialog(getContext(), d -> {
						setResult(RESULT_OK);
						finish();
					}, I18nUtils.getTranslatedResource(R.string.TR_VERIFICACION_DE_PAGO_INCORRECTA))))
					.onFail(this::showSimpleErrorMessage)
					.onPostExecution(this::dismissLoadingDialog)
					.execute();

			break;
		}

	}

	/**
	 * With an empty card list the add-card screen is opened through PaymentUtils; with one or more
	 * cards the user picks one in a dialog.
	 */
	private void onUserCreditCardsReceived(List<MoviltikCreditCard> creditCards){
		// open add card screen if there is no credit cards
		if(creditCards.isEmpty())
			PaymentUtils.startAddCardActivity(this, true);
		else
			showDialogChoseCreditCard();
	}

	private void showDialogChoseCreditCard() {
		// Picking a card resends the renewal with the vehicles and date saved by the earlier
		// sendRenewRequest call.
		new DialogFragmentChoseCreditCard(getActivity())
		.onResult(RESULT_OK, () -> sendRenewRequest(mVehicles, mDate))
		.show();

	}

	/**
	 * Reports the change and shows a success dialog but stays on this screen without replacing the
	 * displayed data.
	 */
	private void onBonoBought(BoughtBonoData boughBonoData) {
		setResult(RESULT_OK);
		DialogUtils.showDialog(
				getContext(),
				I18nUtils.getTranslatedResource(R.string.TR_ABONO_COMPRADO_CON_EXITO));
	}

	private void tryToCancelBonoSubscription() {
		// The dialog receives the whole bono, and only its RESULT_OK sends the cancel request.
		mDialogCancelSubscriptionConfirmation
		.withArgs(mBonoBoughData)
		.onResult(RESULT_OK, this::sendCancelBonoSubscriptionRequest)
		.show();
	}

	private void tryToReactivateBonoSubscription() {
		// Accepting sends the reactivation request; cancelling only dismisses the dialog.
		DialogUtils.showDialogWithAceptCancelButton(
				getContext(),
				getString(R.string.app_name),
				I18nUtils.getTranslatedResource(
						R.string.TR_ESTAS_SEGURO_DE_QUERER_VOLVER_A_ACTIVAR_LA_SUSCRIPCION),
						(dialog, which) -> sendReactivateBonoSubscriptionRequest(),
						(dialog, which) -> dialog.dismiss());
	}

	private void sendReactivateBonoSubscriptionRequest() {
		// Reactivates by the bought bono's oid, with the loading dialog shown for the length of
		// the call.
		new TaskReactivateBonoSubscription(mBonoBoughData.getOid())
		.onPreExecution(this::showLoadingDialog)
		.onSuccess(this::onBonoSubscriptionReactivated)
		.onFail(this::showSimpleErrorMessage)
		.onPostExecution(this::dismissLoadingDialog)
		.execute();
	}

	private void sendCancelBonoSubscriptionRequest() {
		// Cancels by the bought bono's oid, with the loading dialog shown for the length of the
		// call.
		new TaskCancelBonoSubscription(mBonoBoughData.getOid())
		.onPreExecution(this::showLoadingDialog)
		.onSuccess(this::onBonoSubscriptionCanceled)
		.onFail(this::showSimpleErrorMessage)
		.onPostExecution(this::dismissLoadingDialog)
		.execute();		
	}

	/**
	 * Redraws the screen with the bono the server returned, so the buttons follow its new
	 * auto-renew state.
	 */
	private void onBonoSubscriptionReactivated(BoughtBonoData data) {
		setResult(RESULT_OK);
		setBoughBonoData(data);
	}

	/**
	 * Redraws the screen with the returned bono, so the cancel button gives way to the reactivate
	 * button when auto-renew is now off.
	 */
	private void onBonoSubscriptionCanceled(BoughtBonoData data) {
		setResult(RESULT_OK);
		setBoughBonoData(data);
	}

	/**
	 * A null Intent or a missing extra shows an error whose button closes the screen. The cast
	 * throws if the extra holds a different Parcelable type.
	 */
	private void initArgs() {
		Optional
		.ofNullable(getIntent())
		.map(v->v.getParcelableExtra(ARGS_BONO_DATA))
		.map(BoughtBonoData.class::cast)
		.ifPresentOrElse(this::setBoughBonoData, this::showBonoLoadingErrorAndFinish);
	}

	/**
	 * Set the data to show and prepare the screen to show the requested data.
	 * Used when the user enters this screen for the first time and when this
	 * data changes.
	 * 
	 * @param data
	 * 			   La información del abono que se quiere mostrar en la vista.
	 */
	private void setBoughBonoData(BoughtBonoData data) {
		// assign the data to a class variable.
		mBonoBoughData = data;
		// fill all the common data to the views.
		setCommonData(data);
		// fill and show the specific buttons regarding the bono type
		switch (data.getBonoType()) {
			// Type 0 gets the subscription buttons, 1 hides them, 2 gets the expired-bono buttons;
			// any other value leaves the buttons as the previous call set them.
			case 0:
				setBonoWithSubscriptionData(data);
				break;

			case 1:
				setBonoWithoutSubscriptionData(data);
				break;

			case 2:
				setBonoExpiredData(data);
				break;
		}
	}

	/**
	 * Outcomes: autoRenew true shows cancel and hides reactivate; autoRenew false on a bono that
	 * has not expired shows reactivate only; autoRenew false on an expired bono shows neither.
	 */
	private void setBonoWithSubscriptionData(BoughtBonoData data) {
		// hide all the buttons.
		hideAllButtons();
		// show the cancel button when the subscription auto renews.
		mButtonCancelSuscription.setVisibility(
				data.getAutoRenew() ? View.VISIBLE : View.GONE);
		// do not show the reactivate button once the bono has expired.
		if (!mBonoBoughData.hasExpired())
			// show the reactivate button if the user has canceled the bono.
			mButtonReactivateSuscription.setVisibility(
					data.getAutoRenew() ? View.GONE : View.VISIBLE);
		else
			mButtonReactivateSuscription.setVisibility(View.GONE);
	}

	/**
	 * Archive is always offered for type 2, and renew depends on hasExpired, so a type 2 bono
	 * whose hasExpired is false offers both archive and renew.
	 */
	private void setBonoExpiredData(BoughtBonoData data) {
		// hide all the buttons.
		hideAllButtons();
		// show the archive button.
		mButtonArchiveExpiredBono.setVisibility(View.VISIBLE);
		// show the renew button only while the bono has not expired.
		mButtonRenewExpiredBono.setVisibility(
				mBonoBoughData.hasExpired() ? View.GONE : View.VISIBLE);
	}

	/**
	 * The data is unused; only the common fields filled by setCommonData are shown for this type.
	 */
	private void setBonoWithoutSubscriptionData(BoughtBonoData data) {
		// hide all the buttons because this buttons should not be visible.
		hideAllButtons();
	}

	/**
	 * Expects a non-null vehicle list. The first two vehicles are shown as licence plate and name
	 * joined by a space, and three or more also show a button that opens the full list. For
	 * example, three vehicles fill both rows and show the button, while one vehicle fills the
	 * first row and hides the second car image and the button. Missing text fields fall back to
	 * "", the price to a formatted 0, and the name to "BONO".
	 */
	private void setCommonData(BoughtBonoData data) {
		if (data.getAssignedVehicles().size()>=1){
			mImageMinicarFirstVehicle.setVisibility(View.VISIBLE);
			mTextLicplateFirstVehicle.setVisibility(View.VISIBLE);
			mTextLicplateFirstVehicle.setText(TextUtils.join(" ", 
					new String[]{
						data.getAssignedVehicles().get(0).getLicplate(),
						data.getAssignedVehicles().get(0).getName()
			}));
		}else{
			mImageMinicarFirstVehicle.setVisibility(View.GONE);
		}
		
		if(data.getAssignedVehicles().size() >= 2){
			mImageMinicarSecondVechile.setVisibility(View.VISIBLE);
			mTextLicplateSecondVehicle.setVisibility(View.VISIBLE);
			mTextLicplateSecondVehicle.setText(TextUtils.join(" ", 
					new String[]{
					data.getAssignedVehicles().get(1).getLicplate(),
					data.getAssignedVehicles().get(1).getName()
			}));
		}else{
			mImageMinicarSecondVechile.setVisibility(View.GONE);
		}

		if(data.getAssignedVehicles().size() >= 3){
			mButtonMoreVehicles.setVisibility(View.VISIBLE);
			// The listener is rebound on each call so the list dialog always gets the vehicles of
			// the data currently shown.
			mButtonMoreVehicles.setOnClickListener(
					v -> mDialogShowAssignedVehicles
						.withArgs(data.getAssignedVehicles()).show());
		}else{
			mButtonMoreVehicles.setVisibility(View.GONE);
		}
		
		mTextBonoParkingLocation.setText(
				Optional.of(data)
				.map(BoughtBonoData::getAssignedUndergoundParking)
				.map(BaseUndergroundParking::getAddress)
				.orElse(""));
		
		mTextBonoFullDescription.setText(Optional.of(data)
				.map(BoughtBonoData::getBonoData)
				.map(BaseBonoData::getBonoFullDescription).orElse(""));
		
		mTextBonoExpirationDate.setText(Optional.of(data)
				.map(BoughtBonoData::getExpirationDateAsString)
				.orElse(""));
		
		mTextBonoParkingName.setText(Optional.of(data)
				.map(BoughtBonoData::getAssignedUndergoundParking)
				.map(BaseUndergroundParking::getName).orElse(""));

		mTextBonoPrice.setText(
				Optional.of(data)
				.map(BoughtBonoData::getBonoData)
				.map(BaseBonoData::getBonoPrice)
				.map(BonoData::formatPrice)
				.orElse(BonoData.formatPrice(0f)));

		mTextBonoName.setText(Optional.of(data)
				.map(BoughtBonoData::getBonoData)
				.map(BaseBonoData::getBonoName)
				.orElse("BONO"));
		
		mBonoId = data.getOid();
	}

	/**
	 * Resets four of the action buttons before each bono type shows its own; the reactivate
	 * button's visibility is set only in setBonoWithSubscriptionData.
	 */
	private void hideAllButtons() {
		mButtonArchiveExpiredBono.setVisibility(View.GONE);
		mButtonRenewExpiredBono.setVisibility(View.GONE);
		mButtonCancelSuscription.setVisibility(View.GONE);
		mButtonRenewBono.setVisibility(View.GONE);
	}

	/**
	 * The dialog's button is the only path out, and it closes the activity.
	 */
	private void showBonoLoadingErrorAndFinish(){
		DialogUtils.showDialogWithListener(
				getContext(), 
				getString(R.string.app_name), 
				I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HA_PODIDO_RECUPERAR_LA_INFORMACION_DEL_TICKET),
				(dialog, which) -> finish());
	}

	/**
	 * Binds every view field from the layout; all other setup reads these fields, so this runs
	 * first in onCreate.
	 */
	private void initComponents() {
		mButtonReactivateSuscription = findViewById(R.id.bono_details_bought_button_reactivate_subscription);
		mImageMinicarSecondVechile = findViewById(R.id.bono_details_bought_image_car_white_2);
		mTextLicplateSecondVehicle = findViewById(R.id.bono_details_bought_text_bono_car_licplate_2);
		mTextLicplateFirstVehicle = findViewById(R.id.bono_details_bought_text_bono_car_licplate);
		mImageMinicarFirstVehicle = findViewById(R.id.bono_details_bought_image_car_white);
		mButtonArchiveExpiredBono = findViewById(R.id.bono_details_bought_button_archive_expired_bono);
		mButtonCancelSuscription = findViewById(R.id.bono_details_bought_button_cancel_subscription);
		mTextBonoFullDescription = findViewById(R.id.bono_details_bought_text_bono_full_description);
		mTextBonoParkingLocation = findViewById(R.id.bono_details_bought_text_bono_parking_location);
		mTextBonoExpirationDate = findViewById(R.id.bono_details_bought_text_expiration_date);
		mButtonRenewExpiredBono = findViewById(R.id.bono_details_bought_button_renew_expired_bono);
		mTextBonoParkingName = findViewById(R.id.bono_details_bought_text_bono_parking_name);
		mButtonMoreVehicles = findViewById(R.id.bono_details_bought_button_show_more_vehicles);
		mButtonRenewBono = findViewById(R.id.bono_details_bought_button_renew_bono);
		mTextBonoPrice = findViewById(R.id.bono_details_bought_text_bono_price);
		mTextBonoName = findViewById(R.id.bono_details_bought_text_bono_name);
		mToolbar = findViewById(R.id.bono_details_bought_toolbar);
	}

}
