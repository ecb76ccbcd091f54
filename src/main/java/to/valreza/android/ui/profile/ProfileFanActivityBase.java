/*
 * Base activity that gives ProfileFanActivity its Hilt activity component and injects it. componentManager()
 * builds the component manager lazily with double-checked locking, and generatedComponent() asks that manager for
 * the component. injecgeneratedComponent() casts the component to ProfileFanActivityComponent and injects the
 * activity. Injection is started from a context-available listener registered in the constructor,
 * and the injected flag limits it to one run.
 */
package to.valreza.android.ui.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import to.valreza.android.ValrezaActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ProfileFanActivityBase extends ValrezaActivity implements GeneratedComponentManagerHolder {
  /**
   * This is volatile so that the unlocked first check in componentManager() sees a fully built manager when
   * another thread has published it.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public ProfileFanActivityBase() {
    super();
    _initHiltInternal();
  }

  // Injection runs once the activity's context becomes available.
  public final void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so any later callback or direct call does nothing.
      injected = true;
      ((ProfileFanActivityComponent) generatedComponent()).inject((ProfileFanActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
