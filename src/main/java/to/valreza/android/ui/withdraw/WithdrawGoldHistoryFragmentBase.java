/*
 * Gives WithdrawGoldHistoryFragment Hilt injection and a wrapped context. On attach, the context
 * wrapper is built once and then inject runs at most once, using the lazily created fragment
 * component cast to WithdrawGoldHistoryFragmentComponent. getContext and onGetLayoutInflater hand
 * out that wrapper, or a new one, so code running under the fragment can reach its component. The
 * factory override lets Hilt create view models.
 */
package to.valreza.android.ui.withdraw;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

/**
 * Base class extended by {@link WithdrawGoldHistoryFragment} that injects it through Hilt.
 */
public abstract class WithdrawGoldHistoryFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Set from the FragmentGetContextFix flag when the wrapper is first built. It decides whether
   * getContext keeps returning the wrapper once the plain context is null.
   */
  public boolean hasBaseContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public WithdrawGoldHistoryFragmentBase(
      ) {

  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Surround the access of hasBaseContext and contextWrapper with a null check
  // since contextWrapper never changes once it has been set.
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((WithdrawGoldHistoryFragmentComponent) generatedComponent())
          .injectWithdrawGoldHistoryFragment(UnsafeCasts.<WithdrawGoldHistoryFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no plain context and the flag off, returns null, which matches a detached fragment.
    // Otherwise it makes sure the wrapper exists and returns it.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // A wrapper left from an earlier attach must wrap this same activity; a different activity
    // throws with the message shown.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {

    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked creation under componentLock: only one manager is ever built, and the
    // volatile field makes it visible to other threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
