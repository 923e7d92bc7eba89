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
        private var instanceContext: Context? = null

        /** One database per application (a new Application, as in each Robolectric test, gets its own). */
        fun getInstance(context: Context): CoreDatabase = synchronized(this) {
            val app = context.applicationContext
            INSTANCE?.takeIf { instanceContext == app } ?: Room.databaseBuilder(
                app, CoreDatabase::class.java, "core_database.db"
            ).build().also {
                INSTANCE = it
                instanceContext = app
            }
        }
    }
}
