package app.migrations;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Subclasses carry the versions they bridge; startVersion and endVersion are fixed at
 * construction.
 */
public abstract class VersionMigration {
    public final int startVersion, endVersion;

    public VersionMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    /**
     * Migrate database between versions.
     *
     * @param db Database instance to migrate.
     */
    public abstract void migrate(SupportSQLiteDatabase db);
}
