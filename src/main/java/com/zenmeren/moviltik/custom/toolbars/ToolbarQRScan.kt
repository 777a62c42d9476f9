/*
 * Builds a toolbar that is drawn above the content, with a centered title and a round QR button on
 * the right. format adds both views and sets the background, and deFormat later removes them. A
 * press shows the instructions dialog while a cache flag is set and then clears the flag. Later
 * presses ask for camera permission through the host fragment, or open the scanner in manual
 * parking payment mode once permission is granted.
 */
package com.zenmeren.moviltik.custom.toolbars

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zenmeren.moviltik.MoviltikApplicationCache
import com.zenmeren.moviltik.R
import com.zenmeren.moviltik.appSections.qrScan.QrScanActivity
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundInstructions.DialogManualPaymentQrScanInstructions
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment
import com.zenmeren.moviltik.utils.FontUtils
import com.zenmeren.moviltik.utils.MetricUtils
import com.zenmeren.moviltik.utils.StaticResources

/**
 * The toolbar to display a header bar centered title and a button located on the right.
 */
class ToolbarQRScan(private val title: String) : ToolbarOptions {

    /**
     * This must be set before the QR button is pressed, because onButtonPress uses it for the
     * child fragment manager and for the permission request. Only the secondary constructor sets
     * it, and reading it unset throws an uninitialized-property exception.
     */
    lateinit var fragment: Fragment

    constructor(title: String, fragmentManager: MoviltikBaseFragment) : this(title) {
        this.fragment = fragmentManager
    }

    override fun isAbove(): Boolean {
        return true
    }

    override fun format(context: Context, toolbar: Toolbar, toolbarBackground: ImageView) {
        toolbar.addView(createTitleTextView(context))
        toolbar.addView(createQrImageView(context))

        toolbarBackground.setImageResource(R.drawable.bg_toolbar)
    }

    private fun createTitleTextView(context: Context): View {
        val title = TextView(context)
        val params = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The title is centered both as a toolbar child and as text within its own bounds.
        params.gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
        title.layoutParams = params
        title.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        title.typeface = FontUtils.getInstance().gothamRoundedMediumTypeface
        title.text = this.title
        title.setTextColor(ContextCompat.getColor(context, R.color.toolbar_text_color))
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.textsize_37px))
        return title
    }

    private fun createQrImageView(context: Context): View {
        val img = ImageView(context)
        // The button is a square sized by the shared toolbar image constant, placed at the right
        // edge and vertically centered.
        val params = Toolbar.LayoutParams(ToolbarOptions.TOOLBAR_IMG_SIZE, ToolbarOptions.TOOLBAR_IMG_SIZE)
        params.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL

        params.rightMargin = MetricUtils.dpToPixel(35)
        img.layoutParams = params
        // The right margin is converted from dp, but this padding of 15 is in raw pixels, so the
        // icon inset changes with screen density.
        img.setPadding(15, 15, 15, 15)
        img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_qr_code_discount))
        img.setBackgroundResource(R.drawable.bg_button_circle_app_secondary)
        img.setOnClickListener {
            onButtonPress(context)
        }
        return img
    }

    private fun onButtonPress(context: Context) {
        // While the flag is set, a press only shows the instructions and clears the flag, so no
        // scan starts on that press. The next press takes the camera path.
        if (MoviltikApplicationCache.getInstance().shouldShowBonosNewSectionDialog()) {
            DialogManualPaymentQrScanInstructions()
                    .show(fragment.childFragmentManager, "DIALOG_QR_SCAN_INSTRUCTIONS")
            MoviltikApplicationCache.getInstance().setShouldShowBonosNewSectionDialog(false)
        } else {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                // The result goes to the fragment's onRequestPermissionsResult, which must match
                // the camera request code to continue to the scanner.
                fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), StaticResources.REQ_CODE_CAMERA_PERMISSION)
            } else {
                // The scanner opens in manual parking payment mode.
                QrScanActivity.startActivity(context, QrScanActivity.ScanMode.PARKING_MANUAL_PAYMENT)
            }
        }
    }

    /**
     * This removes every child that is not an ImageButton. After a removal the index is not
     * advanced, because the next child shifts into the same slot. For example, with [TextView,
     * ImageButton, ImageView], i=0 removes the TextView, then i=0 keeps the ImageButton and moves
     * to i=1, and the ImageView is removed.
     */
    override fun deFormat(toolbar: Toolbar?) {
        var view: View
        var i = 0
        if (toolbar != null) {
            while (i < toolbar.childCount) {
                view = toolbar.getChildAt(i)
                if (view !is ImageButton) {
                    toolbar.removeView(view)
                    continue
                }
                i++
            }
        }
    }
}
