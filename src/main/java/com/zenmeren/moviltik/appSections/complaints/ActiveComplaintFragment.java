/*
 * Shows one active complaint with a live countdown to its expiration, together with the
 * cancellation price, zone, place and vehicle. The complaint and an optional listener come from
 * the fragment arguments. When the complaint argument is present, onCreateView runs initArguments,
 * initComponents, initFonts, initTranslations and initData in that order, because the views must
 * be looked up before fonts and texts are set on them. The countdown is created in onResume and
 * cancelled in onPause. Each tick rewrites the countdown text, and the end of the countdown is
 * reported to the listener.
 */
package com.zenmeren.moviltik.appSections.complaints;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.DialogFragmentChoseCreditCard;
import com.zenmeren.moviltik.custom.CustomTypefaceSpan;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.model.BaseZone;
import com.zenmeren.moviltik.model.UserComplaint;
import com.zenmeren.moviltik.utils.FontUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import java9.util.Optional;
import java9.util.function.Predicate;

public class ActiveComplaintFragment extends MoviltikBaseFragment {
	private static final String ARGS_KEY_COMPLAINT = "ARGS_KEY_COMPLAINT";
	private static final String ARGS_KEY_COMPLAINT_INFO_LISTENER = "ARGS_KEY_COMPLAINT_INFO_LISTENER";

	private IComplaintInfoListener mExpirationDateListener;
	private UserComplaint mComplaint;

    private View mParent;
    private TextView mTextCountdown;
    private TextView mTextPlace;
    private TextView mTextZoneType;
    private TextView mTextVehicle;
    private TextView mTextComplaintInfo;
    private TextView mTextCountdownInfo;
    private TextView mTextPriceInfo;
    private TextView mTextPrice;
    private CountDownTimer mTimer;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParent = LayoutInflater.from(getContext()).inflate(R.layout.fragment_complaints_active_complaint, container, false);

