/*
 * Connects ChatRoomActivity to Hilt. The constructor registers a context-available listener that
 * calls injectActivityOnce. That method gets the component from generatedComponent(), casts it to
 * NoticeChatRoomInjectorComponent and injects the activity. generatedComponent() reads the component from the
 * ActivityComponentManager that componentManager() creates lazily. getDefaultViewModelProviderFactory passes the
 * platform default to DefaultViewModelFactories, so ViewModels can come from Hilt.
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

public abstract class ChatRoomActivityBase extends ValrezaActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ChatRoomActivityBase() {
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
    // Double-checked locking: the volatile field plus the second null test under componentLock
    // mean that threads arriving together still create only one manager.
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
    // The flag is set before injecting, so a repeated context callback skips injection and each
    // instance is injected at most once.
    if (!injected) {
      injected = true;
      ((NoticeChatRoomInjectorComponent) generatedComponent()).injectActivity((ChatRoomActivity) UnsafeCasts.unsafeCast(this));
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
