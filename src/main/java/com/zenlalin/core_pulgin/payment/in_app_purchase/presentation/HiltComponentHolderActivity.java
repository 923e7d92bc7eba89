/*
 * Abstract activity base that lazily creates one Hilt ActivityComponentManager and uses it to
 * expose the activity's component and a Hilt-aware default ViewModel factory. It registers no
 * injection step of its own.
 */
package com.zenlalin.core_pulgin.payment.in_app_purchase.presentation;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltComponentHolderActivity extends ye.TransparentStatusBarActivity implements
        GeneratedComponentManager {
    /**
     * volatile lets a manager stored by one thread be seen by others on the unlocked first null
     * check.
     */
    private volatile ActivityComponentManager cachedComponentManager;

    private Object lock;

    public final ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (lock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Subclasses may override this to supply another manager; componentManager calls it only while
     * no manager is cached.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt as the fallback for ViewModels Hilt does not
        // provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
