package app.settings;

import com.google.firebase.crashlytics.internal.settings.Settings;

import com.google.android.gms.tasks.Task;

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
    Settings getSettings();

    /**
     * Get settings task
     *
     * @return A task that yields the settings
     */
    Task<Settings> getSettingsTask();
}
