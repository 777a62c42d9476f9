/*
 * Scans QR codes with the back camera and acts on the first code found, based on the scan mode in
 * the launching intent. onCreate reads the mode and the optional ticket, wires the close and torch
 * buttons, and fetches the camera provider asynchronously. When the provider arrives, a preview
 * and an image analyzer are bound. The analyzer runs on the main thread and sends each frame to an
 * ML Kit QR scanner. While a code is being validated the frame's ImageProxy stays open, so no
 * further frames are delivered. The frame is closed on an empty result, on a scanning failure, or
 * through the error dialog after a validation fails.
 */
package com.zenmeren.moviltik.appSections.qrScan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.widget.Toast
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zenmeren.commons.utils.LogUtils
import com.zenmeren.moviltik.MoviltikApplication
import com.zenmeren.moviltik.R
import com.zenmeren.moviltik.appSections.park.activeParking.dialogs.Dialog_Unpark
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity
import com.zenmeren.moviltik.databinding.ActivityScanQrBinding
import com.zenmeren.moviltik.model.UserParkTicket
import com.zenmeren.moviltik.utils.DialogUtils
import com.zenmeren.moviltik.utils.I18nUtils
import com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers.TaskReceiveDiscountCode
import com.zenmeren.moviltik.webservices.newAsTasks.park.TaskRequestParkPriceTable
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskCreateUndergroundParkTicketFromQR
import com.google.android.odml.image.MediaMlImageBuilder
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.Date

class QrScanActivity : MoviltikBaseActivity() {

    /**
     * Chooses which validation a scanned code goes through; it travels in the intent as a
     * Serializable, which is how onCreate reads it back.
     */
    enum class ScanMode {
        TICKET_DISCOUNT,
        ADD_DISCOUNT_VOUCHER,
        PARKING_MANUAL_PAYMENT
    }

    private lateinit var binding: ActivityScanQrBinding

