/*
 * Abstract activity base that wires Hilt injection for IapBillingActivity. The constructor
 * registers a context-available listener that calls inject. inject takes the component from
 * componentManager, which builds the ActivityComponentManager at most once with double-checked
 * locking. It then casts that component to IapBillingActivityInjector and passes itself as an
 * IapBillingActivity. The injected flag makes every later inject call a no-op.
 */
package com.zenlalin.core_pulgin.payment.in_app_purchase.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class IapBillingHiltActivity extends ye.TransparentStatusBarActivity implements
        GeneratedComponentManager {
    private volatile ActivityComponentManager cachedComponentManager;

    private final Object lock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it; registering in the
     * constructor puts the listener in place before the context becomes available.
     */
    IapBillingHiltActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked: the unlocked test skips locking once a manager exists, and the test
        // inside the lock stops two threads from each creating one.
        if (cachedComponentManager == null) {
            synchronized (lock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can supply ViewModels and fall back to it for the
        // rest.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated call returns at once; the unchecked
            // cast requires this object to really be an IapBillingActivity.
            injected = true;
            ((IapBillingActivityInjector) generatedComponent()).injectIapBillingActivity(UnsafeCasts.<IapBillingActivity>unsafeCast(this));
        }
    }
}
