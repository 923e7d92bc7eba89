/*
 * Base activity that hooks Hilt dependency injection into LimitedTimeOfferActivity. Each
 * constructor registers a listener so that inject() runs once the activity's context becomes
 * available. inject() gets the activity component from the lazily built component manager, casts
 * it to the injector interface and passes the activity to it. The manager is created once and
 * shared by generatedComponent() and componentManager(). ViewModels from the default factory go
 * through Hilt's activity factory, which wraps the superclass factory.
 */
package edit.collage.photoeditor.collagemaker.storycreator.limited_time_offer;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_LimitedTimeOfferActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so that the double-checked locking in getComponentManager publishes a fully built
     * manager to every thread.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Ensures the activity is injected only once, even if the context-available callback fires
     * more than once.
     */
    private boolean injected = false;

    Hilt_LimitedTimeOfferActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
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

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // The first check skips the lock once the manager exists. The second check, inside the
        // lock, stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a call back into inject() during
            // injection does nothing.
            injected = true;
            ((LimitedTimeOfferActivity_GeneratedInjector) generatedComponent()).injectLimitedTimeOfferActivity(((LimitedTimeOfferActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    Hilt_LimitedTimeOfferActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }
}
