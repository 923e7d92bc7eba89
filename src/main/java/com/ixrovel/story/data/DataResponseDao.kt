/*
 * Reads and writes DataItems rows through Room and caches one DAO per database file: getDataBase
 * picks the regular or square file, the first call with a usable context builds it, and later
 * calls reuse it.
 */
package com.ixrovel.story.data

import android.content.Context
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Room
import androidx.room.Update

@Dao
interface DataResponseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(dataTypeResponse: DataItems?)

    /**
     * Rows whose primary key already exists are skipped without error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(dataTypeResponse: List<DataItems?>?)

    @Query("delete from DataItems")
    fun deleteAll()

    @Update
    fun update(dataTypeResponse: DataItems?)

    @Query("select * from DataItems")
    fun getAllData(): List<DataItems?>?

    @Query("select * from DataItems WHERE categoryId = :categoryId")
    fun getData(categoryId: String?): DataItems?

    @Query("select exists(select * from DataItems WHERE categoryId = :categoryId)")
    fun exists(categoryId: String?): Boolean

    companion object {
        private var instance: DataResponseDao? = null
        private var instanceSquare: DataResponseDao? = null

        // The square-format stories live in a separate database file.
        fun getDataBase(context: Context?, fromSquare: Boolean = false): DataResponseDao? {
            return if (fromSquare) getInstanceSquare(context) else getInstance(context)
        }
        @Synchronized
        private fun getInstance(context: Context?): DataResponseDao? {
            // Until a non-null context is passed this returns null; the application context is
            // used so the cached database does not hold an Activity.
            if (instance == null && context != null && context.applicationContext != null) {
                // Only the 2 to 3 upgrade has a migration; any other version change drops and
                // recreates the tables, losing stored rows.
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    StoryMakerDatabase::class.java, "story_maker_db"
                )
                    .addMigrations(
                        DataResponseDaoMigration()
                    )
                    .fallbackToDestructiveMigration()
                    .build().storyItemDao()
            }
            return instance
        }

        @Synchronized
        private fun getInstanceSquare(context: Context?): DataResponseDao? {
            if (instanceSquare == null && context != null && context.applicationContext != null) {
                instanceSquare = Room.databaseBuilder(
                    context.applicationContext,
                    StoryMakerDatabase::class.java, "story_maker_db_square"
                )
                    .addMigrations(
                        DataResponseDaoSquareMigration()
                    )
                    .fallbackToDestructiveMigration()
                    .build().storyItemDao()
            }
            return instanceSquare
        }
    }
}
