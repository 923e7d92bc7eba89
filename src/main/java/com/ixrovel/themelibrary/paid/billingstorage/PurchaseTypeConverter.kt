/*
 * Stores a Purchase as one string, joining its JSON and signature with '|', and rebuilds it from
 * such a string.
 */
package com.ixrovel.themelibrary.paid.billingstorage

import com.android.billingclient.api.Purchase

class PurchaseTypeConverter {

    fun toPurchase(data: String): Purchase {
        // Destructuring reads only the first two pieces, and fewer than two pieces throws.
        val (originalJson, signature) = data.split('|').toTypedArray()
        return Purchase(originalJson, signature)
    }

    fun toString(purchase: Purchase): String {
        return purchase.originalJson + "|" + purchase.signature
    }
}
