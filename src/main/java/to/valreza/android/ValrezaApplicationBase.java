/*
 * Base of the application that makes it the root of the Hilt graph. The component manager builds
 * the singleton component from DaggerAppComponent on first use, with the application as the
 * context of ApplicationContextModule; activities, services and receivers reach their own
 * components through generatedComponent. onCreate injects the application before its own start-up
 * work runs.
 */
package to.valreza.android;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ValrezaApplicationBase extends Application implements GeneratedComponentManagerHolder {
  public boolean injected = false;

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerAppComponent.builder()
              .applicationContextModule(new ApplicationContextModule(ValrezaApplicationBase.this))
              .build();
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  public void inject() {
    // The flag is set before the component call, so a second call does not inject twice.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent()).injectValrezaApplication(
          UnsafeCasts.<ValrezaApplication>unsafeCast(this));
    }
  }
}
