/*
 * Opens a payment verification page in a WebView and reports its outcome to the caller through
 * activity results. Callers launch it with startForResult, passing the page URL and a completion
 * id. onCreate ends at once with the error result if the URL is empty. Otherwise the WebView
 * client checks every navigation for the OK or KO markers and finishes with success, echoing the
 * id, or with error, carrying a translated message. The close icon and the back press share one
 * path that returns a cancellation result with its own message.
 */
package com.zenmeren.moviltik.appSections.payment

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenmeren.moviltik.R
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment
import com.zenmeren.moviltik.databinding.ActivityPaymentVerificationWebViewBinding
import com.zenmeren.moviltik.utils.I18nUtils
import com.zenmeren.moviltik.utils.StringUtils

class PaymentVerificationWebViewActivity : MoviltikBaseActivity() {

    companion object {

        const val EXTRA_KEY_URL = "moviltik.paymentVerificationWebViewActivity::url"
        const val EXTRA_KEY_COMPLETE_ID = "moviltik.paymentVerificationWebViewActivity::completeId"
        const val EXTRA_KEY_ERROR_MESSAGE = "moviltik.paymentVerificationWebViewActivity::errorMessage"

        /**
         * Custom result codes, kept apart from Activity.RESULT_OK (-1) and RESULT_CANCELED (0), so
         * the caller's onActivityResult can tell the outcomes apart.
         */
        const val RESULT_CODE_URL_OK = 3
        const val RESULT_CODE_URL_KO = 4
        const val RESULT_CODE_NO_URL = 5
        const val RESULT_CODE_BACK_PRESSED = 6

        /**
         * Both launchers pass this request code, so the caller can match the result in
         * onActivityResult.
         */
        const val REQUEST_CODE_PAYMENT_VERIFICATION = 200

        fun startForResult(fragment: MoviltikBaseFragment, url: String, completeId: Long) {
            val intent = Intent(fragment.requireContext(), PaymentVerificationWebViewActivity::class.java).apply {
                putExtra(EXTRA_KEY_URL, url)
                putExtra(EXTRA_KEY_COMPLETE_ID, completeId)
            }
            fragment.startActivityForResult(intent, REQUEST_CODE_PAYMENT_VERIFICATION)
        }

        fun startForResult(activity: MoviltikBaseActivity, url: String, completeId: Long) {
            val intent = Intent(activity, PaymentVerificationWebViewActivity::class.java).apply {
                putExtra(EXTRA_KEY_URL, url)
                putExtra(EXTRA_KEY_COMPLETE_ID, completeId)
            }
            activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT_VERIFICATION)
        }

        /**
         * Each marker is matched as a substring anywhere in a navigated URL, not as an exact host
         * or path.
         */
        const val PAYLAND_URL_OK = "payland-url-ok"
        const val PAYLAND_URL_KO = "payland-url-ko"
    }

    private lateinit var binding: ActivityPaymentVerificationWebViewBinding
    /**
     * Holds the id given at launch so it can be returned on success. It stays null if the activity
     * finishes before a URL is accepted.
     */
    private var completeId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentVerificationWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Sends the close icon through onBackPressed, so both give the same cancellation result.
        binding.imgPaymentVerificationWebViewClose.setOnClickListener {
            onBackPressed()
        }
        intent.getStringExtra(EXTRA_KEY_URL).also {
            // An empty URL finishes the activity straight away with the error result, and nothing
            // is loaded.
            if (StringUtils.isEmpty(it)) finishWithPaymentError()
            else {
                // If the extra is absent, the id reads as -1L and that value is passed back
                // unchanged on success.
                completeId = intent.getLongExtra(EXTRA_KEY_COMPLETE_ID, -1L)
                initWebViewAndLoadUrl(it!!)
            }
        }
    }

    private fun initWebViewAndLoadUrl(loadUrl: String) {
        binding.wvPaymentVerificationWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Shown on every page start, including redirect pages, and closed again in
                // onPageFinished.
                showLoadingDialog()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                dismissLoadingDialog()
            }

            // This overload receives requests on newer API levels and the String overload on older
            // ones. Each only inspects the URL and then returns the default result, so the WebView
            // still loads the page.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.let { checkForUrlRedirect(it.url.toString()) }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let { checkForUrlRedirect(it) }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        binding.wvPaymentVerificationWebView.settings.javaScriptEnabled = true
        binding.wvPaymentVerificationWebView.loadUrl(loadUrl)
    }

    private fun checkForUrlRedirect(url: String) {
        // OK is checked first, so a URL containing both markers counts as success. Any redirect
        // whose URL contains payland-url-ok finishes with RESULT_CODE_URL_OK.
        if (url.contains(PAYLAND_URL_OK)) finishWithPaymentSuccess()
        else if (url.contains(PAYLAND_URL_KO)) finishWithPaymentError()
    }

    override fun onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity, so the caller
        // receives this code and message.
        val data = Intent().apply {
            putExtra(EXTRA_KEY_ERROR_MESSAGE, I18nUtils.getTranslatedResource(R.string.TR_VERIFICACION_DE_PAGO_CANCELADA))
        }
        setResult(RESULT_CODE_BACK_PRESSED, data)
        super.onBackPressed()
    }

    private fun finishWithPaymentSuccess() {
        setResult(
            RESULT_CODE_URL_OK, Intent().apply {
                // Echoes the id given at launch so the caller can tie the success to the request
                // it started.
                putExtra(EXTRA_KEY_COMPLETE_ID, completeId)
            }
        )
        finish()
    }

    /**
     * Used both for an empty launch URL and for a KO redirect, so the caller gets the same code
     * and message in either case.
     */
    private fun finishWithPaymentError() {
        setResult(
            RESULT_CODE_URL_KO, Intent().apply {
                putExtra(EXTRA_KEY_ERROR_MESSAGE, I18nUtils.getTranslatedResource(R.string.TR_VERIFICACION_DE_PAGO_INCORRECTA))
            }
        )
        finish()
    }

}
