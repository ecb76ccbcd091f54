/*
 * Sets up Hilt injection for DmSendGiftActivity. The constructor registers a context-available
 * listener that calls injectActivityOnce. That method takes the component from generatedComponent(), casts it to
 * DmSendGiftActivityInjector and injects the activity. generatedComponent() relies on componentManager(), which lazily creates one
 * ActivityComponentManager. getDefaultViewModelProviderFactory hands the platform default factory
 * to DefaultViewModelFactories so ViewModels can be supplied by Hilt.
 */
package to.valreza.android.ui.chatroom;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import to.valreza.android.ValrezaActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DmSendGiftActivityBase extends ValrezaActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public DmSendGiftActivityBase() {
    registerContextListener();
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivityOnce();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on a volatile field: only the first caller, holding componentLock,
    // creates the manager, and later callers skip the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectActivityOnce() {
    // Marking the instance as injected before calling inject means a repeated context callback
    // never injects a second time.
    if (!injected) {
      injected = true;
      ((DmSendGiftActivityInjector) generatedComponent()).injectDmSendGiftActivity((DmSendGiftActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
