package app.installations;

import com.google.firebase.installations.f_2;

import tasks.Task;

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
    Task<f_2> getAuthToken(boolean forceRefresh);

    /**
     * Get id
     *
     * @return A task that yields the id
     */
    Task<String> getId();
}
