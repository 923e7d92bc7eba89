package com.ixrovel.shop.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The DAO of ShopDataBase (table category_entry); CategoryDao_Impl is its generated
 * implementation. Its shape is the one CategoryDao_Impl implements: the suspend calls take a
 * Continuation on the JVM, getItem and hasItem block.
 */
@Dao
interface CategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(catEntry: CategoryEntry)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(fullList: List<CategoryEntry>)

    @Delete
    suspend fun delete(entry: CategoryEntry)

    @Query("DELETE from category_entry")
    suspend fun deleteAll()

    @Query("SELECT * FROM category_entry")
    suspend fun getAll(): List<CategoryEntry>

    @Query("SELECT *from category_entry where datatype=:datatype")
    suspend fun getDataTypeAccording(datatype: String): List<CategoryEntry>

    @Query("SELECT *from category_entry where datatype=:datatype and categoryId=:id")
    suspend fun getDataTypeAccording(datatype: String, id: String): List<CategoryEntry>

    @Query("SELECT * FROM category_entry WHERE categoryId = :id")
    fun getItem(id: String): CategoryEntry?

    @Query("SELECT EXISTS(SELECT * FROM category_entry WHERE categoryId = :catKey)")
    fun hasItem(catKey: String): Boolean
}
