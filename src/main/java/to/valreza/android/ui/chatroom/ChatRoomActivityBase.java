/*
 * Connects ChatRoomActivity to Hilt. The constructor registers a context-available listener that
 * calls injectActivityOnce. That method gets the component from t(), casts it to
 * NoticeChatRoomInjectorComponent and injects the activity. t() reads the component from the
 * ActivityComponentManager that n() creates lazily. getDefaultViewModelProviderFactory passes the
 * platform default to DefaultViewModelFactories, so ViewModels can come from Hilt.
 */
package to.valreza.android.ui.chatroom;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import to.valreza.android.ValrezaActivity;

import uq.d_2;
import uq.i_2;

public abstract class ChatRoomActivityBase extends ValrezaActivity implements d_2 {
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
  public final ActivityComponentManager n() {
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
      ((NoticeChatRoomInjectorComponent) t()).injectActivity((ChatRoomActivity) i_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object t() {
    return n().generatedComponent();
  }
}
