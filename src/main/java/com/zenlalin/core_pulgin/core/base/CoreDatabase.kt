package com.zenlalin.core_pulgin.core.base

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/** Products of the billing client and their purchase state. */
@Database(entities = [ProductEntity::class], version = 1)
abstract class CoreDatabase : RoomDatabase() {
    abstract fun productDao(): ProductDao

    companion object {
        @Volatile
        private var INSTANCE: CoreDatabase? = null

        fun getInstance(context: Context): CoreDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    CoreDatabase::class.java, "core_database.db"
                ).build().also { INSTANCE = it }
            }
        }
    }
}
