/*
 * Lets Hilt inject DmChatRoomAlbumActivity. A context-available listener registered in the
 * constructor calls injectActivityOnce, which takes the component from generatedComponent(), casts it to
 * DmChatRoomAlbumActivityComponent and injects the activity. generatedComponent() goes through componentManager(), which builds
 * one ActivityComponentManager on first use. getDefaultViewModelProviderFactory sends ViewModel
 * creation through DefaultViewModelFactories and hands it the platform default factory.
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

public abstract class DmChatRoomAlbumActivityBase extends ValrezaActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public DmChatRoomAlbumActivityBase() {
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
    // The first test skips locking once the manager exists. The second test, under componentLock,
    // stops two racing threads from both building one. volatile makes the finished manager visible
    // to other threads.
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
    // Setting the flag first means a second context callback on the same instance finds it true
    // and does nothing.
    if (!injected) {
      injected = true;
      ((DmChatRoomAlbumActivityComponent) generatedComponent()).injectActivity((DmChatRoomAlbumActivity) UnsafeCasts.unsafeCast(this));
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
