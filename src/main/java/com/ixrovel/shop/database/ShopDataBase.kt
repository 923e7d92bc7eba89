/*
 * Provides two lazily created Room databases over the same schema, each in its own file and
 * singleton. Both getters lock the companion object and build on the first call that brings a
 * context. After that they hand back the stored instance and ignore the context. A build failure
 * reaches the caller as the thrown exception.
 */
package com.ixrovel.shop.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class ShopDataBase : RoomDatabase() {
    abstract val stickerDao: CategoryDao

    companion object {

        @Volatile
        private lateinit var INSTANCE: ShopDataBase

        @Volatile
        private lateinit var INSTANCE_FOR_INSTALLED: ShopDataBase

        /**
         * With no instance yet and a null context nothing is built, and reading the unset lateinit
         * on return throws UninitializedPropertyAccessException.
         */
        fun getInstance(context: Context?): ShopDataBase {
            runCatching {
                synchronized(this) {
                    // The check sits inside the lock so two racing first calls cannot both build.
                    if (!::INSTANCE.isInitialized) {
                        if (context != null) {
                            runCatching {
                                // A failed build is passed on to the caller with its own cause.
                                INSTANCE = Room.databaseBuilder(
                                    context.applicationContext,
                                    ShopDataBase::class.java,
                                    "shop_data_base.db"
                                ).fallbackToDestructiveMigration()
                                    .build()
                            }.getOrThrow()

                        }
                    }
                }
            }.getOrThrow()
            return INSTANCE
        }

        /**
         * Same pattern as getInstance but for a separate file, so the two databases never share
         * rows.
         */
        fun getInstanceInstalled(context: Context?): ShopDataBase {
            runCatching {
                synchronized(this) {
                    if (!::INSTANCE_FOR_INSTALLED.isInitialized) {
                        if (context != null) {
                           // No inner runCatching: a build failure is passed on by the outer one
                           // to the caller.
                           INSTANCE_FOR_INSTALLED = Room.databaseBuilder(
                                context.applicationContext,
                               ShopDataBase::class.java,
                                "category_data_base_installed.db"
                            ).fallbackToDestructiveMigration()
                                .build()
                        }
                    }
                }
            }.getOrThrow()
            return INSTANCE_FOR_INSTALLED
        }
    }
}
