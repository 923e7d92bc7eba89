package com.ixrovel.themelibrary.paid.billingstorage;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.a0_2;
import androidx.room.c0_2;
import androidx.room.r_2;
import androidx.room.s_2;

/**
 * These four entity classes must match the four tables that LocalBillingDbjv_Impl creates,
 * validates, tracks and clears.
 */
@r_2(
    entities = {AugmentedSkuDetails.class, GoldStatus.class, CachedPurchase.class, OneTimeInappPurchase.class},
    version = 1
)
public abstract class LocalBillingDbjv extends RoomDatabase {
    private static LocalBillingDbjv INSTANCE;

    private static LocalBillingDbjv buildDatabase(final Context context) {
        return (LocalBillingDbjv) c0_2.a(context, LocalBillingDbjv.class,
                "rocks_Player_db")
               .d();
    }

    // Builds the database on the first call only. Later calls return that instance and ignore
    // their context argument.
    public static LocalBillingDbjv getInstance(final Context context) {
        if (INSTANCE == null) {
            INSTANCE = buildDatabase(context);
        }
        return INSTANCE;
    }

    // Placeholders; the generated implementation provides the real ones.
    @Override
    public void clearAllTables() {}

    // LocalBillingDbjv_Impl overrides this and createOpenHelper.
    @Override
    protected a0_2 createInvalidationTracker() {
        return null;
    }

    @Override
    protected o2.c_2 createOpenHelper(s_2 configuration) {
        return null;
    }

    public abstract EntitlementsDao entitlementsDao();

    public abstract AugmentedSkuDetailsDao skuDetailsDao();

    public abstract PurchaseDao purchaseDao();
}
