/*
 * Hooks DmChatRoomAlbumItemFragment into Hilt when it attaches. Either onAttach overload builds a
 * component-aware ContextWrapper once and then injects the fragment once through
 * DmChatRoomAlbumItemFragmentInjector. getContext and onGetLayoutInflater hand out wrapped
 * contexts instead of the raw host context. generatedComponent() asks the FragmentComponentManager from componentManager() for the
 * component, and componentManager() creates that manager on first use. Because of the injected flag and the null
 * test on contextWrapper, repeated attach callbacks do no extra work.
 */
package to.valreza.android.ui.chatroom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class DmChatRoomAlbumItemFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on the volatile field means only one FragmentComponentManager is ever
    // built, even under concurrent first calls.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // disableGetContextFix is computed only once, together with the wrapper, so every later
      // getContext call reuses this first answer.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectFragmentOnce() {
    if (!injected) {
      injected = true;
      ((DmChatRoomAlbumItemFragmentInjector) generatedComponent()).injectDmChatRoomAlbumItemFragment((DmChatRoomAlbumItemFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // While detached (super.getContext() is null), this returns null unless disableGetContextFix
    // is true. Otherwise it builds the wrapper on first use and always returns the same wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    // super.onAttach runs first, so super.getContext() is already set when initContextWrapper
    // wraps it. Both overloads can run for one attach, which is why the init and inject steps are
    // guarded.
    super.onAttach(context);
    initContextWrapper();
    injectFragmentOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a context wrapped for this fragment, so views inflated through it
    // get a context tied to this fragment rather than only to the activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @androidx.annotation.CallSuper
  @androidx.annotation.MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The condition passed to Preconditions.checkState is true on the first attach, when no wrapper exists yet, or
    // when the stored wrapper's activity is this same activity. A fragment reattached to a
    // different activity makes it false.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragmentOnce();
  }
}
