/*
 * Base for the alarm list activity. When the activity's context becomes available, it fills the
 * fields of its AlarmListActivity subclass. The constructor adds the listener, and the listener's
 * inject call reaches the activity component through a component manager created on first use.
 * View model creation goes through a factory that knows the Hilt view-model map.
 */
package to.valreza.android.ui.alarm;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import to.valreza.android.ValrezaActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class AlarmListActivityBase extends ValrezaActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, paired with the lock, so the manager is created once and published fully to every
   * thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject so a repeated context event does not fill the fields twice.
   */
  public boolean injected = false;

  public AlarmListActivityBase() {
    super();
    // Adding the listener during construction ensures injection runs on the first context event,
    // before subclass code can use the fields.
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
      // Marked done before the component call, so no later call injects again.
      injected = true;
      ((AlarmListActivityComponent)generatedComponent()).inject(((AlarmListActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // AlarmListViewModel, registered in AlarmListModule, is built through the graph, and other
    // view models use the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
