/*
 * A Firebase Cloud Messaging service. For each message, it stores the data payload as a JSON
 * string in KeyValueStore under NotificationStore's data key. If the message also has a
 * notification part, it makes sure the channel exists and posts a notification that opens
 * TemplateSelectionScreen. Data-only messages are stored without showing anything.
 */
package com.zenlalin.core_pulgin.core.notification

import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import edit.collage.photoeditor.collagemaker.storycreator.NotificationClicked.TemplateSelectionScreen
import edit.collage.photoeditor.collagemaker.storycreator.R
import org.json.JSONObject
import storage.KeyValueStore

/**
 * Receives the push messages: keeps the message data (the pack type and category to show) in
 * NotificationStore and posts a notification that opens the template selection screen.
 */
@AndroidEntryPoint
class FcmPushNotificationService : Hilt_FcmPushNotificationService() {

    override fun onNewToken(token: String) {
        Log.d("FcmPushNotification", "new token")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        if (data.isNotEmpty()) {
            // Stored before the notification check, so the payload is kept even when nothing is
            // shown. A newer message overwrites it.
            KeyValueStore.putString(NotificationStore.getDataKey(), JSONObject(data as Map<*, *>).toString())
        }
        // Data-only messages stop here.
        val notification = message.notification ?: return
        // The channel has to exist before posting on Android 8.0 and later.
        FcmPushNotificationHandler(this).setUpNotificationAudioUrl()
        val intent = Intent(this, TemplateSelectionScreen::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(this, FcmPushNotificationHandler.CHANNEL_ID)
            .setSmallIcon(R.mipmap.collage_app_icon)
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        try {
            // message.hashCode() is the notification id, so separate messages get separate
            // notifications unless their ids happen to be equal.
            NotificationManagerCompat.from(this).notify(message.hashCode(), builder.build())
        } catch (e: SecurityException) {
            // POST_NOTIFICATIONS not granted: the data is kept, nothing is shown.
        }
    }
}
