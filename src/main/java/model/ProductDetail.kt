package model

/** A product of this app as stored in CoreDatabase (productId is the Play product id). */
data class ProductDetail(
    val packageName: String,
    val productId: String,
    val isPurchased: Boolean
)
