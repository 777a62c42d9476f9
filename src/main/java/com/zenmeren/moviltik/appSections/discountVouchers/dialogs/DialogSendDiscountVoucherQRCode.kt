/*
 * Shows a voucher's code as a QR image with its discount amount and offers two actions. One saves
 * the top part of the dialog into the device image gallery. The other opens DialogRequestLickPlate
 * for the same voucher. onArgsReceived fills the dialog and resets the save flag, so each voucher
 * shown can be saved once. Closing the plate dialog also closes this one.
 */
package com.zenmeren.moviltik.appSections.discountVouchers.dialogs

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.Toast

import androidmads.library.qrgenearator.QRGEncoder

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.zenmeren.commons.utils.DimensionUtils
import com.zenmeren.moviltik.R
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog
import com.zenmeren.moviltik.databinding.DialogSendDiscountVoucherQrCodeBinding
import com.zenmeren.moviltik.model.ShopDiscountVoucher
import com.zenmeren.moviltik.utils.I18nUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
    Dialog que muestra el QR del descuento con dos opciones: guardarlo en la galería
    o asignar el descuento a una matrícula.
*/

class DialogSendDiscountVoucherQRCode(context: Context) : UpdatedBaseDialog<Pair<ShopDiscountVoucher, String>, Unit>(context) {

    /**
     * frgm is only assigned here, so the permission request in saveImageToGallery depends on
     * building the dialog through this constructor.
     */
    constructor(frgm: MoviltikBaseFragment) : this(frgm.requireContext()) {
        this.frgm = frgm
    }

    /**
     * 300 dp converted to pixels for the device density; it is the side length of the QR bitmap.
     */
    private val QR_IMAGE_SIZE = DimensionUtils.getPixelsFromDPI(context, 300)
    private lateinit var binding : DialogSendDiscountVoucherQrCodeBinding
    private lateinit var discount: ShopDiscountVoucher
    /**
     * Stays empty until arguments arrive; it then becomes the QR content and the saved image's
     * title suffix and description.
     */
    private var code: String = ""
    private lateinit var frgm: MoviltikBaseFragment

    init {
        binding.tvDialogSendDiscountVoucherDownloadQr.setOnClickListener { saveImageToGallery() }
        binding.tvDialogSendDiscountVoucherSendDiscount.setOnClickListener {
            val dialog = DialogRequestLickPlate(context)
            // The plate dialog's dismiss handler closes this dialog as well, whatever the
            // assignment outcome.
            dialog.setOnDismissListener { this@DialogSendDiscountVoucherQRCode.dismiss() }
            dialog.withArgs(discount)
            dialog.show()
        }
    }

    override fun getLayoutResource(): Int = -1
    override fun getInflatedBinding(parent: ViewGroup): ViewGroup {
        binding = DialogSendDiscountVoucherQrCodeBinding.inflate(layoutInflater, parent, false)
        return binding.root
    }

    /***** -------------------- MANAGE DIALOG ------------------ *****/

    /*
        Muestra el código QR y el importe del descuento asociado en el dialog.
     */
    override fun onArgsReceived(discountAndCode: Pair<ShopDiscountVoucher, String>?) {
        // Reset on every new argument so a newly shown voucher can be saved even if a previous one
        // was.
        this.isSaved = false
        if (discountAndCode == null) {
            dismiss()
            return
        }
        this.discount = discountAndCode.first
        this.code = discountAndCode.second

        // The code is encoded as plain text, and the light colour is set to the grey resource so
        // it matches the dialog background.
        val qrgEncoder = QRGEncoder(code, "TEXT_TYPE", QR_IMAGE_SIZE)
        qrgEncoder.setColorWhite(ContextCompat.getColor(context, R.color.grey_F5F5F5))
        binding.tvDialogSendDiscountVoucherAmount.text = String.format(I18nUtils.getTranslatedResource(R.string.TR_EUROS_PLACEHOLDER), discount.discountPriceFormatted)
        binding.imgDialogSendDiscountVoucherQrCode.setImageBitmap(qrgEncoder.getBitmap())
    }

    /*
        Si se ha aceptado el permiso, guarda la imagen en la galería junto al código del dcto.; si no, lo solicita.
    */
    private var isSaved = false

    fun saveImageToGallery() {
        // Prevents saving the same image twice while one voucher is shown.
        if(isSaved)
            return

        val permissionCheck = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Without write permission, the fragment asks for it under request code 141 and nothing is
        // saved. The user must tap again after granting it.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            frgm.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 141)
            return
        }

        // Captures the top layout as currently drawn. Bitmap.createBitmap throws on a zero width
        // or height, so the layout must already be measured.
        val width = binding.llSendDiscountVoucherTopContent.width
        val bitmap = Bitmap.createBitmap(width, binding.llSendDiscountVoucherTopContent.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        binding.llSendDiscountVoucherTopContent.draw(canvas)

        // The title is day, month, year, an underscore and the hour, then an underscore and the
        // code. A save at hour 14 ends in "_14_" followed by the code.
        val sdf = SimpleDateFormat("ddMMyyyy_HH", Locale.getDefault())
        val date = Date()
        val title = sdf.format(date) + "_" + code
        // The code is also stored as the image description in the shared images store.
        MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, title, code)
        Toast.makeText(context, I18nUtils.getTranslatedResource(R.string.TR_GUARDADO_EN_LA_GALERIA_DE_IMAGENES), Toast.LENGTH_LONG).show()

        isSaved = true
    }
}
