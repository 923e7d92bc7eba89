/*
 * Reads and writes DataCategoriesList rows through Room and caches one DAO per database file,
 * regular or square, built on first use with the same file names and settings as DataResponseDao,
 * though each class builds its own database object.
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

@Dao
interface DatabaseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(dataTypeResponse: DataCategoriesList?)

    /**
     * Skips rows whose id already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(dataTypeResponse: List<DataCategoriesList?>?)

    @Delete
    fun delete(dataTypeResponse: DataCategoriesList?)

    @Query("delete from DataCategoriesList")
    fun deleteAll()

    @Update
    fun update(dataTypeResponse: DataCategoriesList?)

    @Query("select * from DataCategoriesList")
    fun getAllData(): List<DataCategoriesList>?

    @Query("select exists(select * from DataCategoriesList WHERE categoryId = :categoryId)")
    fun exists(categoryId: String?): Boolean

    companion object {

        private var instance: DatabaseDao? = null
        private var instanceSquare: DatabaseDao? = null

        // The square-format stories live in a separate database file.
        @Synchronized
        fun getDataBase(context: Context?, fromSquare: Boolean = false): DatabaseDao? {
            // The whole lookup is synchronized here, so the private builders below are only
            // reached under this lock.
            return if (fromSquare) getInstanceSquare(context) else getInstance(context)
        }

        private fun getInstance(context: Context?): DatabaseDao? {
            // Returns null until a non-null context arrives; the 2 to 3 upgrade runs its
            // migration, and any other missing migration path wipes and recreates the tables.
            if (instance == null && context != null && context.applicationContext != null) {
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    StoryMakerDatabase::class.java, "story_maker_db"
                )
                    .addMigrations(
                        DatabaseDaoMigration()
                    )
                    .fallbackToDestructiveMigration()
                    .build().dataBaseDao()
            }
            return instance
        }

        private fun getInstanceSquare(context: Context?): DatabaseDao? {
            if (instanceSquare == null && context != null && context.applicationContext != null) {
                instanceSquare = Room.databaseBuilder(
                    context.applicationContext,
                    StoryMakerDatabase::class.java, "story_maker_db_square"
                )
                    .addMigrations(
                        DatabaseDaoSquareMigration()
                    )
                    .fallbackToDestructiveMigration()
                    .build().dataBaseDao()
            }
            return instanceSquare
        }

    }

}
