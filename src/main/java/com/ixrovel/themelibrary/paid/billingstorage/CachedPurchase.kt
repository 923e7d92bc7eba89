/*
 * Wraps a billing Purchase, copying its token and first SKU; equality and hashing go through the
 * wrapped Purchase, so it also equals a bare Purchase with equal data.
 */
package com.ixrovel.themelibrary.paid.billingstorage

import com.android.billingclient.api.Purchase

class CachedPurchase (val data: Purchase) {
    var id = 0

    val purchaseToken: String

    val sku: String

    override fun equals(other: Any?): Boolean {
        return if (other is CachedPurchase) {
            this.data == other.data
        } else if (other is Purchase) {
            this.data == other
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return this.data.hashCode()
    }

    init {
        purchaseToken = data.purchaseToken
        // Only the first SKU is kept, and an empty skus list throws here.
        sku = data.skus[0]
    }
}