    /**
     * Limiting the scanner to QR format means other barcode types in view are never reported.
     */
    private val barCodeScanningClient = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
    )

    /**
     * Only the TICKET_DISCOUNT path reads it; it comes from the intent as a Parcelable and may be
     * null.
     */
    private var ticket: UserParkTicket? = null

    private var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Tracks the torch state on this side; it flips only when the enableTorch future completes,
     * and the icon is updated at the same moment.
     */
    private var torchEnabled = false

    /**
     * Set once in onCreate and read by the analyzer for every frame that contains codes.
     */
    private var scanMode: ScanMode? = null

    companion object {
        /**
         * Request code passed to startActivityForResult; the voucher path returns its result under
         * the REQUEST_SCANNED_CODE extra.
         */
        const val REQUEST_CODE_SCAN = 33
        const val REQUEST_SCANNED_CODE = "requestScannedCode"

        const val ARG_TICKET = "argTicket"
        const val ARG_SCAN_MODE = "argScanMode"

        /**
         * Launches without asking for a result; a null ticket is put in as a null extra.
         */
        fun startActivity(
            context: Context,
            scanMode: ScanMode,
            ticket: UserParkTicket? = null
        ) {
            with(Intent(context, QrScanActivity::class.java)) {
                putExtra(ARG_SCAN_MODE, scanMode)
                putExtra(ARG_TICKET, ticket)
                context.startActivity(this)
            }
        }

        /**
         * Launches from a fragment so that fragment receives the result for REQUEST_CODE_SCAN,
         * which the voucher path sets with RESULT_OK.
         */
        fun startActivityForResult(
            fragment: Fragment,
            scanMode: ScanMode,
            ticket: UserParkTicket? = null
        ) {
            with(Intent(fragment.context, QrScanActivity::class.java)) {
                putExtra(ARG_SCAN_MODE, scanMode)
                putExtra(ARG_TICKET, ticket)
                fragment.startActivityForResult(this, REQUEST_CODE_SCAN)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanQrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        scanMode = intent.extras?.getSerializable(ARG_SCAN_MODE) as? ScanMode

        ticket = intent.extras?.getParcelable(ARG_TICKET)

        binding.imgActivityScanQrClose.setOnClickListener {
            finish()
        }

        // Does nothing until a camera is bound, because camera stays null until
        // initializeCameraUseCases runs.
        binding.imgActivityScanQrFlash.setOnClickListener {
            camera?.let {
                val future = it.cameraControl.enableTorch(!torchEnabled)

                future.addListener({
                    torchEnabled = !torchEnabled
                    binding.imgActivityScanQrFlash.setImageResource(
                        if (torchEnabled)
                            R.drawable.ic_flash_on
                        else
                            R.drawable.ic_flash_off
                    )
                }, ContextCompat.getMainExecutor(this))
            }
        }

        // getInstance returns a future; the listener runs on the main executor, stores the
        // provider and then binds the use cases.
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener(
            {
                cameraProvider = future.get()
                initializeCameraUseCases()
            },
            ContextCompat.getMainExecutor(this)
        )
    }


    private fun initializeCameraUseCases() {
        // unbindAll drops earlier bindings from this provider before the new preview and analysis
        // are bound.
        cameraProvider?.let { cameraProvider ->
            cameraProvider.unbindAll()
            val preview = Preview.Builder().build().apply {
                setSurfaceProvider(binding.previewActivityScanQr.surfaceProvider)
            }
            val analysis = ImageAnalysis.Builder().build().apply {
                // With the main executor, scanner callbacks, dialogs and finish all run on the UI
                // thread.
                setAnalyzer(ContextCompat.getMainExecutor(this@QrScanActivity)) { imageProxy ->
                    val mediaImage = imageProxy.image!!
                    // The rotation from imageInfo is passed along so ML Kit reads the frame in its
                    // upright orientation.
                    val image =
                        MediaMlImageBuilder(mediaImage)
                            .setRotation(imageProxy.imageInfo.rotationDegrees).build()

                    val barcodesTask = barCodeScanningClient.process(image)
                    barcodesTask.addOnSuccessListener { barcodes ->
                        LogUtils.d("ScanQR barcodes: $barcodes")
                        if (barcodes.isEmpty()) {
                            // Release the frame after a short delay so the next one gets analysed
                            handler.postDelayed({
                                imageProxy.close()
                            }, 300)
                        } else {
                            // Only the first code is used; a null rawValue becomes an empty string
                            // and still goes to validation.
                            val scannedCode = barcodes.first().rawValue ?: ""
                            when (scanMode!!) {
                                // The frame is closed only if validation fails, so analysis stays
                                // paused meanwhile.
                                ScanMode.TICKET_DISCOUNT -> validateTicketDiscountCode(
                                    scannedCode,
                                    imageProxy
                                )
                                ScanMode.ADD_DISCOUNT_VOUCHER -> validateDiscountVoucherAndAdd(
                                    scannedCode,
                                    imageProxy
                                )
                                ScanMode.PARKING_MANUAL_PAYMENT -> validateUndergroundParkingTicket(
                                    scannedCode,
                                    imageProxy
                                )
                            }
                        }
                    }
                    // On a scanning failure the frame is released at once, so the next frame gets
                    // analysed.
                    barcodesTask.addOnFailureListener {
                        imageProxy.close()
                    }

                }

            }

            // Binding to this activity's lifecycle starts and stops the camera along with it; the
            // returned Camera is what the torch button controls.
            camera = cameraProvider.bindToLifecycle(
                this,
                CameraSelector.DEFAULT_BACK_CAMERA,
                preview,
                analysis
            )
        }
    }

    /**
     * Without a ticket it only logs and returns, and no loading dialog is shown.
     */
    internal fun validateTicketDiscountCode(scannedCode: String, imageProxy: ImageProxy) {
        if (ticket == null) {
            Log.d("QrScanActivity", "validateTicketDiscountCode ticket is null")
            return
        }

        showLoadingDialog()

        // The start time comes from server time, not the device clock; the ticket's start time and
        // discount code are both overwritten before the price-table request is sent with the
        // scanned code.
        ticket!!.startTime = Date(MoviltikApplication.getServerTimeInMS())
        ticket!!.discountCode = scannedCode

        TaskRequestParkPriceTable(ticket, arrayListOf(scannedCode))
            .onSuccess { _ ->
                finish()
            }
            .onFail {
                Log.d("QrScanActivity", "failed validating $it")
                // Closing the frame is left to the dialog callback, so scanning resumes only when
                // that callback runs.
                DialogUtils.showDialog(
                    this,
                    { imageProxy.close() },
                    it.message
                )
            }
            .onPostExecution {
                dismissLoadingDialog()
            }
            .execute()
    }

    internal fun validateDiscountVoucherAndAdd(scannedCode: String, imageProxy: ImageProxy) {
        showLoadingDialog()

        TaskReceiveDiscountCode(scannedCode)
            .onSuccess { code ->
                Toast.makeText(
                    this@QrScanActivity,
                    I18nUtils.getTranslatedResource(R.string.TR_VALE_DESCUENTO_ANYADIDO),
                    Toast.LENGTH_LONG
                ).show()
                // The code returned by the task, not the raw scan, is sent back under
                // REQUEST_SCANNED_CODE with RESULT_OK.
                val returnIntent = Intent()
                returnIntent.putExtra(REQUEST_SCANNED_CODE, code)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
            .onFail { exception ->
                DialogUtils.showDialog(
                    this,
                    { imageProxy.close() },
                    exception.message
                )
            }
            .onPostExecution {
                dismissLoadingDialog()
            }.execute()
    }

    internal fun validateUndergroundParkingTicket(scannedCode: String, imageProxy: ImageProxy) {
        showLoadingDialog()

        TaskCreateUndergroundParkTicketFromQR(scannedCode)
            .onSuccess { newTicket ->
                // Stored where Dialog_Unpark and the active underground screen read it; closing
                // the summary closes the scanner.
                newTicket.save()
                // The args pair the new ticket's oid with false, and the dialog is built with this
                // activity and true.
                Dialog_Unpark(
                    this@QrScanActivity,
                    true
                )
                    .withArgs(Pair.create(newTicket.oid, false))
                    .apply { setOnDismissListener { finish() } }
                    .show()
            }
            .onFail { exception ->
                DialogUtils.showDialog(
                    this,
                    { imageProxy.close() },
                    exception.localizedMessage
                )
            }
            .onPostExecution {
                dismissLoadingDialog()
            }
            .execute()
    }
}
