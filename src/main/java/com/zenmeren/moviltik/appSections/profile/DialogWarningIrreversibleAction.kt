/*
 * Shows a cancelable warning dialog using the irreversible-action layout; tapping its button view
 * dismisses the dialog through dismissWithCode with DialogInterface.BUTTON_POSITIVE.
 */
package com.zenmeren.moviltik.appSections.profile

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.zenmeren.moviltik.R
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog

class DialogWarningIrreversibleAction(
    ctx: Context
) : UpdatedBaseDialog<Void, Void>(ctx) {

    override fun getLayoutResource(): Int =
        R.layout.dialog_warning_irreversible_action

    init {
        // Set if the dialog can be cancelled or not
        setCancelable(true)

        // The safe call means a layout without this view simply gets no listener.
        findViewById<View>(R.id.tv_dialog_warning_button)?.setOnClickListener {
            dismissWithCode(DialogInterface.BUTTON_POSITIVE)
        }
    }
}
