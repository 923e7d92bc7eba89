package com.ixrovel.api.ui.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixrovel.shop.UnlockDataTypeItem

/**
 * The DAO of UnlockRoomDatabase (table unlock_cat_table); UnlockDataDao_Impl is its generated
 * implementation. Its shape is the one UnlockDataDao_Impl implements.
 */
@Dao
interface UnlockDataDao {
    @Query("SELECT * FROM unlock_cat_table")
    fun getAll(): List<UnlockDataTypeItem>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(dataItem: UnlockDataTypeItem)

    @Query("SELECT * FROM unlock_cat_table WHERE primaryKey = :primaryKey")
    fun isExist(primaryKey: String): UnlockDataTypeItem?
}
