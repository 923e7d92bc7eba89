package app.installations;

import com.google.firebase.installations.InstallationTokenResult;

import com.google.android.gms.tasks.Task;

/**
 * Provides the installation id and auth token.
 *
 */
public interface InstallationIdentity {

    /**
     * Get auth token
     *
     * @return A task that yields the auth token
     */
    Task<InstallationTokenResult> getAuthToken(boolean forceRefresh);

    /**
     * Get id
     *
     * @return A task that yields the id
     */
    Task<String> getId();
}
