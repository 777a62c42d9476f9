/*
 * Shows a five-star rating dialog. The stars recolor to reflect the selection; Not Now records a
 * postponed rating and closes; Rate stores the chosen count, notifies an optional listener,
 * closes, and opens the store listing for a five-star choice. onCreate must look up the views
 * before it sets up colors, star listeners and buttons, and show() resets the selection to zero
 * each time the dialog appears. Each star's value comes from its view tag, so the layout's tags
 * decide both the value saved and which stars light up.
 */
package com.zenmeren.moviltik.appSections.rateApp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.StarEvaluationTable;
import com.zenmeren.moviltik.utils.lambda.functionalInterfaces.FIParameterlessClickListener;

import java9.util.Optional;

public class DialogRateApp extends UpdatedBaseDialog<Void, Void> {

	/**
	 * Resolved once in initColors and used as the tint for selected and unselected stars.
	 */
	private int mColorStarYellow;
	private int mColorStarGrey;

	private View mButtonNotNow, mButtonRate;
	/**
	 * Last selected count, from 0 to 5. It is 0 after each show until a star is tapped, and it is
	 * saved as 0 if Rate is pressed with no star chosen.
	 */
	private int mNumStars;

	/**
	 * Stars are told apart by their tags, not by which of these fields holds them.
	 */
	private ImageView mButtonStar1, mButtonStar2, mButtonStar3, mButtonStar4, mButtonStar5;


	// Constructor -----------------------------------------------------------------------------------------------------

	public DialogRateApp(Context context) {
		super(context);
	}

	public DialogRateApp(Context context, int themeResId) {
		super(context, themeResId);
	}


	// @Override -------------------------------------------------------------------------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initComponents();

		initColors();

		initStarButtons();
		initButtons();
	}


	// Initializers ----------------------------------------------------------------------------------------------------

	private void initStarButtons() {
		mButtonStar1.setOnClickListener(this::onStarPressed);
		mButtonStar2.setOnClickListener(this::onStarPressed);
		mButtonStar3.setOnClickListener(this::onStarPressed);
		mButtonStar4.setOnClickListener(this::onStarPressed);
		mButtonStar5.setOnClickListener(this::onStarPressed);
	}

	private void initColors() {
		mColorStarYellow = ContextCompat.getColor(getContext(), R.color.color_FFAA20);
		mColorStarGrey = ContextCompat.getColor(getContext(), R.color.grey_D8D8D8);
	}

	@Override
	public void show() {
		super.show();
		// Runs after super.show so the views exist, and resets the count to 0 and every star to
		// grey on each display, discarding any earlier selection.
		setNumberStarts(0);
	}


	// StarButton Listener ---------------------------------------------------------------------------------------------

	private void onStarPressed(View v) {
		setNumberStarts(getTagForStar(v));
	}

	private int getTagForStar(View v) {
		// Tags must be numeric strings; a missing or non-numeric tag makes parseInt throw when the
		// star is tapped.
		return Integer.parseInt((String) v.getTag());
	}

	/**
	 * A star is tinted yellow when its tag is at most numStars. For example, numStars 3 lights the
	 * stars tagged 1, 2 and 3 and greys 4 and 5, while numStars 0 greys them all.
	 */
	private void setNumberStarts(int numStars) {
		mNumStars = numStars; // Store for later

		// Optional.of needs a non-null view, so each star must have been found in initComponents
		// before this runs.
		Optional.of(mButtonStar1).ifPresent(v -> {
			v.setColorFilter((getTagForStar(v) <= numStars) ? mColorStarYellow : mColorStarGrey);
		});
		Optional.of(mButtonStar2).ifPresent(v -> {
			v.setColorFilter((getTagForStar(v) <= numStars) ? mColorStarYellow : mColorStarGrey);
		});
		Optional.of(mButtonStar3).ifPresent(v -> {
			v.setColorFilter((getTagForStar(v) <= numStars) ? mColorStarYellow : mColorStarGrey);
		});
		Optional.of(mButtonStar4).ifPresent(v -> {
			v.setColorFilter((getTagForStar(v) <= numStars) ? mColorStarYellow : mColorStarGrey);
		});
		Optional.of(mButtonStar5).ifPresent(v -> {
			v.setColorFilter((getTagForStar(v) <= numStars) ? mColorStarYellow : mColorStarGrey);
		});
	}


	// Buttons ---------------------------------------------------------------------------------------------------------

	private void initButtons() {
		// Not Now
		mButtonNotNow.setOnClickListener((FIParameterlessClickListener) this::dismissWithRatingLater);

		// Rate App
		mButtonRate.setOnClickListener((FIParameterlessClickListener) this::onRateButtonPressed);
	}


	// On Rate App Button Pressed

	private void dismissWithRatingLater() {
		// Save
		StarEvaluationTable.saveForLater();

		// Dismiss
		dismiss();
	}

	/**
	 * Saves first, then dismisses, then opens the store, so the store page starts after the dialog
	 * has closed. The listener always receives true here, even when no star was chosen.
	 */
	private void onRateButtonPressed() {
		// Save
		StarEvaluationTable.saveNow(mNumStars);

		// Notify listener
		if(mListener!=null) {
			mListener.onRateDialogDismissed(true);
			dismiss();
		}
		else{
			dismiss();
		}

		// Open Rate Page
		if (mNumStars == 5) {
			// Only a full five-star choice sends the user to the store; lower counts are saved but
			// lead nowhere.
			openGooglePlayRatePage();
		}
	}


	/**
	 * Opens the Play Store page of the app so it can be rated
	 */
	private void openGooglePlayRatePage() {
		try {
			// Tries the store app's market scheme first. The flags keep the store out of this
			// app's back stack and open it as a separate task.
			getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.moviltik.app")).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));
		} catch(ActivityNotFoundException anfe){
			// Falls back to the web listing when no installed app handles the market scheme.
			getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.moviltik.app")));
		}
	}


	// Initializers ----------------------------------------------------------------------------------------------------

	private void initComponents() {
		// Not Now
		mButtonNotNow = findViewById(R.id.dialog_rate_app_button_not_now);

		// Stars
		mButtonStar1 = findViewById(R.id.dialog_rate_app_button_star_1);
		mButtonStar2 = findViewById(R.id.dialog_rate_app_button_star_2);
		mButtonStar3 = findViewById(R.id.dialog_rate_app_button_star_3);
		mButtonStar4 = findViewById(R.id.dialog_rate_app_button_star_4);
		mButtonStar5 = findViewById(R.id.dialog_rate_app_button_star_5);

		// Rate Button
		mButtonRate = findViewById(R.id.dialog_rate_app_button_rate);
	}


	// Dismiss Dialog Listener
	private IOnDismissRateDialogListener mListener;
	/**
	 * Only onRateButtonPressed calls this, and always with true; Not Now dismisses without
	 * notifying.
	 */
	public interface IOnDismissRateDialogListener {
		void onRateDialogDismissed(boolean rated);
	}
	/**
	 * The listener may stay null, in which case Rate just closes the dialog.
	 */
	public void setOnDismissrateDialogListener(IOnDismissRateDialogListener listener) {
		mListener = listener;
	}

	// Resource --------------------------------------------------------------------------------------------------------

	@Override
	public int getLayoutResource() {
		// Every id looked up in initComponents must exist in this layout, because the star and
		// button fields are later used as non-null.
		return R.layout.dialog_rate_app;
	}
}
