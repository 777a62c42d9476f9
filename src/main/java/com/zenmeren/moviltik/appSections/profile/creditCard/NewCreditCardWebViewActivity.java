/*
 * Hosts a card-saving form inside a WebView. onCreate wires the close button, enables JavaScript
 * and registers this activity as a bridge object, asks a background task for either a URL or raw
 * HTML, and, if asked, shows a notice that a card is required. Success can arrive by two routes
 * that both end in savedCard: the page calls the bridge directly, or it navigates to a URL
 * containing the success marker, which the WebViewClient catches. Callers that start it for a
 * result receive RESULT_OK only on success; any other exit leaves the default cancelled result.
 */
package com.zenmeren.moviltik.appSections.profile.creditCard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskGetHtmlCodeToSaveCard;

public class NewCreditCardWebViewActivity extends MoviltikBaseActivity implements View.OnClickListener {

	private final String TAG = "NewCreditCardWebView";
	/**
	 * Global name under which this activity is exposed to page JavaScript; the page must use
	 * exactly this name to reach errorServer and savedCard.
	 */
	private final String JS_INTERFACE_NAME = "Moviltik";

	/**
	 * Boolean extra read by checkIfDialogNeeded; when it is absent it counts as false, so start()
	 * never shows the notice.
	 */
	public static final String EXTRA_KEY_NO_CARD_DIALOG = "extra_key_no_card_dialog";
	private WebView mWv_addCard;


	// Constructor ---------------------------------------------------------------------------------

	public NewCreditCardWebViewActivity() {
	}


	// Initializers --------------------------------------------------------------------------------

	public static void start(Context ctx) {
		Intent intent = new Intent(ctx, NewCreditCardWebViewActivity.class);
		ctx.startActivity(intent);
	}

	/**
	 * Both startForResult overloads use the same request code, so the caller identifies this
	 * screen by that code in onActivityResult and then checks for RESULT_OK.
	 */
	public static void startForResult(Activity activity, boolean showNoCardDialog) {
		Intent intent = new Intent(activity, NewCreditCardWebViewActivity.class);
		intent.putExtra(EXTRA_KEY_NO_CARD_DIALOG, showNoCardDialog);
		activity.startActivityForResult(intent, StaticResources.REQ_CODE_NEW_CARD);
	}

	/**
	 * The Fragment overload delivers the result to the fragment's onActivityResult rather than to
	 * the host activity's.
	 */
	public static void startForResult(Fragment fragment, boolean showNoCardDialog) {
		Intent intent = new Intent(fragment.getContext(), NewCreditCardWebViewActivity.class);
		intent.putExtra(EXTRA_KEY_NO_CARD_DIALOG, showNoCardDialog);
		fragment.startActivityForResult(intent, StaticResources.REQ_CODE_NEW_CARD);
	}


