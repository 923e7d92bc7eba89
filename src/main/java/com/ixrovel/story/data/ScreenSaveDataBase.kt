/*
 * DAO for the ScreenSaveDataBase table plus one cached instance: getInstance builds
 * StoryMakerDatabase "story_maker_db" once, registers the 1-to-2 migration, permits main-thread
 * queries and keeps its DAO; later calls return that DAO whatever context they pass.
 */
package com.ixrovel.story.data

import android.content.Context
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Room
import androidx.room.Update
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Dao
interface ScreenSaveDataBase {
    @Query("SELECT * FROM ScreenSaveDataBase")
    fun getAllData(): List<Screen>

    /**
     * screenId is not the primary key, so several rows can match.
     */
    @Query("SELECT * FROM ScreenSaveDataBase WHERE screenId = :screenId")
    fun getData(screenId: String): List<Screen>?

    @Delete
    fun delete(screen: Screen)

    /**
     * REPLACE overwrites a row with the same id; a Screen with id 0 gets a fresh row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(dataTypeResponse: Screen)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(dataTypeResponse: List<Screen>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(dataTypeResponse: Screen)


    @Query("DELETE FROM ScreenSaveDataBase")
    fun deleteAll()

    companion object {
        private var INSTANCE: ScreenSaveDataBase? = null


        // Synchronized so concurrent first calls build only one database; yields null while no
        // instance exists and the context is null, and a later call retries.
        @Synchronized
        fun getInstance(context: Context?): ScreenSaveDataBase? {
            if (INSTANCE == null) {
                INSTANCE = context?.applicationContext?.let {
                    Room.databaseBuilder(
                        it,
                        StoryMakerDatabase::class.java, "story_maker_db"
                    )
                        // Schema version 2 adds the name column
                        .addMigrations(object : Migration(1, 2) {
                            override fun migrate(database: SupportSQLiteDatabase) {
                                database.execSQL("ALTER TABLE ScreenSaveDataBase ADD COLUMN name TEXT")
                            }
                        })
                        .allowMainThreadQueries()
                        .build().screenItemDao()
                }
            }
            return INSTANCE
        }
    }
}
