/*
 * Gives ChatGroupListFragment its injection plumbing: a lazily created component manager, a
 * wrapped context and a single inject call. When the fragment attaches, either onAttach overload
 * first builds the context wrapper and then injects through ChatGroupListFragmentComponent, which
 * it reaches via generatedComponent and the component manager. getContext, the layout inflater and
 * the default view model factory are all routed through g_2 or a_2 together with this fragment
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

import dagger.hilt.android.internal.lifecycle.a_2;
import dagger.hilt.android.internal.managers.g_2;

import validation.ContextValidator;

import androidx.annotation.MainThread;
import androidx.annotation.CallSuper;

import generated.ComponentHelper;
import generated.GeneratedComponentManagerHolder;
import generated.Preconditions;

public abstract class ChatGroupListFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * The component manager of this fragment, created lazily by {@link #componentManager()}.
   */
  public volatile g_2 componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * The context returned by {@link #getContext()}.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set from ContextValidator.isActivityContext when the wrapper is made. While it is false,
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
      contextWrapper = g_2.b(super.getContext(), this);
      disableGetContextFix = ContextValidator.isActivityContext(super.getContext());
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
    return a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().t();
  }

  @Override
  public final g_2 componentManager() {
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
  public g_2 createComponentManager() {
    return new g_2(this);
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
              .inject((ChatGroupListFragment) ComponentHelper.cast(this));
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
        g_2.c(superInflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // An already wrapped context must belong to the activity being attached.
    Preconditions.check(
        wrappedContext == null || g_2.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
