/*
 * Adds a nullable TEXT column name to table Post during the regular file's version 2 to 3 upgrade.
 */
package com.ixrovel.story.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseDaoMigration : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Post ADD COLUMN name TEXT")
    }
}
