/*
 * Base for the adult certification activity that fills the fields of its
 * AdultCertificationActivity subclass. The constructor registers a listener, and when a context
 * becomes available the listener calls inject. inject reaches the activity component through the
 * lazily built component manager. The class also swaps in a view model factory that can build view
 * models through Hilt.
 */
package to.valreza.android.ui.adultCertification;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import to.valreza.android.ValrezaActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class AdultCertificationActivityBase extends ValrezaActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile so a manager created in one thread is seen fully built by the unlocked check in
   * others.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Not volatile. It is read and written only by inject.
   */
  public boolean injected = false;

  public AdultCertificationActivityBase() {
    super();
    // Registered in the constructor so the listener is in place before the activity receives its
    // context. Injection therefore happens before subclass code uses the injected fields.
    addContextListener();
  }

  // Injection runs as soon as the activity has a context.
  public final void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Lazily creates the component manager using double-checked locking.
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

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
  public void inject() {
    if (!injected) {
      // The flag is set before the component call, so a second context event skips injection.
      injected = true;
      ((AdultCertificationActivityComponent)generatedComponent()).inject(((AdultCertificationActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models keyed in the Hilt map are built through the graph,
    // while other view models fall back to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
