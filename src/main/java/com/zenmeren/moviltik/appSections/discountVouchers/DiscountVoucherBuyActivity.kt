/*
 * Shows the discount vouchers on sale and buys the one whose button is pressed, reloading the list
 * on every resume and on swipe-to-refresh. A purchase needs a saved card id. Without one, the
 * pressed voucher is kept in mLastPressedDiscount while the user's cards are fetched, and the
 * purchase is retried once a card is saved, chosen or added. The add-card and payment verification
 * screens report back through onActivityResult, which either retries the purchase or finishes with
 * a success toast.
 */
package com.zenmeren.moviltik.appSections.discountVouchers

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.zenmeren.commons.utils.DimensionUtils
import com.zenmeren.moviltik.R
import com.zenmeren.moviltik.appSections.park.DialogFragmentChoseCreditCard
import com.zenmeren.moviltik.appSections.payment.PaymentVerificationWebViewActivity
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity
import com.zenmeren.moviltik.databinding.ActivityBuyDiscountVoucherBinding
import com.zenmeren.moviltik.model.DiscountVoucher
import com.zenmeren.moviltik.model.IDiscountVoucher
import com.zenmeren.moviltik.utils.DialogUtils
import com.zenmeren.moviltik.utils.FontUtils
import com.zenmeren.moviltik.utils.I18nUtils
import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.PaymentUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.WebServicePaymentException
import com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers.TaskGetAllDiscountsListForPurchase
import com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers.TaskPurchaseDiscount
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskGetUserCreditCards

class DiscountVoucherBuyActivity : MoviltikBaseActivity() {
    private lateinit var binding: ActivityBuyDiscountVoucherBinding
    private lateinit var adapter: DiscountVouchersAdapter

