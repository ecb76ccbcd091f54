/*
 * Gives the video calling activity its Hilt dependency injection. The constructor registers a
 * context-available listener, and that listener calls inject once the activity has a context.
 * inject gets the activity component from a lazily created ActivityComponentManager, casts it to
 * VideoCallingActivityComponent and hands it this activity. The injected flag turns repeat calls
 * into no-ops. The ViewModel factory override lets view models bound in Hilt's map be built for
 * this activity.
 */
package to.valreza.android.ui.videoCalling;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import to.valreza.android.ValrezaActivity;

/**
 * Base class extended by {@link VideoCallingActivity} that injects it through Hilt.
 */
public abstract class VideoCallingBaseActivity extends ValrezaActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the unlocked null check in componentManager sees a fully built manager that
   * another thread has published.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();

  public boolean injected = false;

  public VideoCallingBaseActivity(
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

            VideoCallingBaseActivity.this.inject();
          }
          });
  };

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: only the first caller creates the manager under componentLock, and
    // later callers return the cached one without taking the lock.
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
   * The flag is set before the component call, so a second call does nothing, even if the context
   * callback fires again.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((VideoCallingActivityComponent) generatedComponent())
          .injectVideoCallingActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands Hilt the superclass factory as its delegate, so view models outside Hilt's map are
    // still created the usual way.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
