package com.zenmeren.moviltik.appSections.undergroundparking.undergroundInstructions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.zenmeren.moviltik.R
import com.zenmeren.moviltik.appSections.qrScan.QrScanActivity
import com.zenmeren.moviltik.databinding.DialogManualPaymentQrScanInstructionsBinding
import com.zenmeren.moviltik.utils.StaticResources

/**
 * Coach mark over the toolbar QR button, shown on its first press. OK goes on to what the button
 * does on later presses: the camera permission (answered by the fragment) or the
 * scanner in manual payment mode.
 */
class DialogManualPaymentQrScanInstructions : DialogFragment() {

    // Shown in the fragment's child fragment manager, so a recreated dialog finds it again.
    private val fragment: Fragment
        get() = requireParentFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ThemeDialogFullwindowFix)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogManualPaymentQrScanInstructionsBinding.inflate(inflater, container, false)
        binding.tvDialogManualPaymentQrScanInstructionsOk.setOnClickListener {
            dismiss()
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), StaticResources.REQ_CODE_CAMERA_PERMISSION)
            } else {
                QrScanActivity.startActivity(fragment.requireContext(), QrScanActivity.ScanMode.PARKING_MANUAL_PAYMENT)
            }
        }
        return binding.root
    }
}
