/*
 * Hooks DmChatRoomFragment, a BaseChatRoomFragment over a ChatRoomViewModel subtype, into Hilt. On
 * attach, either onAttach overload first builds a ContextWrapper tied to this fragment, then
 * injects the fragment once through DmChatRoomFragmentComponent. getContext and
 * onGetLayoutInflater return wrapped contexts. generatedComponent() reads the component from the
 * FragmentComponentManager that componentManager() creates lazily. The injected flag and the null test on
 * contextWrapper make repeated attach calls harmless.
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

public abstract class DmChatRoomFragmentBase<VM extends ChatRoomViewModel> extends BaseChatRoomFragment<VM> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked test avoids locking after the first call. The locked second test stops two
    // threads from each creating a manager.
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
      // Computed once, alongside the wrapper, from the first non-wrapped context, and reused by
      // every later getContext call.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectFragmentOnce() {
    if (!injected) {
      injected = true;
      ((DmChatRoomFragmentComponent) generatedComponent()).injectFragment((DmChatRoomFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null when the fragment has no host context and disableGetContextFix is false.
    // Otherwise it returns the single wrapper, building it if needed.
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
    // The order matters: super.onAttach must set the host context before initContextWrapper reads
    // super.getContext(). The guarded init and inject calls allow both onAttach overloads to run
    // for one attach.
    super.onAttach(context);
    initContextWrapper();
    injectFragmentOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation goes through a context wrapped for this fragment instead of the plain activity
    // context.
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
    // The condition handed to Preconditions.checkState is true when no wrapper exists yet or when the wrapper's
    // activity is the same one. It is false when a retained fragment comes back attached to a new
    // activity.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragmentOnce();
  }
}
