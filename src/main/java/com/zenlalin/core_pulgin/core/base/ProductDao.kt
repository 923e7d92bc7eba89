/*
 * Room DAO for product_table. It reads all products of one package or a single product by its full
 * key, and updates an existing row matched by that key.
 */
package com.zenlalin.core_pulgin.core.base

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update

@Dao
interface ProductDao {
    @Query("SELECT * FROM product_table WHERE packageName = :packageName")
    fun getProductsByPackage(packageName: String): List<ProductEntity>?

    @Query("SELECT * FROM product_table WHERE packageName = :packageName AND productId = :productId")
    fun getProduct(packageName: String, productId: String): ProductEntity?

    @Update
    fun update(product: ProductEntity)
}
