/*
 * Shows purchasable products as selectable rows in a RecyclerView and reports selection changes to
 * a SelectionListener. Each bind runs four steps in order: text and fonts, price and row
 * visibility, selected styling, then the click handler. Selection lives in each item's isSelected
 * flag rather than in the adapter. selectItem clears the other flags, toggles the tapped item and
 * rebinds every row, and getSelectedItem reads the flags back.
 */
package com.zenlalin.core_pulgin.payment.in_app_purchase.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import model.ProductDetail
import com.zenlalin.core_pulgin.payment.in_app_purchase.data.model.ProductListingData
import fonts.FontUtils
import edit.collage.photoeditor.collagemaker.storycreator.R.drawable as DrawableIds
import edit.collage.photoeditor.collagemaker.storycreator.R.layout as LayoutIds
import edit.collage.photoeditor.collagemaker.storycreator.R.id as ViewIds
import java.util.Locale

class ProductListingAdapter(
    private val context: Context,
    dataList: List<ProductListingData>,
    private val listener: SelectionListener
) : RecyclerView.Adapter<ProductListingAdapter.ProductViewHolder>() {


    /**
     * The list passed in is kept by reference, so flags set by selectItem change the caller's
     * objects too.
     */
    private var items = dataList
    private var details: Map<String, ProductDetail> = emptyMap()

    private var selectedPosition: Int = -1

    private fun bindItemText(
        holder: ProductViewHolder,
        iapItem: ProductListingData,
        position: Int
    ) {
        val offerData = iapItem.save
        val offerName = iapItem.offerName
        val packPrice = iapItem.price
        val trialText = iapItem.trialText

        // When price is empty the strike-through text is not set here.
        if (packPrice?.isNotEmpty() == true) {
            holder.strikeThroughPrice?.text = formatPrice(iapItem.showPrice ?: "")
        }

        holder.packName?.text = iapItem.packName
        FontUtils.applyFont(holder.packName, "fonts/OpenSans-SemiBold.ttf")

        if (trialText?.isNotEmpty() == true) {
            // For example, trial "3 days free", price "4.00" and pack "Monthly" give "3 days free,
            // then 4 / monthly"; the suffix is dropped when the formatted price is empty.
            val offerSuffix =
                if (formatPrice(iapItem.price ?: "").isNotEmpty()) ", then ${
                    formatPrice(iapItem.price ?: "")
                } / ${iapItem.packName?.lowercase(Locale.getDefault())}" else ""

            holder.validity?.text = "$trialText${offerSuffix}"
            holder.validity.visibility = View.VISIBLE
        } else {
            holder.validity.visibility = View.GONE
        }

        FontUtils.applyFont(holder.packName, "fonts/OpenSans-SemiBold.ttf")
        FontUtils.applyFont(holder.price, "fonts/OpenSans-SemiBold.ttf")
        FontUtils.applyFont(holder.strikeThroughPrice, "fonts/OpenSans-SemiBold.ttf")
        FontUtils.applyFont(holder.recommended, "fonts/OpenSans-Regular.ttf")

        // The first row is always the recommended one and hides its trial line, even when
        // trialText is set, because this overrides the visibility chosen above.
        if (position == 0) {
            holder.recommended?.visibility = View.VISIBLE
            holder.validity?.visibility = View.GONE
        } else {
            holder.recommended?.visibility = View.GONE
        }
    }

    private fun bindPriceVisibility(holder: ProductViewHolder, iapItem: ProductListingData) {
        items?.let {

            val priceId = iapItem.productIdPrice
            val purchaseId = iapItem.productIdPurchase

            // Both ids must be non-empty for the price to show. INVISIBLE keeps the price's space
            // in the layout, so rows stay aligned.
            if (priceId?.isNotEmpty() == true && purchaseId?.isNotEmpty() == true) {
                try {
                    holder.price.text = formatPrice(iapItem.price ?: "")
                    holder.price.visibility = View.VISIBLE
                } catch (e: Exception) {
                    holder.price?.visibility = View.INVISIBLE
                }
            } else {
                holder.price?.visibility = View.INVISIBLE
            }
        }

        // A product with no price hides its whole row, whatever the ids above say.
        if (iapItem.price.isNullOrEmpty()) {
            holder.itemView?.visibility = View.GONE
        } else {
            holder.itemView?.visibility = View.VISIBLE
        }
    }

    // Drops a zero fraction such as ".00" or ".0" from the price text
    private fun formatPrice(s: String): String {
        val formatted = if (s.endsWith(".00")) s.replace(".00", "") else s
        // "5.00" becomes "5" through the first check, because it does not end with ".0". "5.0"
        // becomes "5" here, and "4.99" passes through unchanged.
        return if (s.endsWith(".0")) s.replace(".0", "") else formatted
    }

    private fun setItemClickListener(
        holder: ProductViewHolder,
        iapItem: ProductListingData,
        position: Int
    ) {
        // The captured position stays valid because every selection change rebinds all rows.
        holder.itemView.setOnClickListener {
            selectItem(position, iapItem)
        }
    }

    private fun bindSelection(holder: ProductViewHolder, iapItem: ProductListingData, position: Int) {

        // Both branches set the background and radio state, so a recycled row never keeps another
        // item's styling.
        if (iapItem.isSelected) {
            holder.parentLayout.setBackgroundResource(DrawableIds.shape_gradient_selected)
            holder.radioButton.isChecked = true
        } else {
            holder.parentLayout.setBackgroundResource(DrawableIds.shape_gradient_unselected)
            holder.radioButton.isChecked = false
        }
    }

    fun getSelectedItem() : ProductListingData? {
        var iapItem : ProductListingData? = null
        // The loop keeps the last flagged item, or null if none is flagged. Since selectItem
        // leaves at most one flag set, that is the single selection.
        for (i in items){
            if (i.isSelected){
                iapItem = i
            }
        }
        return iapItem
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val iapItem = items[position]


        bindItemText(holder, iapItem, position)
        bindPriceVisibility(holder, iapItem)
        bindSelection(holder, iapItem, position)

        setItemClickListener(holder, iapItem, position)
    }

    fun selectItem(position: Int, iapItem: ProductListingData) {
        for (i in items) {
            // Items are compared with equals, so the tapped item is skipped and keeps its old flag
            // until the toggle below.
            if (i != iapItem) {
                i.isSelected = false;
            }
        }
        // The flag is toggled rather than set, so tapping the selected row again clears the
        // selection. The listener then gets false.
        iapItem.isSelected = !iapItem.isSelected
        // A full refresh is used because the previously selected row may be anywhere in the list.
        notifyDataSetChanged()
        listener.onSelectionChanged(iapItem.isSelected)
    }
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(LayoutIds.view_in_app_purchase_item, parent, false)
        return ProductViewHolder(view)
    }

    fun setDetails(v: Map<String, ProductDetail>) {
        details = v
    }

    interface SelectionListener {
        fun onSelectionChanged(buttonStatus: Boolean)
    }


    inner class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is looked up once per holder. A missing id fails when the holder is built,
         * because the fields are non-null.
         */
        val parentLayout: ConstraintLayout = view.findViewById(ViewIds.clParent)
        val radioButton: RadioButton = view.findViewById(ViewIds.radioButton)
        val packName: TextView = view.findViewById(ViewIds.tvPackName)
        val validity: TextView = view.findViewById(ViewIds.tvValidity)
        val recommended: TextView = view.findViewById(ViewIds.tvRecommended)
        val price: TextView = view.findViewById(ViewIds.tvPrice)
        val strikeThroughPrice: TextView = view.findViewById(ViewIds.tvStrikeThroughPrice)

    }


}
