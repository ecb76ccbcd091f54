/*
 * Base activity that injects NotificationHandleActivity's dependencies once the activity gains a
 * context. The constructor registers a context-available listener. When the listener fires,
 * injectActivity takes the component from a lazily created ActivityComponentManager, casts it to
 * NotificationHandleActivityComponent and injects the activity once. The default view model
 * factory is routed through Hilt.
 */
package to.valreza.android.ui.notification;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_NotificationHandleActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  // Flag that indicates if the Activity is injected or not.
  public boolean injected = false;

  public Hilt_NotificationHandleActivity() {
    super();
    // Registered in the constructor, so the listener is in place before the activity receives its
    // context.
    _initHiltInternal();
  }

  // Injects as soon as a context is available to the Activity.
  public final void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /** Returns the component held by the component manager. */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Returns the ComponentManager used to create and hold the component. */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field ensures only one manager is created, even when
    // the first calls arrive concurrently.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager {@link ActivityComponentManager}.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectActivity() {
    if (!injected) {
      // Setting the flag first keeps repeated context callbacks from injecting twice.
      injected = true;
      ((NotificationHandleActivityComponent) generatedComponent()).inject((NotificationHandleActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories
        .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
