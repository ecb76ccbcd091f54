/*
 * Connects PendingWithdrawHomeFragment to its Hilt component. On attach it wraps the fragment's
 * context and injects the fragment through PendingWithdrawHomeFragmentComponent, which it obtains
 * from a lazily created FragmentComponentManager. getContext and onGetLayoutInflater both hand out
 * wrapped contexts so that views and lookups reach the component.
 * getDefaultViewModelProviderFactory sends view model creation through Hilt's fragment factory.
 */
package to.valreza.android.ui.pending.withdraw;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PendingWithdrawHomeFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  // Hilt-wrapped context, created lazily from the fragment's own context.
  public ContextWrapper componentContext;

  /**
   * Declared volatile so that the double-checked locking in componentManager publishes a fully
   * built manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * True when the context fix flag is disabled. In that case getContext keeps returning the
   * wrapper even after the host context is gone.
   */
  public boolean hasFallbackContext;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check avoids taking the lock once a manager exists. The inner check stops two
    // threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public final void initializeComponentContext() {
    // Only the first call builds the wrapper. Later attaches reuse it, which is why
    // onAttach(Activity) checks that the activity has not changed.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the unwrapped context in the same step that builds the wrapper, so the flag
      // stays fixed for the fragment's lifetime.
      hasFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix enabled and no host context, this returns null, like a detached fragment,
    // instead of the stale wrapper.
    if (super.getContext() == null && !hasFallbackContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that Hilt-registered view models are built through Hilt,
    // with the superclass factory passed in alongside.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // The condition holds on the first attach, when there is no wrapper yet, or when the existing
    // wrapper's activity is the one attaching now.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Injection follows initializeComponentContext, so the component is resolved only after the
    // wrapped context exists.
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  // Injects the fragment only once, on the first attach.
  public void inject() {
    if (!injected) {
      // The flag is set before the injection call, so if injectFragment throws, a later attach
      // will not try again.
      injected = true;
      ((PendingWithdrawHomeFragmentComponent) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper around itself, so views inflated by this fragment can
    // reach the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