	// @Override -----------------------------------------------------------------------------------

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_card_web_view);
		findViewById(R.id.img_new_card_web_view_close).setOnClickListener(this);

		// initWebView must run before the request, because the task's success callback loads into
		// mWv_addCard, which is only assigned there.
		initWebView();
		requestHTMLCodeToAddCard();
		checkIfDialogNeeded();
	}


	// Initializers --------------------------------------------------------------------------------

	private void initWebView() {
		mWv_addCard = findViewById(R.id.wv_new_card_web_view);

		// Enable JavaScript
		mWv_addCard.getSettings().setJavaScriptEnabled(true);

		// Add the JS interface
		mWv_addCard.addJavascriptInterface(this, JS_INTERFACE_NAME);

		// WebView Client
		mWv_addCard.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true stops the WebView from loading the success or failure redirect,
				// so those pages are never shown; every other URL loads normally.
				return checkForUrlRedirect(url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// Load errors are only logged: the user sees no message and has to close the
				// screen.
				log("onReceivedError: " + description);
			}
		});
	}


	// JavaScript Communication --------------------------------------------------------------------

	/**
	 * Called by the Payland's form (through JavaScript) when a server error occurs.
	 * <p>
	 * When called:
	 * * Shows an error message
	 */
	@JavascriptInterface
	public void errorServer(final String errorMsg) {
		log("JS -> serverError: " + errorMsg);
		super.showErrorMessage(errorMsg);
	}

	/**
	 * Called from Payland's form (through JavaScript) when the user successfully saved a new credit card.
	 * <p>
	 * When called:
	 * * Sets the activity result to OK
	 * * Shows a message indicating the card was saved, and closes the activity
	 */
	@JavascriptInterface
	public void savedCard() {
		log("JS -> cardSaved");

		// Set Result
		setResult(Activity.RESULT_OK);

		// "Card saved" message + close Activity
		Toast.makeText(this, I18nUtils.getTranslatedResource(R.string.TR_DATOS_GUARDADOS), Toast.LENGTH_SHORT).show();
		// Waits one second before finishing so the toast can be seen before the screen closes.
		getHandler().postDelayed(this::finish, 1000L);
	}


	// URL Redirect Detection - WebView Client -----------------------------------------------------

	/**
	 * Called by the webview when an external link is going to be opened.
	 * @param urlBeingLoaded The URL being loaded.
	 * @return True if the URL is a Payland OK / KO redirect and was handled here.
	 */
	private Boolean checkForUrlRedirect(final String urlBeingLoaded) {
		boolean toReturn;

		// Matching is a substring test anywhere in the URL, and the success marker is checked
		// first, so a URL containing both markers counts as success.
		if (urlBeingLoaded.contains("payland-url-ok")) {
			savedCard();
			toReturn = true;

		} else if (urlBeingLoaded.contains("payland-url-ko")) {
			// Show error message
			try {
				// Any exception from building or showing the dialog is printed, and the URL still
				// counts as handled, so the failure page is not loaded.
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
				dialogBuilder.setTitle(getString(R.string.app_name));
				dialogBuilder.setMessage(I18nUtils.getTranslatedResource(R.string.TR_ERROR_AL_GUARDAR_LA_TARJETA));
				dialogBuilder.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR),
						(dialog, which) -> finish());
				dialogBuilder.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			toReturn = true;

		} else {
			toReturn = false;
		}
		return toReturn;
	}

	private void checkIfDialogNeeded() {
		boolean showDialog = getIntent().getBooleanExtra(EXTRA_KEY_NO_CARD_DIALOG, false);

		if (showDialog) {
			DialogUtils.showDialog(this,
					I18nUtils.getTranslatedResource(R.string.TR_NECESITAS_REGISTRAR_UNA_TARJETA_PARA_PODER_CONTINUAR));
		}
	}


	// View.OnClickListener ------------------------------------------------------------------------

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_new_card_web_view_close:
				// Closing behaves like the back key, and the result stays unset unless savedCard
				// has already run.
				onBackPressed();
				break;
		}
	}


	// HTML Loading --------------------------------------------------------------------------------

	private void loadHTML(final String htmlCode) {
		// With a null base URL the HTML has no server origin, so relative links in it cannot
		// resolve; navigations it triggers still pass through checkForUrlRedirect.
		mWv_addCard.loadDataWithBaseURL(null, htmlCode, "text/html", "UTF-8", null);
	}


	// URL Loading ---------------------------------------------------------------------------------

	private void loadURL(final String url) {
		mWv_addCard.loadUrl(url);
	}


	// Payland URL / HTML Code Retriever -----------------------------------------------------------

	/**
	 * Requests the Payland URL or HTML code used to save a new credit card, and loads it in the WebView.
	 */
	private void requestHTMLCodeToAddCard() {
		showLoadingDialog();

		new TaskGetHtmlCodeToSaveCard()
				.onSuccess(paylandResponse -> {
					// The task returns a pair whose first flag chooses the mode: true means second
					// is a URL to load, false means second is raw HTML.
					if(paylandResponse.first) loadURL(paylandResponse.second);
					else loadHTML(paylandResponse.second);
					// The loading dialog is dismissed once the load has been issued, not when the
					// page finishes loading.
					dismissLoadingDialog();
				})
				.onFail(err -> showSimpleErrorMessage(err))
				.execute();
	}


	// Utils ---------------------------------------------------------------------------------------

	/**
	 * Simple log (using the TAG as first field).
	 */
	private void log(String message) {
		Log.d(TAG, message);
	}
}
