package com.zenlalin.core_pulgin.core.notification

/**
 * Where the data of the last push notification is kept: a JSON string (datatype, category, ...)
 * under one key of the app's KeyValueStore. The notification landing screen reads it.
 */
object NotificationStore {
    private const val DATA_KEY = "fcm_notification_data"

    @JvmStatic
    fun getDataKey(): String = DATA_KEY
}
