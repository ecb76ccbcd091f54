/*
 * Gives ChatGroupListFragment its injection plumbing: a lazily created component manager, a
 * wrapped context and a single inject call. When the fragment attaches, either onAttach overload
 * first builds the context wrapper and then injects through ChatGroupListFragmentComponent, which
 * it reaches via generatedComponent and the component manager. getContext, the layout inflater and
 * the default view model factory are all routed through FragmentComponentManager or DefaultViewModelFactories together with this fragment
 * rather than the plain host context.
 */
package to.valreza.android.ui.chat.groupChatRoomList;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.annotation.MainThread;
import androidx.annotation.CallSuper;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class ChatGroupListFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * The component manager of this fragment, created lazily by {@link #componentManager()}.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * The context returned by {@link #getContext()}.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is made. While it is false,
   * getContext returns null once the underlying context is gone, instead of returning the old
   * wrapper.
   */
  public boolean disableGetContextFix;

  /**
   * Guards inject so that both onAttach paths, or a repeated attach, inject at most once. It is
   * never reset.
   */
  public boolean injected = false;

  /**
   * Creates the context wrapper once, the first time a context is needed.
   */
  public final void initializeComponentContext() {
    // The null check means the wrapper and the flag are computed only on the first call. Later
    // calls keep the first wrapper even if super.getContext changes.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null, so with disableGetContextFix false the
    // method returns null. With the flag true it falls through and returns the wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The outer check skips the lock once the manager exists, and the
    // inner check stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment through its generated component, at most once.
   */
  public void inject() {
    // The flag is set before the injector is called, so if injection throws it is not tried again
    // on a later attach.
    if (!injected) {
      injected = true;
      ((ChatGroupListFragmentComponent) generatedComponent())
              .inject((ChatGroupListFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Builds the wrapper before inject. Both calls do nothing on a repeat, so running both
    // onAttach overloads leaves one wrapper and one injection.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Clones the inflater with a context that belongs to this fragment.
    LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
    return superInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(superInflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // An already wrapped context must belong to the activity being attached.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
