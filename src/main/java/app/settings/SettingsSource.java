package app.settings;

import com.google.firebase.crashlytics.internal.settings.c_2;

import tasks.Task;

/**
 * Source of settings data.
 *
 */
public interface SettingsSource {
    /**
     * Get settings
     *
     * @return Get settings data object
     */
    c_2 getSettings();

    /**
     * Get settings task
     *
     * @return A task that yields the settings
     */
    Task<c_2> getSettingsTask();
}
