package com.zenlalin.core_pulgin.core.base

import androidx.room.Entity
import model.ProductDetail

/** A product of an app package and whether the user bought it. */
@Entity(tableName = "product_table", primaryKeys = ["packageName", "productId"])
data class ProductEntity(
    val packageName: String,
    val productId: String,
    var isPurchased: Boolean = false
) {
    fun toProductDetail(): ProductDetail = ProductDetail(packageName, productId, isPurchased)
}
