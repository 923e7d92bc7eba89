/*
 * Creates the notification channel that push notifications are posted on, with default importance
 * and the device's default notification sound. Before Android 8.0 (API 26) there are no channels,
 * so it does nothing there.
 */
package com.zenlalin.core_pulgin.core.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build

/**
 * Sets up the notification channel the push notifications are posted on, with the notification
 * sound of the device.
 */
class FcmPushNotificationHandler(private val context: Context) {

    companion object {
        const val CHANNEL_ID = "fcm_push_notifications"
    }

    fun setUpNotificationAudioUrl() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // Without a NotificationManager, it returns without creating a channel.
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        val channel = NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT)
        channel.setSound(
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
        )
        // Calling this again with the same id keeps the existing channel; the system updates only
        // its name and description.
        manager.createNotificationChannel(channel)
    }
}
