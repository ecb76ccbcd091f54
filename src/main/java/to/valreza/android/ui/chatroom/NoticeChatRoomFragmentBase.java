/*
 * Hooks NoticeChatRoomFragment, a BaseChatRoomFragment over a ChatRoomViewModel subtype, into
 * Hilt. Either onAttach overload builds a ContextWrapper once and then injects the fragment once
 * through NoticeChatRoomFragmentInjector. getContext and onGetLayoutInflater expose wrapped
 * contexts rather than the bare host context. generatedComponent() asks componentManager() for the lazily created
 * FragmentComponentManager and returns its component. The injected flag and the null test on
 * contextWrapper keep repeated attach callbacks from redoing work.
 */
package to.valreza.android.ui.chatroom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class NoticeChatRoomFragmentBase<VM extends ChatRoomViewModel> extends BaseChatRoomFragment<VM> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    // Only one FragmentComponentManager is created. The volatile field and the second null test
    // under componentLock cover concurrent first calls.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Set once, together with the wrapper, so later getContext calls go by the value computed at
      // the first attach.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectFragmentOnce() {
    if (!injected) {
      injected = true;
      ((NoticeChatRoomFragmentInjector) generatedComponent()).injectNoticeChatRoomFragment((NoticeChatRoomFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless disableGetContextFix is true. In every other case it
    // returns the one wrapper, creating it on first use.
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
    // super.onAttach goes first so that super.getContext() is non-null when the wrapper is built.
    // Both onAttach overloads can run for one attach, so the following calls are guarded.
    super.onAttach(context);
    initContextWrapper();
    injectFragmentOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this inflater receive a context wrapped for this fragment.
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
    // The condition given to Preconditions.checkState holds on the first attach, when no wrapper exists yet, or
    // when the stored wrapper maps to the same activity. It fails if a retained fragment is
    // attached to a different activity.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragmentOnce();
  }
}