    /**
     * Voucher waiting for a card to be set up. It is set before the card check and read with !! by
     * every retry path, so it must be non-null when they run.
     */
    private var mLastPressedDiscount: IDiscountVoucher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyDiscountVoucherBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setSupportActionBar(binding.toolbarBuyDiscountVoucher)
        setActionBarTitle(I18nUtils.getTranslatedResource(R.string.TR_COMPRAR_VALE_DESCUENTO))
        adapter = DiscountVouchersAdapter(this)
        adapter.setDiscountVoucherType(DiscountVoucherType.FOR_BUYING)
        adapter.setOnItemButtonClickListener(this::onBuyDiscountCodesPress)
        binding.rvBuyDiscountVouchers.adapter = adapter
        binding.srlBuyDiscountVouchers.setColorSchemeResources(R.color.app_secondary_color)
        binding.srlBuyDiscountVouchers.setOnRefreshListener {this.requestAvailableDiscountsForBuy()}
    }

    fun onBuyDiscountCodesPress(discount:IDiscountVoucher) {
        // -1 marks that no card has been saved for the current user.
        if(LoginUtils.getCurrentUserCreditCard()==-1L) {
            mLastPressedDiscount=discount
            checkForCreditCards()
        }else {
            showLoadingDialog()
            // The purchase task takes the concrete DiscountVoucher, so adapter items must be of
            // that type.
            TaskPurchaseDiscount(discount as DiscountVoucher).onSuccess {
                dismissLoadingDialog()
                showSuccessToast()
                finish()
            }.onFail{
                dismissLoadingDialog()
                if(it is WebServicePaymentException) PaymentUtils.manageWebServicePaymentError(it,this)
                else showSimpleErrorMessage(it)
            }.execute()
            // The callbacks above do not read it, so it is cleared as soon as the request is sent.
            mLastPressedDiscount=null
        }
    }

    private fun checkForCreditCards() {
        // With one card, it is saved and the purchase is retried at once. With several, a chooser
        // opens and retries only when it returns RESULT_OK.
        TaskGetUserCreditCards()
                .onSuccess {
                    // With no cards, the add-card screen opens and the purchase resumes from
                    // onActivityResult on the new card's request.
                    if(it.isEmpty()) PaymentUtils.startAddCardActivity(this,true)
                    else if(it.size==1) { LoginUtils.saveCurrentUserCreditCard(it[0].id); onBuyDiscountCodesPress(mLastPressedDiscount!!) }
                    else DialogFragmentChoseCreditCard(this).onResult(RESULT_OK, Runnable { onBuyDiscountCodesPress(mLastPressedDiscount!!) }).show()
                }
                .execute()
    }

    private fun requestAvailableDiscountsForBuy() {
        // The spinner is turned on here and off after both success and failure, 400 ms after the
        // response.
        binding.srlBuyDiscountVouchers.isRefreshing=true;
        TaskGetAllDiscountsListForPurchase().onSuccess {
            // populateAdapter takes an ArrayList, so the result is cast and must already be one.
            adapter.populateAdapter(it as ArrayList<IDiscountVoucher>)
            hideLoadingViewWithDelay()
        }.onFail {
            showSimpleErrorMessage(it)
            hideLoadingViewWithDelay()
        }.execute()
    }

    override fun onResume() {
        super.onResume()
        // Runs on first show and again after returning from the card or verification screens, so
        // the list is fetched on each resume.
        requestAvailableDiscountsForBuy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A card added, or a payment verification finished
        if(requestCode== StaticResources.REQ_CODE_NEW_CARD && resultCode == RESULT_OK) onBuyDiscountCodesPress(mLastPressedDiscount!!)
        else if(requestCode== PaymentVerificationWebViewActivity.REQUEST_CODE_PAYMENT_VERIFICATION) {
            // Null when there is no intent or no message extra; the dialog or toast below then
            // receives null.
            val errorMessage = data?.getStringExtra(PaymentVerificationWebViewActivity.EXTRA_KEY_ERROR_MESSAGE)
            // Success finishes, a failed or missing URL shows a dialog, back a toast; any other
            // code is ignored.
            when(resultCode) {
                PaymentVerificationWebViewActivity.RESULT_CODE_URL_OK -> {
                    showSuccessToast()
                    finish()
                }
                PaymentVerificationWebViewActivity.RESULT_CODE_URL_KO, PaymentVerificationWebViewActivity.RESULT_CODE_NO_URL -> DialogUtils.showDialog(context,errorMessage)
                PaymentVerificationWebViewActivity.RESULT_CODE_BACK_PRESSED -> Toast.makeText(this,errorMessage,Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Clears the spinner 400 ms later through the inherited handler.
     */
    private fun hideLoadingViewWithDelay() = handler.postDelayed({binding.srlBuyDiscountVouchers.isRefreshing=false},400L)

    private fun showSuccessToast() {
        val toast = Toast
            .makeText(this, I18nUtils.getTranslatedResource(R.string.TR_VALE_DESCUENTO_COMPRADO), Toast.LENGTH_LONG)
            .also {
            // Each ?. step skips styling when the toast has no view, which newer Android versions
            // return for text toasts; the text then keeps the default look.
            it.view?.background?.setColorFilter(ContextCompat.getColor(this, R.color.grey_F2F2F2), PorterDuff.Mode.SRC_ATOP)
            it.view?.findViewById<TextView>(android.R.id.message)?.let { toastTextView ->
                toastTextView.setTextColor(ContextCompat.getColor(toastTextView.context, R.color.grey_636365))
                toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, toastTextView.getResources().getDimension(R.dimen.textsize_36px))
                toastTextView.setShadowLayer(0f, 0f, 0f, 0)
                toastTextView.setTypeface(FontUtils.getInstance().montserratRegularTypeface)
            }
            // Centered, then moved 150 dp down from the middle, converted to pixels.
            it.setGravity(Gravity.CENTER, 0, DimensionUtils.getPixelsFromDPI(this, 150))
        }

        toast.show()
    }
}
