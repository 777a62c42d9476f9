/*
 * Shows a dialog that cannot be cancelled while a request to open an access with the given code
 * runs. On success it shows a long toast and closes. On failure it closes and then shows an error
 * dialog.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.parkingInProgress

import android.content.Context
import android.widget.Toast
import com.zenmeren.moviltik.R
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog
import com.zenmeren.moviltik.utils.I18nUtils
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskOpenAccessWithCode

class DialogOpeningPeatonAccess constructor(context: Context, code: String) : UpdatedBaseDialog<Any, Any>(context) {

    init {
        // The user cannot dismiss the dialog, so only the task callbacks close it.
        setCancelable(false)

        // The request starts as soon as the dialog is constructed.
        TaskOpenAccessWithCode(code)
                .onSuccess {
                    Toast.makeText(context, I18nUtils.getTranslatedResource(R.string.TR_ACCESO_ABIERTO), Toast.LENGTH_LONG)
                            .show()
                    dismiss()
                }
                .onFail {
                    dismiss()
                    showErrorDialog(I18nUtils.getTranslatedResource(R.string.TR_NO_HA_SIDO_POSIBLE_ABRIR_EL_ACCESE_VUELVA_A_INTENTARLO))
                }
                .execute()
    }

    override fun getLayoutResource(): Int = R.layout.dialog_opening_peaton_access
}