		// Without a complaint argument none of the init steps run, and the base class view is
		// returned instead.
		if (getArguments() != null && getArguments().containsKey(ARGS_KEY_COMPLAINT)) {
			initArguments();

            initComponents();
            initFonts();
            initTranslations();
            initData();

            return mParent;
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void showDialogChoseCreditCard() {
		DialogFragmentChoseCreditCard dialog = new DialogFragmentChoseCreditCard(getContext());
		dialog.show();
	}

	/**
	 * Lets outside code report that this complaint was cancelled; the call is passed to the
	 * listener only when one was supplied.
	 */
	public void notifyCopmlaintNullified(UserComplaint userComplaint) {
		if (mExpirationDateListener != null) {
			mExpirationDateListener.onComplaintNullified(this, userComplaint);
		}
	}

	private void initArguments() {
		// newInstance puts no value under this key, so on that path the listener is null and every
		// callback that checks it is skipped.
		mExpirationDateListener = getArguments().getParcelable(ARGS_KEY_COMPLAINT_INFO_LISTENER);
		mComplaint = getArguments().getParcelable(ARGS_KEY_COMPLAINT);
	}

	@Override
	public void onResume() {
		super.onResume();
		startTimer();
	}

	@Override
	public void onPause() {
		super.onPause();
		stopTimer();
	}

	private void stopTimer() {
		if (mTimer != null) {
			mTimer.cancel();
		}
	}

	/**
	 * A new timer is built on each resume from the current server time, so the remaining time is
	 * recomputed after a pause; the previous timer was cancelled in onPause.
	 */
	private void startTimer() {
		mTimer = new MyCountDownTimer(MoviltikApplication.getServerTimeInMS()).start();
	}
	private void initData() {
		// Formats the amount with two decimals and a euro sign using the device locale: 12.5 gives
		// "12,50 €" in a Spanish locale and "12.50 €" in an English one.
		mTextPrice.setText(String.format(Locale.getDefault(),
                "%.2f \u20ac", mComplaint.getAmount()));

 		// The zone line is hidden when the zone is null, when its name is null (map then yields
 		// empty), or when the name is "" or the literal text "null"; otherwise the name is shown.
 		Optional.ofNullable(mComplaint.getZone())
                .map(BaseZone::getName)
                .filter(Predicate.not(Predicate.isEqual(""))
                        .and(Predicate.not(Predicate.isEqual("null"))))
                .ifPresentOrElse(mTextZoneType::setText,
                        () -> mTextZoneType.setVisibility(View.GONE));

        // Same rule as the zone: a null, empty or "null" position name hides the place view.
        Optional.ofNullable(mComplaint.getPositionName())
                .filter(Predicate.not(Predicate.isEqual(""))
                        .and(Predicate.not(Predicate.isEqual("null"))))
                .ifPresentOrElse(mTextPlace::setText,
                        () -> mTextPlace.setVisibility(View.GONE));

		mTextComplaintInfo.setText(I18nUtils.getTranslatedResource(
				R.string.TR_UNA_VEZ_SUPERADO_EL_TIEMPO_PASARA_A_TRAMITE));

		String licplateString = mComplaint.getUserVehicle().getLicplate();
		String nameString = mComplaint.getUserVehicle().getName();

		// Licence plate and vehicle name are joined by a space. For "1234ABC" (7) and "Leon" (4)
		// the text is "1234ABC Leon" (12 chars): the light font covers 0–7 and the regular font
		// covers 7–12, which includes the space and the name.
		SpannableString spannable = new SpannableString(licplateString + " " + nameString);
		spannable.setSpan(new CustomTypefaceSpan("sans-serif",
						FontUtils.getInstance().getMontserratLightTypeface()),
				0, licplateString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		spannable.setSpan(new CustomTypefaceSpan("sans-serif",
						FontUtils.getInstance().getMontserratRegularTypeface()),
				licplateString.length(), (licplateString.length() + nameString.length() + 1),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		mTextVehicle.setText(spannable);
	}

	private void initTranslations() {
		mTextCountdownInfo.setText(I18nUtils.getTranslatedResource(
				R.string.TR_TIEMPO_RESTANTE_PARA_ANULAR_DENUNCIA));
		mTextComplaintInfo.setText(I18nUtils.getTranslatedResource(
				R.string.TR_UNA_VEZ_SUPERADO_EL_TIEMPO_PASARA_A_TRAMITE));
		mTextPriceInfo.setText(I18nUtils.getTranslatedResource(
				R.string.TR_IMPORTE_ANULACION));
	}

	private void initFonts() {
		Typeface regularTypeface = FontUtils.getInstance().getMontserratRegularTypeface();

		mTextComplaintInfo.setTypeface(regularTypeface);
		mTextCountdownInfo.setTypeface(regularTypeface);
		mTextPriceInfo.setTypeface(regularTypeface);
		mTextZoneType.setTypeface(regularTypeface);

		Typeface semiboldTypeface = FontUtils.getInstance().getMontserratSemiBoldTypeface();

		mTextCountdown.setTypeface(semiboldTypeface);
		mTextPrice.setTypeface(semiboldTypeface);

		Typeface lightTypeface = FontUtils.getInstance().getMontserratLightTypeface();

		mTextPlace.setTypeface(lightTypeface);
	}

	private void initComponents() {
        mTextComplaintInfo =
                mParent.findViewById(R.id.complaints_active_text_una_vez_superado_el_tiempo);
        mTextCountdownInfo =
                mParent.findViewById(R.id.complaints_active_text_label_tiempo_restante_para_anular);
        mTextCountdown =
                mParent.findViewById(R.id.complaints_active_text_011259);
        mTextPriceInfo =
                mParent.findViewById(R.id.complaints_active_text_label_precio);

        mTextZoneType =
                mParent.findViewById(R.id.complaints_active_text_zona_azul_basica_comercial);
        mTextVehicle =
                mParent.findViewById(R.id.complaints_active_text_seat_leon);
        mTextPrice =
                mParent.findViewById(R.id.complaints_active_text_precio);
        mTextPlace =
                mParent.findViewById(R.id.complaintsactive_c_arquitecto_morell_36);
	}

	/**
	 * Stores only the complaint in the arguments; onCreateView checks for this key before building
	 * the real view.
	 */
	public static ActiveComplaintFragment newInstance(UserComplaint complaint) {
		Bundle bundle = new Bundle();
		bundle.putParcelable(ARGS_KEY_COMPLAINT, complaint);

		ActiveComplaintFragment frag = new ActiveComplaintFragment();
		frag.setArguments(bundle);

		return frag;
	}

	/**
	 * Parcelable so that it can be carried in the fragment arguments; writeToParcel writes no
	 * fields.
	 */
	public static abstract class IComplaintInfoListener implements Parcelable {

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
		}

		/**
		 * Package-private, so only subclasses in this package can implement it; onFinish calls it
		 * when the countdown reaches zero.
		 */
		abstract void onCountDownExpired(ActiveComplaintFragment complaintFragment, UserComplaint userComplaint);

		public abstract void onComplaintNullified(ActiveComplaintFragment activeComplaintFragment, UserComplaint userComplaint);
	}

	/**
	 * Inner class so it can read mComplaint, mTextCountdown and the listener of the enclosing
	 * fragment.
	 */
	class MyCountDownTimer extends CountDownTimer {
		private MyCountDownTimer(Long serverTime) {
			// Duration is the expiration minus server time, ticking every 1000 ms. For an
			// expiration of 10:00:00 and a server time of 09:58:30 the duration is 90000 ms. A
			// zero or negative duration makes CountDownTimer call onFinish at once.
			super(mComplaint.getExpirationTime().getTime() - serverTime, 1000);
		}

		public void onTick(long millisUntilFinished) {
			// Splits the remaining milliseconds into h:m:s by subtracting the whole units already
			// counted. For 3725000 ms: hours 1, minutes 62−60=2, seconds 3725−3720=5, giving
			// "01:02:05". Hours are not wrapped, so 25 hours shows as "25:…".
			mTextCountdown.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", //Use Locale.getDefault() if you want to present times to the user.
					TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
					TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
					TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
		}



		public void onFinish() {
			if  (mExpirationDateListener != null) {
				mExpirationDateListener.onCountDownExpired(ActiveComplaintFragment.this, mComplaint);
			}
		}
	}
}
