package com.zenlalin.core_pulgin.core.notification;

/**
 * Hilt_FcmPushNotificationService casts its generated component to this type, so the service
 * component must implement it.
 */
public interface FcmPushNotificationServiceInjector {
    void injectFcmPushNotificationService(FcmPushNotificationService fcmPushNotificationService);
}
