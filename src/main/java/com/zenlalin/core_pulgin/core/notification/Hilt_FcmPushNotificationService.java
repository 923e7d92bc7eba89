/*
 * Gives FcmPushNotificationService its dependencies from Hilt's service component. onCreate calls
 * inject(), which takes the component from a ServiceComponentManager, casts it to
 * FcmPushNotificationServiceInjector and passes in this service. The manager is created on first
 * use, under a lock. generatedComponent() and inject() share that one manager.
 */
package com.zenlalin.core_pulgin.core.notification;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for FcmPushNotificationService. It injects fields once, through the generated service
 * component, before the service's own onCreate runs.
 */
public abstract class Hilt_FcmPushNotificationService extends FirebaseMessagingService implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null test in componentManager() sees a fully built manager
     * made on another thread.
     */
    private volatile ServiceComponentManager componentManager;

    /**
     * A private lock object, so no outside code can hold the lock while the manager is built.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Set before the injector call, so a second inject(), or one re-entered during injection, does
     * nothing.
     */
    private boolean injected = false;

    @Override
    public void onCreate() {
        // Fields are set before any of FirebaseMessagingService's own start-up work runs.
        inject();
        super.onCreate();
    }

    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            // Second null test inside the lock: two threads may both pass the first test, but only
            // the first one to enter builds the manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory. By default the manager is bound to this service.
     */
    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The cast holds only while the service component implements
     * FcmPushNotificationServiceInjector.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((FcmPushNotificationServiceInjector) generatedComponent()).injectFcmPushNotificationService(UnsafeCasts.<FcmPushNotificationService>unsafeCast(this));
        }
    }
}
