/*
 * Base activity for OnBoardingActivity that adds Hilt injection on top of BaseActivity. The
 * constructor registers a context-available listener that calls inject(). inject() casts the
 * component from the lazily created, lock-guarded component manager to the OnBoarding injector
 * interface and injects the activity at most once. The default ViewModel factory is wrapped by
 * Hilt's activity factory, so Hilt-provided ViewModels resolve through the same component.
 */
package edit.collage.photoeditor.collagemaker.storycreator.onbording;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.dorrelin.imageeditor.base.BaseActivity;

public abstract class Hilt_OnBoardingActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in getComponentManager only ever sees a fully built
     * manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set on the first inject() call so later context callbacks do not inject again.
     */
    private boolean injected = false;
     Hilt_OnBoardingActivity() {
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
        // Double-checked locking ensures exactly one manager per activity instance.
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
            injected = true;
            ((OnBoardingActivity_GeneratedInjector) generatedComponent()).injectOnBoardingActivity(((OnBoardingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
