/*
 * Activity base that wires Hilt field injection into TemplateSelectionScreen. The constructor
 * registers a context-available listener, so inject() runs during the activity's creation once a
 * context exists, not in the constructor itself. inject() gets the component from a lazily built
 * ActivityComponentManager, casts it to TemplateSelectionScreen_GeneratedInjector and passes this
 * instance in, with a flag limiting it to one run. The default ViewModel factory is wrapped by
 * Hilt's activity factory so Hilt-provided ViewModels can be created.
 */
package edit.collage.photoeditor.collagemaker.storycreator.NotificationClicked;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dorrelin.imageeditor.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

@SuppressWarnings("unchecked")
public abstract class Hilt_TemplateSelectionScreen extends BaseActivity
    implements dagger.hilt.internal.GeneratedComponentManager {
  Hilt_TemplateSelectionScreen() {
    super();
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

  /**
   * Volatile so that a thread reading it outside the lock in lazyComponentManager sees a fully
   * built manager, not a partly published one.
   */
  private volatile ActivityComponentManager componentManager;

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private final Object componentManagerLock = new Object();

  // Creates the component manager once, using double-checked locking.
  public final ActivityComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a repeated onContextAvailable callback or an explicit inject()
      // call from the subclass does nothing.
      injected = true;
      ((TemplateSelectionScreen_GeneratedInjector) generatedComponent()).injectTemplateSelectionScreen((TemplateSelectionScreen) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
