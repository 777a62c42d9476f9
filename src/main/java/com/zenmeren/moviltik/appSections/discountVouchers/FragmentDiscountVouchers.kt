/*
 * Shows a refreshable list of discount vouchers in one of two modes, chosen by the "arg_type"
 * argument: 2 selects the commercial mode and any other value the user mode. Each resume or
 * swipe-to-refresh runs either the shop list task or the user list task. The result either fills
 * the adapter or swaps in an empty-state hint. In commercial mode the add button opens the buy
 * screen, and an item's button fetches an unused code and shows it in a QR dialog whose dismissal
 * reloads the list. In user mode the add button opens the QR scanner, asking for camera permission
 * first when needed.
 */
package com.zenmeren.moviltik.appSections.discountVouchers

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.zenmeren.moviltik.R
import com.zenmeren.moviltik.appSections.discountVouchers.dialogs.DialogSendDiscountVoucherQRCode
import com.zenmeren.moviltik.appSections.qrScan.QrScanActivity
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions
import com.zenmeren.moviltik.custom.toolbars.ToolbarTitle
import com.zenmeren.moviltik.databinding.FragmentDiscountVouchersBinding
import com.zenmeren.moviltik.model.IDiscountVoucher
import com.zenmeren.moviltik.model.ShopDiscountVoucher
import com.zenmeren.moviltik.utils.I18nUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.SimpleSuccessFailTask
import com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers.TaskGetDiscountsShopList
import com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers.TaskGetDiscountsUserList
import com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers.TaskGetUnusedDiscountCode

class FragmentDiscountVouchers: DrawerFragment(){
    companion object {
        /**
         * Builds the fragment with its controller and arguments. onAttach computes the commercial
         * flag again from the same arguments, so both paths agree on "arg_type" == 2.
         */
        fun newInstance(fragmentController: IFragmentController, args: Bundle?): DrawerFragment {
            val f= FragmentDiscountVouchers()
            args?.let {f.arguments= it }
            f.fragmentController= fragmentController
            f.isCommercialUser= args?.getInt("arg_type") == 2
            return f
        }
    }

    //region ATTRIBS
    private var isCommercialUser: Boolean=false
    private lateinit var binding : FragmentDiscountVouchersBinding
    private lateinit var adapter: DiscountVouchersAdapter
    private lateinit var dialogShowGeneratedQrCode: DialogSendDiscountVoucherQRCode
    //endregion ATTRIBS

    //region ANDROID

    override fun getLayoutResource(): Int {
        return R.layout.fragment_discount_vouchers
    }

