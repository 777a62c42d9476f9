/*
 * Shows a list of discount vouchers in a RecyclerView, followed by one blank footer row of fixed
 * height. populateAdapter replaces the backing list, and onCreateViewHolder and getItemViewType
 * tell voucher rows from the footer by position. VoucherViewItemHolder.bind fills each row
 * according to discountVoucherType. In redeeming mode with no item-button listener, tapping the
 * button toggles a per-position entry in selectedItems, reports the new count through
 * onNumSelectedItemsChanged and redraws that row. getSelectedItemsCodes later maps the selected
 * positions back to voucher codes, and clearSelectedItems resets the selection.
 */
package com.zenmeren.moviltik.appSections.discountVouchers

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenmeren.commons.utils.DimensionUtils
import com.zenmeren.moviltik.MoviltikApplication
import com.zenmeren.moviltik.R
import com.zenmeren.moviltik.model.IDiscountVoucher
import com.zenmeren.moviltik.model.UserDiscountVoucher
import com.zenmeren.moviltik.utils.I18nUtils
import com.zenmeren.moviltik.utils.StringUtils
import java.text.SimpleDateFormat
import java.util.Locale

class DiscountVouchersAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Tras los vouchers se muestra un 'footer' de altura constante
    private val VIEW_TYPE_VOUCHER_ITEM = 1
    private val VIEW_TYPE_FOOTER_ITEM = 2

    /**
     * Day/month/year formatter for the end date, using the application's language as locale.
     */
    private val END_DATE_FORMATT = SimpleDateFormat("dd/MM/yyyy", Locale(MoviltikApplication.getCurrent().language))
    /**
     * Selection state keyed by adapter position; deselecting removes the key, so stored values are
     * true.
     */
    private val selectedItems = SparseArray<Boolean>()
    private val vouchersList = ArrayList<IDiscountVoucher>()

    /**
     * Both listeners are optional: bind checks isInitialized before using them, and a set
     * onItemButtonClickListener replaces the selection toggle.
     */
    lateinit var onItemButtonClickListener: (IDiscountVoucher) -> Unit
    lateinit var onNumSelectedItemsChanged: (Int) -> Unit

    var discountVoucherType: DiscountVoucherType = DiscountVoucherType.FOR_REDEEMING

    // The setter-call and property forms the callers use (other JVM names than the accessors)
    @JvmName("applyDiscountVoucherType")
    fun setDiscountVoucherType(type: DiscountVoucherType) { discountVoucherType = type }
    @JvmName("applyOnItemButtonClickListener")
    fun setOnItemButtonClickListener(listener: (IDiscountVoucher) -> Unit) { onItemButtonClickListener = listener }
    @JvmName("applyOnNumSelectedItemsChanged")
    fun setOnNumSelectedItemsChanged(listener: (Int) -> Unit) { onNumSelectedItemsChanged = listener }
    /**
     * Built anew on each read by getSelectedItemsCodes.
     */
    val selectedItemsCodes: ArrayList<String> @JvmName("selectedItemsCodesList") get() = getSelectedItemsCodes()

    fun populateAdapter(newItems: ArrayList<IDiscountVoucher>?) {
        // The old size is taken before clearing, to decide whether a full refresh is needed.
        val size = vouchersList.size
        vouchersList.clear()

        // A null list or a size change triggers a full refresh; with an equal size only the item
        // range is notified below, e.g. 3 old and 3 new items notify positions 0 to 2. The footer
        // row is not part of that range, and the selection is kept.
        if (newItems == null || size != newItems.size) {
            notifyDataSetChanged()
        }

        if (newItems != null) {
            vouchersList.addAll(newItems)
            notifyItemRangeChanged(0, newItems.size)
        }
    }

    /**
     * Public view holders
     */
    inner class VoucherViewItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imgPercentage: View = itemView.findViewById(R.id.fl_discount_voucher)
        private val tvNumCoupons: TextView = itemView.findViewById(R.id.tv_discount_voucher_num_coupons)
        private val tvVouchersOf: TextView = itemView.findViewById(R.id.tv_discount_voucher_vouchers_of)
        private val tvVoucherAmount: TextView = itemView.findViewById(R.id.tv_discount_voucher_amount)
        private val tvVoucherEndDate: TextView = itemView.findViewById(R.id.tv_discount_voucher_item_end_date)
        private val tvShopName: TextView = itemView.findViewById(R.id.tv_discount_voucher_item_shop_name)
        private val tvButtonAction: TextView = itemView.findViewById(R.id.tv_discount_voucher_redeem_discount)


        fun bind(discount: IDiscountVoucher, pos: Int) {
            // Only the action button is set up here; the remaining fields are filled after the
            // mode-specific part.
            when (discountVoucherType) {
                DiscountVoucherType.NONE -> {
                    // NONE only hides the action button and leaves the other views as the recycled
                    // row had them.
                    if (tvButtonAction.visibility == View.VISIBLE) {
                        tvButtonAction.visibility = View.GONE
                    }
                }
                DiscountVoucherType.FOR_REDEEMING -> {
                    imgPercentage.visibility = View.GONE
                    tvButtonAction.text = I18nUtils.getTranslatedResource(R.string.TR_SELECCIONAR_VALE)
                    tvButtonAction.visibility = View.VISIBLE
                }
                DiscountVoucherType.FOR_BUYING -> {
                    tvButtonAction.background = ContextCompat.getDrawable(context, R.drawable.bg_button_green_filled)
                    tvButtonAction.text = String.format(I18nUtils.getTranslatedResource(R.string.TR_COMPRAR_VALE_POR_PLACEHOLDER), discount.priceForBuyFormatted)
                    tvButtonAction.setTextColor(ContextCompat.getColor(context, R.color.white_fff))
                    tvButtonAction.visibility = View.VISIBLE
                }
                DiscountVoucherType.FOR_SENDING -> {
                    tvButtonAction.text = I18nUtils.getTranslatedResource(R.string.TR_ENVIAR_VALE)
                    tvButtonAction.visibility = View.VISIBLE
                }
                else -> {
                }

            }


            // A registered click listener takes priority: the button reports the voucher, and no
            // selection state is shown or changed.
            if (this@DiscountVouchersAdapter::onItemButtonClickListener.isInitialized) {
                tvButtonAction.setOnClickListener {
                    onItemButtonClickListener.invoke(discount)
                }
            } else if (discountVoucherType == DiscountVoucherType.FOR_REDEEMING) {
                tvButtonAction.setOnClickListener {
                    // get returns null for an unknown position, so comparing with true treats it
                    // as unselected.
                    if (selectedItems.get(pos) == true)
                        selectedItems.remove(pos)
                    else
                        selectedItems.put(pos, true)

                    if (this@DiscountVouchersAdapter::onNumSelectedItemsChanged.isInitialized) {
                        onNumSelectedItemsChanged.invoke(countSelectedItems())
                    }
                    // Rebinding the row applies the selected or default colours and button text
                    // below.
                    notifyItemChanged(pos)
                }

                // Runs on every bind so that a recycled view shows the state of its current
                // position.
                if (selectedItems.get(pos) == true) {
                    tvNumCoupons.setTextColor(ContextCompat.getColor(context, R.color.discount_voucher_num_items_selected_color))
                    tvShopName.setTextColor(ContextCompat.getColor(context, R.color.discount_voucher_num_items_selected_color))
                    tvButtonAction.text = I18nUtils.getTranslatedResource(R.string.TR_DESELECCIONAR_VALE)
                    itemView.isSelected = true
                }else {
                    tvNumCoupons.setTextColor(ContextCompat.getColor(context, R.color.discount_voucher_num_items_default_color))
                    tvShopName.setTextColor(ContextCompat.getColor(context, R.color.discount_voucher_num_items_default_color))
                    tvButtonAction.text = I18nUtils.getTranslatedResource(R.string.TR_SELECCIONAR_VALE)
                    itemView.isSelected = false
                }
            }


            tvNumCoupons.text = discount.numCodesFormatted
            tvVoucherAmount.text = String.format(I18nUtils.getTranslatedResource(R.string.TR_EUROS_PLACEHOLDER), discount.discountPriceFormatted)
            // The tag records that this recycled TextView shows the singular text. The plural text
            // is written back only when the tag says so; otherwise the layout's own text is left.
            // E.g. a row bound with 1 code and then reused for 3 codes switches back to the plural
            // text.
            if (discount.numCodesFormatted.toInt() == 1) {
                tvVouchersOf.text = I18nUtils.getTranslatedResource(R.string.TR_VALE_DE)
                tvVouchersOf.tag = true
            } else if (tvVouchersOf.tag != null && tvVouchersOf.tag as Boolean) {
                tvVouchersOf.text = I18nUtils.getTranslatedResource(R.string.TR_VALES_DE)
                tvVouchersOf.tag = false
            }


            // Invisible rather than gone, so the row keeps its layout space.
            if (!StringUtils.isJSONEmpty(discount.shopName)) {
                tvShopName.text = discount.shopName
                tvShopName.visibility = View.VISIBLE
            } else {
                tvShopName.visibility = View.INVISIBLE
            }

            // A missing date, or one at or before the epoch (time <= 0), hides the line.
            if (discount.endDate != null && discount.endDate.time > 0) {
                tvVoucherEndDate.text = String.format(I18nUtils.getTranslatedResource(R.string.TR_VALIDO_HASTA_PLACEHOLDER), END_DATE_FORMATT.format(discount.endDate))
                tvVoucherEndDate.visibility = View.VISIBLE
            } else {
                // si no tiene fecha se oculta
                tvVoucherEndDate.visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The footer is a plain empty View 30 dp high, converted to pixels for the layout params.
        val holder: RecyclerView.ViewHolder = if (viewType == VIEW_TYPE_FOOTER_ITEM) {
            // Footer view
            // Con altura constante
            var footerView = View(context)
            val height = DimensionUtils.getPixelsFromDPI(footerView.context, 30)
            footerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            EmptyViewHolder(footerView)
        } else {
            // normal item view
            val view = LayoutInflater.from(context).inflate(R.layout.layout_discount_voucher_item, parent, false)
            VoucherViewItemHolder(view)
        }
        return holder
    }

    override fun getItemCount(): Int {
        // Añadimos un '1' por el footer view
        return vouchersList.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer rows need no binding.
        if (!isFooterItem(position)) {
            (holder as VoucherViewItemHolder).bind(vouchersList[position], position)
        }
    }

    /**
     * With 3 vouchers, positions 0 to 2 are vouchers and 3 is the footer.
     */
    private fun isFooterItem(pos: Int): Boolean {
        return pos > vouchersList.size - 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < vouchersList.size) {
            VIEW_TYPE_VOUCHER_ITEM
        } else {
            VIEW_TYPE_FOOTER_ITEM
        }
    }


    /**
     * Counts entries whose value is true.
     */
    private fun countSelectedItems(): Int {
        var count = 0
        for (positionIndex in 0 until selectedItems.size()) {
            if (selectedItems.valueAt(positionIndex) == true)
                count++
        }
        return count
    }

    fun getSelectedItemsCodes(): ArrayList<String> {
        val codes = ArrayList<String>()
        // Keys are adapter positions, used directly as indexes into vouchersList. Only
        // UserDiscountVoucher entries carry a code, so other voucher types are skipped.
        for (positionIndex in 0 until selectedItems.size()) {
            val codePos = selectedItems.keyAt(positionIndex)
            if (selectedItems.valueAt(positionIndex) == true && vouchersList[codePos] is UserDiscountVoucher) {
                codes.add((vouchersList[codePos] as UserDiscountVoucher).code)
            }
        }
        return codes
    }

    /**
     * Does not notify the adapter; rows show the default state only once they are rebound.
     */
    fun clearSelectedItems() {
        selectedItems.clear()
    }

    inner class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
