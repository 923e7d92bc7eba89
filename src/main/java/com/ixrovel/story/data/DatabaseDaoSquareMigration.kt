/*
 * Same change to table Post, registered by DatabaseDao for the square file's 2 to 3 upgrade.
 */
package com.ixrovel.story.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseDaoSquareMigration : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Post ADD COLUMN name TEXT")
    }
}