    override fun getToolbarOptions(): ToolbarOptions {
        // The t helper picks the title: true gives the commercial-zone string, and false gives
        // null, so the elvis falls back to the discount-vouchers string.
        return ToolbarTitle(I18nUtils.getTranslatedResource( isCommercialUser.t(R.string.TR_ZONA_COMERCIANTE)?: R.string.TR_VALES_DESCUENTO))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding=FragmentDiscountVouchersBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is created in onAttach, which runs before this, so the lateinit field is
        // already set here.
        binding.rvFrgmDiscountVouchers.adapter= adapter
        binding.srlFrgmDiscountVouchers.setColorSchemeResources(R.color.app_secondary_color)
        binding.srlFrgmDiscountVouchers.setOnRefreshListener { requestDiscountVouchersList() }
        binding.tvFrgmDiscountVouchersAdd.setOnClickListener { onDiscountVoucherAddPress() }
        // Only the commercial mode relabels the add button; the user mode keeps the layout's text.
        if (isCommercialUser) binding.tvFrgmDiscountVouchersAdd.text= I18nUtils.getTranslatedResource(R.string.TR_COMPRAR_VALE_DESCUENTO)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Also covers a missing bundle or key: null arguments give null, which the elvis turns
        // into false, and getInt on a missing key returns 0, which is not 2.
        isCommercialUser= (arguments?.getInt("arg_type")?.equals(2))?: false
        adapter= DiscountVouchersAdapter(context)
        adapter.setOnItemButtonClickListener {onListItemDiscountVoucherButtonPress(it)}
        // Commercial lists show items as FOR_SENDING; user lists get NONE.
        adapter.setDiscountVoucherType (isCommercialUser.t(DiscountVoucherType.FOR_SENDING)?: DiscountVoucherType.NONE )
        dialogShowGeneratedQrCode= DialogSendDiscountVoucherQRCode(this)
        // Every dismissal of the QR dialog reloads the list.
        dialogShowGeneratedQrCode.setOnDismissListener {
            requestDiscountVouchersList()
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun onListItemDiscountVoucherButtonPress(pDiscount: IDiscountVoucher) {
        // Item presses act only in commercial mode. There the list comes from the shop task, and
        // the cast below expects a ShopDiscountVoucher.
        if (!isCommercialUser) return
        showLoadingDialog()
        TaskGetUnusedDiscountCode(pDiscount as ShopDiscountVoucher)
                .onSuccess {
                  // The dialog gets the pressed voucher paired with the code the task returned;
                  // the loading dialog is closed only after the dialog is shown.
                  dialogShowGeneratedQrCode.withArgs(Pair(pDiscount, it)).show()

                    dismissLoadingDialog()
                }
                .onFail { dismissLoadingDialog(); showSimpleErrorDialog(it) }
                .execute()
    }

    private fun onDiscountVoucherAddPress() {
        if (isCommercialUser) startActivity(Intent(requireContext(), DiscountVoucherBuyActivity::class.java))
        else {
            // If the camera permission is already granted the scanner starts at once; otherwise
            // the answer arrives in onRequestPermissionsResult under REQ_CODE_CAMERA_PERMISSION.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED) startScanQRActivity()
            else requestPermissions(arrayOf<String>(Manifest.permission.CAMERA), StaticResources.REQ_CODE_CAMERA_PERMISSION)
        }
    }

    private fun manageEmptyListAndHowToAddDiscountsInfo(pIsEmpty:Boolean) {
        // Empty hides the list and drops its elevation to 0; non-empty shows it with elevation 1.
        // The five hint views below get the opposite visibility.
        binding.rvFrgmDiscountVouchers.visibility= pIsEmpty.t(View.GONE)?: View.VISIBLE
        ViewCompat.setElevation(binding.rvFrgmDiscountVouchers, (pIsEmpty.t(0f)?: 1f))
        
        binding.imgFrgmDiscountVouchersEmptyPercentage.visibility= pIsEmpty.t(View.VISIBLE)?: View.GONE
        binding.imgFrgmDiscountVouchersEmptyLineArrow.visibility= pIsEmpty.t(View.VISIBLE)?: View.GONE
        binding.tvFrgmDiscountVouchersEmptyTxt1.visibility= pIsEmpty.t(View.VISIBLE)?: View.GONE
        binding.tvFrgmDiscountVouchersEmptyTxt2.visibility= pIsEmpty.t(View.VISIBLE)?: View.GONE
        binding.vFrgmDiscountVouchersEmptyLine.visibility= pIsEmpty.t(View.VISIBLE)?: View.GONE
        // The hint texts default to the "add" wording and switch to the "buy" wording in
        // commercial mode.
        var textResource = R.string.TR_DESDE_LA_SIGUIENTE_SECCION_PODRAS_ANYADIR_VALES
        var textEnd = R.string.TR_PULSA_SOBRE_EL_BOTON_ANYADIR
        if (isCommercialUser) {
            textResource = R.string.TR_DESDE_LA_SIGUIENTE_SECCION_PODRAS_COMPRAR_VALES
            textEnd = R.string.TR_PULSA_SOBRE_EL_BOTON_COMPRAR
        }
        binding.tvFrgmDiscountVouchersEmptyTxt1.text = I18nUtils.getTranslatedResource(textResource)
        binding.tvFrgmDiscountVouchersEmptyTxt2.text = I18nUtils.getTranslatedResource(textEnd)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume, so the list is refreshed when returning from the buy or scan
        // screens.
        requestDiscountVouchersList()
    }

    /**
     * Shared by both list tasks: it shows the error and then stops the refresh spinner.
     */
    private val onDiscountsListError: SimpleSuccessFailTask.ITaskFailListener= SimpleSuccessFailTask.ITaskFailListener {
        showSimpleErrorDialog(it)
        hideLoadingViewWithDelay()
    }

    @Suppress("UNCHECKED_CAST")
    private fun requestDiscountVouchersList() {
        // The spinner turned on here is turned off through hideLoadingViewWithDelay on both the
        // success and the failure path.
        binding.srlFrgmDiscountVouchers.isRefreshing= true
        if (isCommercialUser) {
            TaskGetDiscountsShopList()
                    .onSuccess { onDiscountListReceived(it as ArrayList<IDiscountVoucher>) }
                    .onFail  (onDiscountsListError)
                    .execute()
        }
        else {
            TaskGetDiscountsUserList()
                    .onSuccess { onDiscountListReceived(it as ArrayList<IDiscountVoucher>) }
                    .onFail(onDiscountsListError)
                    .execute()
        }
    }

    private fun onDiscountListReceived(pDiscounts: ArrayList<IDiscountVoucher>) {
        // An empty result only shows the hint; the adapter is not repopulated in that case.
        if (pDiscounts.isEmpty()) manageEmptyListAndHowToAddDiscountsInfo(true)
        else {
            adapter.populateAdapter(pDiscounts)
            // The list is switched back from the hint only when it is currently hidden, that is,
            // after an earlier empty result.
            if(binding.rvFrgmDiscountVouchers.visibility== View.GONE) manageEmptyListAndHowToAddDiscountsInfo(false)
        }
        hideLoadingViewWithDelay()
    }

    private fun hideLoadingViewWithDelay() {
        // Clears the refresh spinner after a 400 ms delay rather than at once.
        mHandler.postDelayed({ binding.srlFrgmDiscountVouchers.isRefreshing= false }, 400)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked. A denial or an empty result array shows the
        // permission-denied toast, whatever the request code.
        if (grantResults.isNotEmpty() && grantResults[0]== PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                StaticResources.REQ_CODE_CAMERA_PERMISSION->{startScanQRActivity()}
                // The storage permission is never requested in this class. Its grant result saves
                // the image held by the QR dialog.
                StaticResources.REQ_CODE_WRITE_STORAGE->{dialogShowGeneratedQrCode.saveImageToGallery()}
            }
        }
        else Toast.makeText(requireContext(), I18nUtils.getTranslatedResource(R.string.TR_PERMISO_NEGADO), Toast.LENGTH_LONG).show()
    }

    private fun startScanQRActivity() {
        QrScanActivity.startActivity(requireContext(), QrScanActivity.ScanMode.ADD_DISCOUNT_VOUCHER)
    }
    //endregion ANDROID

    // Returns the value when the receiver is true, null otherwise
    fun <T : Any> Boolean.t(value: T): T? {
        // Example: true.t(View.GONE) ?: View.VISIBLE yields GONE, while false.t(View.GONE) gives
        // null, so the elvis yields VISIBLE.
        return if (!this) null else value
    }
}
