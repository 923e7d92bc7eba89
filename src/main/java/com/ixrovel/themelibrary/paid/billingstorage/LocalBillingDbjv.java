/*
 * Declares the Room database that holds the four billing tables, and keeps one process-wide
 * instance of it. Room builds the concrete subclass, and the three abstract methods give access to
 * its DAOs.
 */
package com.ixrovel.themelibrary.paid.billingstorage;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.Database;
import androidx.room.DatabaseConfiguration;

@Database(
    entities = {AugmentedSkuDetails.class, GoldStatus.class, CachedPurchase.class, OneTimeInappPurchase.class},
    version = 1
)
public abstract class LocalBillingDbjv extends RoomDatabase {
    // This is set by the first getInstance call and then reused. Later calls ignore their context
    // argument.
    private static LocalBillingDbjv INSTANCE;

    private static LocalBillingDbjv buildDatabase(final Context context) {
        // Room finds and creates LocalBillingDbjv_Impl by its name. The database is opened under
        // the file name given here, so changing that name starts with an empty database.
        return (LocalBillingDbjv) Room.databaseBuilder(context, LocalBillingDbjv.class,
                "rocks_Player_db")
               .build();
    }

    public static LocalBillingDbjv getInstance(final Context context) {
        if (INSTANCE == null) {
            INSTANCE = buildDatabase(context);
        }
        return INSTANCE;
    }

    // Placeholders; the generated implementation provides the real ones.
    @Override
    public void clearAllTables() {}

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return null;
    }

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return null;
    }

    public abstract EntitlementsDao entitlementsDao();

    public abstract AugmentedSkuDetailsDao skuDetailsDao();

    public abstract PurchaseDao purchaseDao();
}
