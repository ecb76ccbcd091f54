/*
 * Gives MyRankListActivity, built on ValrezaActivity, member injection and Hilt's default view model
 * factory. The constructor registers a context listener, so injection runs as soon as the activity
 * has a context. The injector comes from the component of a component manager that is created
 * lazily and only once.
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

public abstract class MyRankListActivityBase extends ValrezaActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public MyRankListActivityBase() {
    super();
    // Registering here, in the constructor, puts the listener in place before the activity can
    // receive its context.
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
    // Double-checked locking: the volatile field lets later calls skip the lock, and the recheck
    // inside stops two threads from each creating a manager.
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
      // Setting the flag first makes any later call return without injecting. The cast that
      // follows holds only when this object is a MyRankListActivity.
      injected = true;
      ((MyRankListActivityInjector) this.generatedComponent()).inject(UnsafeCasts.<MyRankListActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // The superclass factory is passed in, so Hilt's activity factory is built on top of it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
