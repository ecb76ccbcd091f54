/*
 * Gives DmChatRoomAlbumSliderActivity its Hilt injection. The listener added in the constructor
 * calls injectActivityOnce when the context is ready. That method fetches the component through
 * generatedComponent(), casts it to DmChatRoomAlbumSliderActivityInjector and injects the activity. componentManager() creates the
 * ActivityComponentManager behind generatedComponent() on first use. getDefaultViewModelProviderFactory wraps the
 * platform default factory with DefaultViewModelFactories so ViewModels can be served by Hilt.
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

public abstract class DmChatRoomAlbumSliderActivityBase extends ValrezaActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public DmChatRoomAlbumSliderActivityBase() {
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
    // The volatile read, the lock and the second null test together make sure that a single
    // manager is created and that every thread sees it.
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
    // Because the flag is checked and set before the component is touched, injection runs at most
    // once per activity instance.
    if (!injected) {
      injected = true;
      ((DmChatRoomAlbumSliderActivityInjector) generatedComponent()).injectDmChatRoomAlbumSliderActivity((DmChatRoomAlbumSliderActivity) UnsafeCasts.unsafeCast(this));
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
