package com.dorrelin.collout

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.callouts.CalloutsRepository

/**
 * The callouts cache (table callouts_model, version 1); CalloutsDatabase_Impl is its generated
 * implementation, which Room finds by name.
 */
abstract class CalloutsDatabase : RoomDatabase() {

    abstract fun calloutDao(): CalloutsRepository

    companion object {
        @Volatile
        private var instance: CalloutsDatabase? = null

        @JvmStatic
        fun getDatabase(context: Context): CalloutsDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext, CalloutsDatabase::class.java, "callouts_database"
                ).build().also { instance = it }
            }
    }
}
