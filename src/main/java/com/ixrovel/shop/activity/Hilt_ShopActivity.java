/*
 * Activity base that injects ShopActivity through its Hilt activity component. The constructor
 * registers a context-available listener that calls inject(). inject() casts the component from
 * the lazily built ActivityComponentManager to ShopActivity_GeneratedInjector and passes this
 * activity in. componentManager() and generatedComponent() both go through getComponentManager(),
 * so one manager serves every caller. The default view-model factory is wrapped so Hilt can
 * provide view models.
 */
package com.ixrovel.shop.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

public abstract class Hilt_ShopActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Stays null until the first getComponentManager() call. It is volatile so a manager stored
     * under the lock is visible to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;
     Hilt_ShopActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in the only constructor, so injection runs once a context is available.
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the same instance as getComponentManager(), typed as the general interface.
     */
    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // The volatile read lets later calls skip the lock. Checking again under the lock means
        // only one manager is ever created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook that getComponentManager() calls at most once for each activity instance.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag stops a repeated context callback from injecting twice.
        if (!injected) {
            injected = true;
            ((ShopActivity_GeneratedInjector) generatedComponent()).injectShopActivity(((ShopActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models come from the returned factory, and the activity's own default factory
        // serves the rest.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
