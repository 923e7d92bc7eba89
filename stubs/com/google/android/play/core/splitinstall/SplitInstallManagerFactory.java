// Stand-in for Play Core (com.google.android.play:app-update / feature-delivery), which needs the Play Store app.
// Replaces com.google.android.play.core.splitinstall.SplitInstallManagerFactory: no module is installed and every
// install fails with SplitInstallException(API_NOT_AVAILABLE); listeners get no state.
package com.google.android.play.core.splitinstall;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.Set;

public final class SplitInstallManagerFactory {
    private SplitInstallManagerFactory() {}

    public static SplitInstallManager create(Context context) {
        return new SplitInstallManager() {
            @Override
            public Set<String> getInstalledModules() {
                return Collections.emptySet();
            }

            @Override
            public void registerListener(SplitInstallStateUpdatedListener listener) {}

            @Override
            public void unregisterListener(SplitInstallStateUpdatedListener listener) {}

            @Override
            public Task<Integer> startInstall(SplitInstallRequest request) {
                return Tasks.forException(new SplitInstallException(SplitInstallException.API_NOT_AVAILABLE));
            }
        };
    }
}
