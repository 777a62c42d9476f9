/*
 * Shows a list of discount vouchers that can be redeemed and returns the user's choice. Each time
 * the base dialog hands it a voucher list, the selection, counter and apply button are reset
 * before the adapter is filled. The adapter then reports every change in the number of selected
 * items, which drives the counter badge and enables the apply button. The two buttons close the
 * dialog, one with the selected voucher codes and the other without a payload.
 */
package com.zenmeren.moviltik.appSections.park.sectionTabTicket.dialogs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zenmeren.moviltik.appSections.discountVouchers.DiscountVoucherType
import com.zenmeren.moviltik.appSections.discountVouchers.DiscountVouchersAdapter
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog
import com.zenmeren.moviltik.databinding.DialogAvailableDiscountVouchersBinding
import com.zenmeren.moviltik.model.IDiscountVoucher

class DialogAvailableDiscountVouchers(
    context: Context
) : UpdatedBaseDialog<ArrayList<IDiscountVoucher>, ArrayList<String>>(context) {

    /**
     * The callback reads binding only when the selection count changes, which is after inflation.
     * For example, selecting three vouchers shows "3" and enables apply, and deselecting back to 0
     * hides the badge and disables apply.
     */
    private val vouchersAdapter = DiscountVouchersAdapter(this.context).apply {
        setDiscountVoucherType(DiscountVoucherType.FOR_REDEEMING)
        setOnNumSelectedItemsChanged {
            if (it > 0) {
                binding.tvDialogAvailableDiscountNumSelected.setText("$it")
                binding.tvDialogAvailableDiscountNumSelected.visibility = View.VISIBLE
                binding.tvDialogAvailableDiscountApply.isEnabled = true
            } else {
                binding.tvDialogAvailableDiscountNumSelected.visibility = View.GONE
                binding.tvDialogAvailableDiscountApply.isEnabled = false
            }
        }
    }

    // Assigned in getInflatedBinding, which the base dialog calls while it is being constructed
    private lateinit var binding: DialogAvailableDiscountVouchersBinding

    /**
     * Runs after the base constructor, so binding is already set. Because it is lateinit with no
     * initializer, this class's own initializers do not overwrite it.
     */
    init {
        binding.tvDialogAvailableDiscountApply.setOnClickListener {
            dismissWithCode(-1, vouchersAdapter.selectedItemsCodes)
        }
        binding.tvDialogAvailableDiscountNoRedeemAny.setOnClickListener {
            dismissWithCode(0)
        }
        binding.rvDialogAvailableDiscount.adapter = vouchersAdapter
    }

    override fun onArgsReceived(args: ArrayList<IDiscountVoucher>?) {
        super.onArgsReceived(args)
        // Clearing before populating stops a selection from an earlier opening from carrying over
        // into the new list. The badge and apply button are reset directly here rather than
        // through the adapter's count callback.
        vouchersAdapter.clearSelectedItems()
        binding.tvDialogAvailableDiscountNumSelected.visibility = View.GONE
        binding.tvDialogAvailableDiscountApply.isEnabled = false
        vouchersAdapter.populateAdapter(args)
    }

    override fun getLayoutResource(): Int {
        return -1
    }

    override fun getInflatedBinding(root: ViewGroup): ViewGroup {
        binding = DialogAvailableDiscountVouchersBinding.inflate(layoutInflater, root, false)
        return binding.root
    }
}
