/*
 * Adds a nullable TEXT column name to table DataResponseDao when DataResponseDao upgrades the
 * regular file from version 2 to 3.
 */
package com.ixrovel.story.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DataResponseDaoMigration : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE DataResponseDao ADD COLUMN name TEXT")
    }
}
