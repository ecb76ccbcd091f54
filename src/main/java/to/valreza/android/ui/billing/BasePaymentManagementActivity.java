/*
 * Connects the activity to Hilt. The constructor registers a listener, and when the activity first
 * has a Context, inject() takes the activity component from a lazily created
 * ActivityComponentManager and fills in the concrete PaymentManagementActivity. The injected flag
 * keeps injection to a single run, and view model creation goes through Hilt's factory with the
 * default factory kept behind it.
 */
package to.valreza.android.ui.billing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import to.valreza.android.ValrezaActivity;

public abstract class BasePaymentManagementActivity extends ValrezaActivity implements GeneratedComponentManagerHolder {
  public BasePaymentManagementActivity() {
    // Registering in the constructor puts the listener in place before the framework fires the
    // context-available callback, so fields are filled before subclass code can read them.
    setupContextListener();
  }

  public final void setupContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Volatile so the double-checked lock below hands other threads a fully built manager.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Returns the component manager for this activity, creating it on first use.
   */
  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // The second null check runs under the lock, so two threads that both saw null still
          // create only one manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the creation behavior.
   */
  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public boolean injected = false;

  public void inject() {
    if (!injected) {
      // The flag is set before the component call, so later callbacks return at once; the cast
      // assumes this object is a PaymentManagementActivity.
      injected = true;
      ((PaymentManagementActivityComponent)generatedComponent()).inject((PaymentManagementActivity)UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles view models it knows about and hands the rest to the superclass
    // default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
