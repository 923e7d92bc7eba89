/*
 * Room database with one entity table at version 1, shared as a single instance through
 * getDatabase. The first call with a context builds it on the application context, and later calls
 * return the cached instance. unlockDao gives the data access object.
 */
package com.ixrovel.api.ui.dao

import android.content.Context

import androidx.room.RoomDatabase
import androidx.room.Room
import androidx.room.Database

@Database(entities = [com.ixrovel.shop.UnlockDataTypeItem::class], version = 1)
abstract class UnlockRoomDatabase : RoomDatabase() {
    abstract fun unlockDao(): UnlockDataDao

    companion object {
        @Volatile
        private var INSTANCE: UnlockRoomDatabase? = null
        fun getDatabase(context: Context?): UnlockRoomDatabase? {
            // Double-checked locking: @Volatile makes the stored instance visible to other
            // threads, and the lock stops two threads building it at once.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: context?.applicationContext?.let {
                    Room.databaseBuilder(
                        it,
                        UnlockRoomDatabase::class.java, "unlock_database.db"
                    ).build() as UnlockRoomDatabase
                }
                // With a null context nothing is built and null is stored, so a later call with a
                // context can still create it.
                INSTANCE = instance
                instance
            }
        }
    }
}
