package com.zenlalin.core_pulgin.payment.in_app_purchase.presentation

import com.zenlalin.core_pulgin.payment.in_app_purchase.data.model.ProductListingData

/** Orders the packs by their "order" field: 0 lifetime, 1 yearly, 2 monthly in the pack JSON. */
class ProductListingComparator : Comparator<ProductListingData> {
    override fun compare(first: ProductListingData, second: ProductListingData): Int {
        return first.order.compareTo(second.order)
    }
}
