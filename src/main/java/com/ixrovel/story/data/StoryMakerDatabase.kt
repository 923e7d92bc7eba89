/*
 * Defines the Room database over four entity tables and registers the JSON converters that turn
 * list and Status fields into strings. One shared instance is built on demand in the companion,
 * and callers get their DAOs from it.
 */
package com.ixrovel.story.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [Data::class, DataItems::class, Screen::class, DataCategoriesList::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(
    DataItemsTypeConverter::class,
    TextItemsConverter::class,
    StickerItemsTypeConverter::class,
    StatusTypeConverter::class
)
abstract class StoryMakerDatabase : RoomDatabase() {

    abstract fun storyItemDao(): DataResponseDao
    abstract fun dataBaseDao(): DatabaseDao
    abstract fun screenItemDao(): ScreenSaveDataBase

    companion object {
        /**
         * Stays null until the first geDatabase call builds the database.
         */
        private var INSTANCE: StoryMakerDatabase? = null

        fun geDatabase(context: Context): StoryMakerDatabase? {
            // The lock keeps two first calls from building two instances.
            synchronized(Database::class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(
                        context.applicationContext, StoryMakerDatabase::class.java,
                        "story_maker_db"
                    ).fallbackToDestructiveMigration()
                        .build()
                }
            }
            return INSTANCE
        }
    }
}
