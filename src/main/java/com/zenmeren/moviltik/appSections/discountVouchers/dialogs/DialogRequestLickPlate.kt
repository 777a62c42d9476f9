/*
 * Lets the user assign a discount voucher to a licence plate typed into the dialog, and to one
 * specific user when that plate is shared. Accept checks the plate and starts
 * TaskAssignDiscountToUser with the voucher passed in through onArgsReceived. The task either
 * reports whether the voucher was assigned or returns a list of users. In the first case the
 * result is shown and the dialog closes. In the second case the dialog turns into a pick list, and
 * choosing a user runs the same task again with that user's id.
 */
package com.zenmeren.moviltik.appSections.discountVouchers.dialogs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter

import com.zenmeren.moviltik.R
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog
import com.zenmeren.moviltik.databinding.DialogRequestLickplateBinding
import com.zenmeren.moviltik.model.ShopDiscountVoucher
import com.zenmeren.moviltik.utils.I18nUtils
import com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers.AssignedVoucher
import com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers.DuplicatedLicenseUser
import com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers.TaskAssignDiscountToUser

class DialogRequestLickPlate(context: Context) : UpdatedBaseDialog<ShopDiscountVoucher, Unit>(context) {

    private lateinit var binding: DialogRequestLickplateBinding
    private lateinit var discount: ShopDiscountVoucher

    /**
     * The lateinit binding must already be set through getInflatedBinding when this block runs,
     * otherwise reading it throws.
     */
    init {
        binding.tvDialogRequestLickplateAccept.setOnClickListener { onAcceptPress() }
    }

    /***** -------------------- MANAGE DIALOG ------------------ *****/
    private fun onAcceptPress() {
        // A plate must have more than 6 characters: "1234ABC" (7) is sent, "123ABC" (6) only shows
        // the warning. The keyboard is hidden in both cases.
        if (binding.etDialogRequestLickplate.text.toString().length > 6)
            // Null means no user has been chosen yet, so the server decides whether the plate is
            // unique.
            tryToAssignDiscountCode(null)
        else
            showDialog(I18nUtils.getTranslatedResource(R.string.TR_INTRODUCE_UNA_MATRICULA_VALIDA))
        hideKeyboard()
    }

    /**
     * Hides the plate input and the accept button and shows the list instead, so the only way
     * forward is tapping a user.
     */
    private fun onLickPlateIsDuplicated(duplicatedUsers: ArrayList<DuplicatedLicenseUser>) {
        binding.lvDialogRequestLickplate.adapter = ArrayAdapter(
            context,
            R.layout.dialog_request_lic_plate_user_item,
            duplicatedUsers
        )
        // The position indexes the same list given to the adapter, so each row maps to its user's
        // id.
        binding.lvDialogRequestLickplate.setOnItemClickListener { _, _, position, _ ->
            tryToAssignDiscountCode(duplicatedUsers[position].id)
        }
        binding.etDialogRequestLickplate.visibility = View.GONE
        binding.vDialogRequestLickplate.visibility = View.GONE
        binding.tvDialogRequestLickplateAccept.visibility = View.GONE
        binding.tvDialogRequestLickplateTitle.text = I18nUtils.getTranslatedResource(R.string.TR_SELECCIONA_EL_USUARIO_AL_CUAL_LE_QUIERES_ASIGNAR)
        binding.lvDialogRequestLickplate.visibility = View.VISIBLE
    }

    /***** -------------------- TASKS ------------------ *****/
    private fun tryToAssignDiscountCode(userIdToAssignTo: Long?) {
        showLoadingDialog()
        // The plate is read again from the hidden field, so a second call after a pick sends the
        // same plate plus the chosen id.
        val tdatu = TaskAssignDiscountToUser(
            discount.oid,
            binding.etDialogRequestLickplate.text.toString(),
            userIdToAssignTo
        )
        tdatu.onSuccess {
            dismissLoadingDialog()
            // Any result that is not an AssignedVoucher is treated as the list of users sharing
            // the plate.
            if (it is AssignedVoucher) {
                if (it.assigned)
                    // Whether the assignment succeeded or failed, closing the message also
                    // dismisses this dialog.
                    showDialog(I18nUtils.getTranslatedResource(R.string.TR_EL_DESCUENTO_HA_SIDO_ASIGNADO_CORRECTAMENTE)) { dismiss() }
                else
                    showDialog(I18nUtils.getTranslatedResource(R.string.TR_NO_HA_SIDO_POSIBLE_ASIGNAR_EL_DESCUENTO)) { dismiss() }
            } else {
                // Varios usuarios comparten la matrícula: se pide elegir uno
                onLickPlateIsDuplicated(it as ArrayList<DuplicatedLicenseUser>)
            }

        }.onFail {
            dismissLoadingDialog()
            showErrorDialog(it)
        }.execute()
    }

    /***** -------------------- UTILS ------------------ *****/
    private fun hideKeyboard() {
        val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.etDialogRequestLickplate.windowToken, 0)
    }

    /***** --------------------------- ABSTRACT IMPLEMENTATION --------------------------------- *****/
    override fun onArgsReceived(args: ShopDiscountVoucher?) {
        // A voucher is required; a null argument throws here, before any assignment can run.
        discount = args!!
    }

    /**
     * The layout comes from the view binding, not from a resource id.
     */
    override fun getLayoutResource(): Int = -1
    override fun getInflatedBinding(parent: ViewGroup): ViewGroup {
        binding = DialogRequestLickplateBinding.inflate(layoutInflater, parent, false)
        return binding.root
    }
}
