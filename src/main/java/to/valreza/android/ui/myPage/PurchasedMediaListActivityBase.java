/*
 * Gives PurchasedMediaListActivity, built on ValrezaActivity, member injection and Hilt's default
 * view model factory. A listener added in the constructor triggers injection once the activity has
 * a context. The injector is read from the component of an ActivityComponentManager that is
 * created on first use and then shared.
 */
package to.valreza.android.ui.myPage;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import to.valreza.android.ValrezaActivity;

public abstract class PurchasedMediaListActivityBase extends ValrezaActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public PurchasedMediaListActivityBase() {
    super();
    // Must happen during construction, so the listener is already registered when the context
    // becomes available.
    addContextListener();
  }

  // Injection runs as soon as the activity has a context
  public final void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile read skips locking once the manager exists; the second null check under the
    // lock ensures only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectIfNecessary() {
    if (!injected) {
      // Marked before injecting, so repeated calls are no-ops. The unchecked cast assumes the
      // runtime object is a PurchasedMediaListActivity.
      injected = true;
      ((PurchasedMediaListActivityInjector) this.generatedComponent()).inject(UnsafeCasts.<PurchasedMediaListActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // Hands the superclass factory to Hilt's activity factory, which is built on top of it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
