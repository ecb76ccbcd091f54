/*
 * Gives WithdrawActivity its Hilt injection. The constructor adds a context-available listener
 * that calls inject, so injection runs as soon as the activity has a context. inject casts the
 * lazily created activity component to WithdrawActivityComponent and passes this activity once,
 * guarded by the injected flag. The factory override routes view model creation through Hilt.
 */
package to.valreza.android.ui.withdraw;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import to.valreza.android.ValrezaActivity;

/**
 * Base class extended by {@link WithdrawActivity} that injects it through Hilt.
 */
public abstract class WithdrawBaseActivity extends ValrezaActivity
    implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();

  public boolean injected = false;

  public WithdrawBaseActivity(
      ) {

    // Register the listener for injection before other components.
    registerInjectionListener();
  }

  public final void registerInjectionListener() {
      // Hooks into the Activity "onContextAvailable" callback.
      addOnContextAvailableListener(
          new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {

            WithdrawBaseActivity.this.inject();
          }
          });
  };

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field is read without a lock, and the manager is
    // created under componentLock only while it is still null.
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The flag is set first, so repeated context callbacks never inject twice.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((WithdrawActivityComponent) generatedComponent())
          .injectWithdrawActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
