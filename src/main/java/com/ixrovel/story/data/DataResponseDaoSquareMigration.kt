/*
 * Same upgrade from version 2 to 3, registered by DataResponseDao for the square database file,
 * adding a nullable TEXT column name.
 */
package com.ixrovel.story.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DataResponseDaoSquareMigration : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE DataResponseDao ADD COLUMN name TEXT")
    }
}
