/*
 * Application base class that builds the Hilt singleton component and injects the application
 * before its normal startup. The ApplicationComponentManager holds a supplier that builds
 * DaggerCollageApp_HiltComponents_SingletonC with this application as its context, and
 * generatedComponent() returns that component. onCreate runs hiltInternalInject first, so the
 * fields are injected before BaseApplication.onCreate runs.
 */
package edit.collage.photoeditor.collagemaker.storycreator;

import app.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CollageApp extends BaseApplication implements GeneratedComponentManager<Object> {
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          // The application itself is passed in as the context that every singleton-scoped binding
          // receives.
          return DaggerCollageApp_HiltComponents_SingletonC.builder().applicationContextModule(new ApplicationContextModule(Hilt_CollageApp.this)).build();
        }
      });
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }
  protected void hiltInternalInject() {
    // The injected flag limits injection to one pass even if hiltInternalInject is called again.
    if (!injected) {
      injected = true;
      ((CollageApp_GeneratedInjector) generatedComponent()).injectCollageApp(UnsafeCasts.<CollageApp>unsafeCast(this));
    }
  }
  private boolean injected = false;
  @Override
  public void onCreate() {
    // Injection must come before super.onCreate() so that the parent's startup code already sees
    // the injected fields.
    hiltInternalInject();
    super.onCreate();
  }
}
