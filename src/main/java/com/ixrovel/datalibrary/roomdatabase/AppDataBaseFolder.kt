/*
 * Defines the Room database holding CreateAlbums rows, with a single shared instance that
 * getAppDataBase creates lazily under a class lock.
 */
package com.ixrovel.datalibrary.roomdatabase

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.Database

@Database(entities = [CreateAlbums::class], version = 1)
abstract class AppDataBaseFolder : RoomDatabase() {
    abstract fun albumDao(): AlbumsDao

    companion object {
        @Volatile
        private var databaseInstance: AppDataBaseFolder? = null
        fun getAppDataBase(context: Context): AppDataBaseFolder? {
            // Double-checked locking: the outer check skips locking once the instance exists, and
            // the inner check stops two waiting threads from both building it.
            if (databaseInstance == null) {
                synchronized(AppDataBaseFolder::class) {
                    if (databaseInstance == null) {
                        // The application context keeps the shared instance from holding an
                        // Activity, and allowMainThreadQueries lets DAO calls run on the main
                        // thread.
                        databaseInstance = Room.databaseBuilder(
                            context.applicationContext,
                            AppDataBaseFolder::class.java, "createalbums"
                        ).allowMainThreadQueries().build()
                    }
                }
            }
            return databaseInstance
        }
    }

}
