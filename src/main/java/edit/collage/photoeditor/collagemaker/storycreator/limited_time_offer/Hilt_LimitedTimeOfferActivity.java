package edit.collage.photoeditor.collagemaker.storycreator.limited_time_offer;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_LimitedTimeOfferActivity extends AppCompatActivity implements ig.b_2 {
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_LimitedTimeOfferActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Both constructors register this, so injection runs once a context is available.
        addOnContextAvailableListener(new b.b_2() {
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

    public ig.b_2 componentManager() {
        return getComponentManager();
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        // The volatile read lets later calls skip the lock. The second check under the lock stops
        // two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void inject() {
        // The flag keeps injection to a single run, even if the context listener fires again.
        if (!injected) {
            injected = true;
            ((LimitedTimeOfferActivity_GeneratedInjector) generatedComponent()).injectLimitedTimeOfferActivity(((LimitedTimeOfferActivity) ig.d_2.a(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gg.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    Hilt_LimitedTimeOfferActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }
}
